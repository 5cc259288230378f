/*
 * Handles the OldPlayersGreetings command, which adds or drops one message in the config's
 * Greetings_Old_Player list and saves the config straight away. The sender must be a player or the
 * console and must pass RoleCheck.checkRole against the Permessions list. The command name must
 * also match, or the call ends silently. The first argument chooses add or drop, and
 * StringBuilding.Build forms the message from the arguments from index 1 on.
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
 * The msg and hasperms fields are shared by every call to this single instance and are simply
 * overwritten each time.
 */
public class OldPlayers implements CommandExecutor {
    Plugin plugin = New_Greetings.getPlugin(New_Greetings.class);
    String msg = "";
    boolean hasperms = false;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        List<String> perms = plugin.getConfig().getStringList("Permessions");
        if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
            hasperms = RoleCheck.checkRole(perms, sender);
            if (hasperms && command.getName().equals("OldPlayersGreetings")) {
                // Fetched at each call, so edits made to the config by other commands are picked
                // up.
                List<String> list = plugin.getConfig().getStringList("Greetings_Old_Player");
                // With fewer than two arguments there is no message text, and the sender gets the
                // Wrong command reply.
                if (args.length >= 2) {
                    if (args[0].compareToIgnoreCase("add") == 0) {
                        boolean exists = false;
                        msg = StringBuilding.Build(1, args, " ");
                        // Add refuses a duplicate through SubCMDs.CheckExists. Drop below matches
                        // ignoring case, so the two may disagree on mixed-case text.
                        exists = SubCMDs.CheckExists(list, msg);
                        if (!exists) {
                            list.add(msg);
                            // Stored and saved before the confirmation is sent, so the sender is
                            // only told after the change is on disk.
                            plugin.getConfig().set("Greetings_Old_Player", list);
                            plugin.saveConfig();
                            sender.sendMessage(ChatColor.GREEN + "Message Added");
                        } else {
                            sender.sendMessage(ChatColor.RED + "Message Already Exists");
                        }
                    } else
                    if (args[0].compareToIgnoreCase("drop") == 0) {
                        boolean found = false;
                        msg = StringBuilding.Build(1, args, " ");
                        // Matching ignores case. When an entry is removed, the following element
                        // slides into slot i, which is looked at next.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).compareToIgnoreCase(msg) == 0) {
                                list.remove(i--);
                                found = true;
                            }
                        }
                        // Saved whether or not anything was removed.
                        plugin.getConfig().set("Greetings_Old_Player", list);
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
        // Always true, so Bukkit never falls back to the usage text from the command description.
        return true;
    }
}
