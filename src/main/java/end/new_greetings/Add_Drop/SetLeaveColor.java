package end.new_greetings.Add_Drop;

import end.new_greetings.CustomClasses.HexToInt;
import end.new_greetings.CustomClasses.RoleCheck;
import end.new_greetings.New_Greetings;

import java.awt.Color;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Handles /SetLeaveColor <hex>, storing the raw argument as "Leave_Color" and confirming in that
 * color.
 */
public class SetLeaveColor implements CommandExecutor {
    Plugin plugin = New_Greetings.getPlugin(New_Greetings.class);
    boolean hasperms = false;
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Reloaded on every call so role edits apply immediately.
        List<String> perms = plugin.getConfig().getStringList("Permessions");
        if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
            hasperms = RoleCheck.checkRole(perms, sender);
            if (hasperms && command.getName().equals("SetLeaveColor")) {
                // Exactly one argument, the color text.
                if (args.length == 1) {
                    // Parsed before it is set, so a parse failure leaves the config as it was.
                    // The three returned values become red, green and blue for Color, which throws
                    // if any is outside 0 to 255.
                    int[] ints = HexToInt.turnHexIntoInts(args[0]);
                    plugin.getConfig().set("Leave_Color",args[0]);
                    plugin.saveConfig();
                    sender.sendMessage(ChatColor.of(new Color(ints[0],ints[1],ints[2])) + "Color Changed To The Current Color");
                } else {
                    sender.sendMessage(ChatColor.RED + "Wrong Command");
                }
            }
        }
        return true;
    }
}
