/*
 * Acts as both the quit listener and the executor of a command, and both read the "Quittings" list
 * afresh and pick from it with one shared Random. On quit, the chosen entry is coloured by the
 * "Leave_Color" hex value and followed by the player's name.
 */
package end.new_greetings.eventhandling;

import end.new_greetings.CustomClasses.HexToInt;
import end.new_greetings.New_Greetings;

import java.awt.Color;
import java.util.List;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

/**
 * Sees each leaving player off with a random message of "Quittings" in "Leave_Color"; /Bye lets a
 * player say one of them.
 */
public class Quit implements CommandExecutor, Listener {
    Plugin plugin = New_Greetings.getPlugin(New_Greetings.class);
    Random random = new Random();

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        List<String> list = plugin.getConfig().getStringList("Quittings");
        // A Leave_Color that is not six hex digits throws here, before setQuitMessage, so the
        // server's own quit message is left in place.
        int[] ints = HexToInt.turnHexIntoInts(plugin.getConfig().getString("Leave_Color"));
        // An empty list makes nextInt(0) throw. Example: "FF5555" gives Color(255, 85, 85) and a
        // line such as "Goodbye Alex".
        event.setQuitMessage(ChatColor.of(new Color(ints[0], ints[1], ints[2])) + list.get(random.nextInt(list.size())) + " " + event.getPlayer().getName());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            List<String> list = plugin.getConfig().getStringList("Quittings");
            ((Player) sender).chat(list.get(random.nextInt(list.size())));
        } else {
            sender.sendMessage(ChatColor.RED + "Only Players Can Use This Command");
        }
        return true;
    }
}
