/*
 * Handles the Greetings command, which adds a message to or drops it from the config's Greetings
 * string list and saves the config at once. A call passes three gates in turn: the sender must be
 * a player or the console, must pass RoleCheck.checkRole against the Permessions list, and the
 * command name must be Greetings. A sender who fails any gate gets no reply. The first argument
 * picks the action, and the message text is built by StringBuilding.Build from the arguments
 * starting at index 1.
 */
package end.new_greetings.Add_Drop;

import end.new_greetings.CustomClasses.RoleCheck;
import end.new_greetings.CustomClasses.StringBuilding;
import end.new_greetings.CustomClasses.SubCMDs;
import end.new_greetings.New_Greetings;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * One instance serves every call, so msg and hasperms are overwritten on each command and are not
 * kept per sender.
 */
public class Greetings implements CommandExecutor {
    Plugin plugin = New_Greetings.getPlugin(New_Greetings.class);
    String msg = "";
    boolean hasperms = false;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        List<String> perms = plugin.getConfig().getStringList("Permessions");
        if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
            hasperms = RoleCheck.checkRole(perms, sender);
            if (hasperms && command.getName().equals("Greetings")) {
                List<String> list = plugin.getConfig().getStringList("Greetings");
                // Needs the action plus at least one word of text, so "/Greetings add" alone gets
                // the Wrong command reply.
                if (args.length >= 2) {
                    if (args[0].compareToIgnoreCase("add") == 0) {
                        boolean exists = false;
                        msg = StringBuilding.Build(1, args, " ");
                        // Whether this check ignores case depends on SubCMDs.CheckExists, while
                        // drop below always ignores case.
                        exists = SubCMDs.CheckExists(list, msg);
                        if (!exists) {
                            list.add(msg);
                            // The list is set back under the same key and saved before the sender
                            // is told.
                            plugin.getConfig().set("Greetings", list);
                            plugin.saveConfig();
                            sender.sendMessage(ChatColor.GREEN + "Message Added");
                        } else {
                            sender.sendMessage(ChatColor.RED + "Message Already Exists");
                        }
                    } else
                    if (args[0].compareToIgnoreCase("drop") == 0) {
                        boolean found = false;
                        msg = StringBuilding.Build(1, args, " ");
                        // Compares case-insensitively. After a removal the index steps back, so
                        // every match goes.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).compareToIgnoreCase(msg) == 0) {
                                list.remove(i--);
                                found = true;
                            }
                        }
                        // The list is written back and saved even when no entry matched.
                        plugin.getConfig().set("Greetings", list);
                        plugin.saveConfig();
                        if (found) {
                            sender.sendMessage(ChatColor.GREEN + "Message Removed");
                        } else {
                            sender.sendMessage(ChatColor.RED + "can't find the message");
                        }
                    } else {
                        sender.sendMessage(ChatColor.RED + "Wrong Command");
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "Wrong command");
                }
            }
        }
        // Returning true in every case means Bukkit never prints the command's usage text, so
        // every error reply comes from the messages above.
        return true;
    }
}
