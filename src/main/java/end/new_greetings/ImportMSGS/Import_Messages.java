/*
 * Implements set, show and reset for one message list of the config, with the list key, the
 * display title and the three command names fixed by the subclass's constructor. Each call reads
 * "Permessions" afresh, checks the sender with RoleCheck, then compares the command's name with
 * the three names. This lets one instance serve all three commands. Set and reset replace the list
 * and save the config at once; show only reads it.
 */
package end.new_greetings.ImportMSGS;

import end.new_greetings.CustomClasses.RoleCheck;
import end.new_greetings.CustomClasses.StringBuilding;
import end.new_greetings.New_Greetings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * The flow that the three ImportMSGS executors share: set, show and reset one message list of the
 * config, for players and the console holding a role of "Permessions".
 */
public abstract class Import_Messages implements CommandExecutor {
    Plugin plugin = New_Greetings.getPlugin(New_Greetings.class);
    final String key;
    final String title;
    /**
     * Compared with Command.getName() by exact equals, so these must be spelled as the commands
     * are declared. A command matching none of the three does nothing and still returns true.
     */
    final String setCommand;
    final String showCommand;
    final String defaultCommand;
    /** The messages that the bundled config.yml ships under key. */
    final List<String> DefaultList;
    /**
     * Overwritten on every call before it is read, so it holds only the latest sender's result.
     */
    boolean hasperms = false;

    Import_Messages(String key, String title, String setCommand, String showCommand, String defaultCommand, List<String> DefaultList) {
        this.key = key;
        this.title = title;
        this.setCommand = setCommand;
        this.showCommand = showCommand;
        this.defaultCommand = defaultCommand;
        this.DefaultList = DefaultList;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Read on every command, so role edits saved in the config apply at once. A missing key
        // gives an empty list, and RoleCheck then refuses everyone.
        List<String> perms = plugin.getConfig().getStringList("Permessions");
        // Any other kind of sender gets no reply and changes nothing.
        if (sender instanceof Player || sender instanceof ConsoleCommandSender) {
            hasperms = RoleCheck.checkRole(perms, sender);
            if (hasperms && command.getName().equals(setCommand)) {
                // "Hello there , Welcome aboard" becomes two messages, split where Show joins them.
                if (args.length >= 1) {
                    // A line with no " , " becomes a single message.
                    List<String> list = new ArrayList<>(Arrays.asList(StringBuilding.Build(0, args, " ").split(" , ")));
                    plugin.getConfig().set(key, list);
                    // The new list is written to disk straight away, not only kept in memory.
                    plugin.saveConfig();
                    sender.sendMessage(ChatColor.GREEN + title + " Set, You Can Check Them Using /" + showCommand);
                } else {
                    // Only a role holder who gives Set no arguments gets this; a sender without a
                    // role gets no reply at all.
                    sender.sendMessage(ChatColor.RED + "Wrong Command");
                }
            }
            if (hasperms && command.getName().equals(showCommand)) {
                // Joined with " , ", the separator Set splits on, so giving Set what Show prints
                // rebuilds the same list.
                String msgs = StringBuilding.Build(0, plugin.getConfig().getStringList(key), " , ");
                sender.sendMessage(ChatColor.GREEN + "All " + title + " Are: " + msgs);
            }
            if (hasperms && command.getName().equals(defaultCommand)) {
                // A fresh ArrayList on each reset, so the config holds its own modifiable list
                // rather than the List.of that the subclass passed in.
                plugin.getConfig().set(key, new ArrayList<>(DefaultList));
                plugin.saveConfig();
                sender.sendMessage(ChatColor.GREEN + title + " Set To Default");
            }
        }
        // Always true, so the server never adds a usage line, even for refused senders.
        return true;
    }
}
