/*
 * Manages the Permessions list in the config, which the message and colour executors pass to
 * RoleCheck.checkRole to decide who may use them. One instance serves three commands. RoleChange
 * adds or drops one entry, ShowRoles replies with the whole list, and SetDefaultRoles replaces the
 * list with one default entry. Unlike those executors, access here requires the sender to be an
 * operator or the console, not to hold a listed role. Every change is saved to the config file at
 * once.
 */
package end.new_greetings.Add_Drop;

import end.new_greetings.CustomClasses.StringBuilding;
import end.new_greetings.CustomClasses.SubCMDs;
import end.new_greetings.New_Greetings;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.Plugin;

public class Perms_Change implements CommandExecutor {
    Plugin plugin = New_Greetings.getPlugin(New_Greetings.class);
    /**
     * Read again at each command, so config edits made elsewhere are seen.
     */
    List<String> list = plugin.getConfig().getStringList("Permessions");
    List<String> DefaultList = new ArrayList<>();
    /**
     * Shared across calls but always false between them: a fresh add leaves it false, and a
     * duplicate add resets it below.
     */
    boolean exists = false;
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender.isOp() || sender instanceof ConsoleCommandSender) {
            list = plugin.getConfig().getStringList("Permessions");
            if (command.getName().equals("RoleChange")) {
                // Exactly two arguments are needed, so a role name cannot contain spaces, and
                // "/RoleChange add a b" gets Wrong Command.
                if (args.length == 2) {
                    if (args[0].compareToIgnoreCase("Add") == 0) {
                        exists = SubCMDs.CheckExists(list, args[1]);
                        if (!exists) {
                            list.add(args[1]);
                            plugin.getConfig().set("Permessions", list);
                            // The confirmation is sent before the save runs; both happen within
                            // this call.
                            sender.sendMessage(ChatColor.GREEN + args[1] + " Was Added Succesfully, You Check All Roles Using /showroles");
                            plugin.saveConfig();
                        } else {
                            sender.sendMessage(ChatColor.RED + "Role Already Exists");
                            exists = false;
                        }
                    } else if (args[0].compareToIgnoreCase("Drop") == 0) {
                        // Unlike the message lists, matching here is case-sensitive. After a
                        // removal the index steps back, so every match goes.
                        boolean found = false;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).equals(args[1])) {
                                list.remove(i--);
                                found = true;
                            }
                        }
                        plugin.getConfig().set("Permessions", list);
                        plugin.saveConfig();
                        if (found) {
                            sender.sendMessage(ChatColor.GREEN + "Successfully Dropped " + args[1] + " From Roles You Can Check All Roles Using  /showroles");
                        } else {
                            sender.sendMessage(ChatColor.RED + "can't find the role");
                        }
                    } else {
                        sender.sendMessage(ChatColor.RED + "Wrong Command");
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "Wrong Command");
                }
            }
            // Not an else branch of the check above, so each call tests every command name; the
            // list shown is the one refreshed at the top of this call.
            if (command.getName().equals("ShowRoles")) {
                String perms = StringBuilding.Build(0,list," , ");
                sender.sendMessage(ChatColor.GREEN + "All Roles Are: " + perms);
            }
            // The config is set to the list before it is filled, so the saved value depends on the
            // config keeping the same list reference.
            if (command.getName().equals("SetDefaultRoles")) {
                // The same DefaultList object is reused across calls, so it is cleared first;
                // without this, each call would add another copy of the default entry.
                DefaultList.clear();
                plugin.getConfig().set("Permessions", DefaultList);
                DefaultList.add("New_Greetings.use");
                plugin.saveConfig();
                sender.sendMessage(ChatColor.GREEN + "Roles Set To Default");
            }
        }
        // Returning true everywhere keeps Bukkit from printing usage text, even for non-operators
        // who get no reply at all.
        return true;
    }
}
