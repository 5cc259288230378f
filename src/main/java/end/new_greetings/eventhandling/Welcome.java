/*
 * Acts as both the join listener and the executor of two commands, and each use picks uniformly
 * from a config list with one shared Random. On join, hasPlayedBefore chooses the list: false
 * gives "Greetings", true gives "Greetings_Old_Player". The chosen entry is coloured by
 * "Join_Color" and followed by the player's name.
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
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

/**
 * Greets each joining player with a random message of "Greetings" (first join) or
 * "Greetings_Old_Player", in "Join_Color"; /WcNew and /Wc let a player say one of them.
 */
public class Welcome implements CommandExecutor, Listener {
    Plugin plugin = New_Greetings.getPlugin(New_Greetings.class);
    Random random = new Random();

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        List<String> list = plugin.getConfig().getStringList(player.hasPlayedBefore() ? "Greetings_Old_Player" : "Greetings");
        int[] ints = HexToInt.turnHexIntoInts(plugin.getConfig().getString("Join_Color"));
        // An empty list makes nextInt(0) throw. A bad Join_Color has already thrown a line
        // earlier, which leaves the server's default join message.
        event.setJoinMessage(ChatColor.of(new Color(ints[0], ints[1], ints[2])) + list.get(random.nextInt(list.size())) + " " + player.getName());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            // Any command name other than exactly "WcNew" reads the returning-player list, so /Wc
            // says an old-player greeting.
            List<String> list = plugin.getConfig().getStringList(command.getName().equals("WcNew") ? "Greetings" : "Greetings_Old_Player");
            ((Player) sender).chat(list.get(random.nextInt(list.size())));
        } else {
            sender.sendMessage(ChatColor.RED + "Only Players Can Use This Command");
        }
        return true;
    }
}
