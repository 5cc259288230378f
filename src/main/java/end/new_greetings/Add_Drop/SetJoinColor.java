/*
 * Handles SetJoinColor, which stores a hex colour string under Join_Color in the config and
 * replies in that colour. The sender must be a player or the console and must pass
 * RoleCheck.checkRole against the Permessions list. HexToInt turns the text into the three colour
 * parts used for the reply.
 */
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

public class SetJoinColor implements CommandExecutor {
    Plugin plugin = New_Greetings.getPlugin(New_Greetings.class);
    boolean hasperms = false;
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        List<String> perms = plugin.getConfig().getStringList("Permessions");
        if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
            hasperms = RoleCheck.checkRole(perms, sender);
            if (hasperms && command.getName().equals("SetJoinColor")) {
                // Exactly one argument, the colour text; any other count gets Wrong Command.
                if (args.length == 1) {
                    // Parsed before it is stored, so input that fails to parse is not kept.
                    // Indexes 0 to 2 are read as red, green and blue, each of which Color requires
                    // to be in 0 to 255.
                    int[] ints = HexToInt.turnHexIntoInts(args[0]);
                    // The raw argument text is stored, not the three parsed numbers.
                    plugin.getConfig().set("Join_Color",args[0]);
                    plugin.saveConfig();
                    // The reply is tinted with the new colour through ChatColor.of, so the sender
                    // sees the result.
                    sender.sendMessage(ChatColor.of(new Color(ints[0],ints[1],ints[2])) + "Color Changed To The Current Color");
                } else {
                    sender.sendMessage(ChatColor.RED + "Wrong Command");
                }
            }
        }
        return true;
    }
}
