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

public class Quittings implements CommandExecutor {
    Plugin plugin = New_Greetings.getPlugin(New_Greetings.class);
    String msg = "";
    boolean hasperms = false;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        List<String> perms = plugin.getConfig().getStringList("Permessions");
        if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
            hasperms = RoleCheck.checkRole(perms, sender);
            if (hasperms && command.getName().equals("Quittings")) {
                List<String> list = plugin.getConfig().getStringList("Quittings");
                if (args.length >= 2) {
                    if (args[0].compareToIgnoreCase("add") == 0) {
                        boolean exists = false;
                        msg = StringBuilding.Build(1, args, " ");
                        exists = SubCMDs.CheckExists(list, msg);
                        if (!exists) {
                            list.add(msg);
                            plugin.getConfig().set("Quittings", list);
                            plugin.saveConfig();
                            sender.sendMessage(ChatColor.GREEN + "Message Added");
                        } else {
                            sender.sendMessage(ChatColor.RED + "Message Already Exists");
                        }
                    } else
                    if (args[0].compareToIgnoreCase("drop") == 0) {
                        boolean found = false;
                        msg = StringBuilding.Build(1, args, " ");
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).compareToIgnoreCase(msg) == 0) {
                                list.remove(i--);
                                found = true;
                            }
                        }
                        plugin.getConfig().set("Quittings", list);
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
        return true;
    }
}
