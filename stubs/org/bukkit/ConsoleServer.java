// Stand-in for the Minecraft server (see README): loads the plug-in as a real server would, then reads
// console lines that join and quit players, grant roles and run commands, and prints what they are sent.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {
    private final File root;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, ConsolePlayer> players = new HashMap<>();
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();
    private final CommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
        }

        public boolean isOp() {
            return true;
        }

        public boolean hasPermission(String node) {
            return true;
        }
    };

    /** root is the working folder: the plug-in keeps its files in root/plugins/NAME. */
    public ConsoleServer(File root) {
        this.root = root;
    }

    public static void main(String[] args) throws Exception {
        new ConsoleServer(new File(".")).run(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** Enables the plug-in that plugin.yml names, runs each line until "stop" or the end of input, then disables it. */
    @SuppressWarnings("unchecked")
    public void run(BufferedReader in) throws ReflectiveOperationException, IOException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name.toLowerCase(Locale.ROOT), new PluginCommand(name));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            handle(line.trim());
        }
        plugin.onDisable();
    }

    private void handle(String line) {
        String[] words = line.split(" +");
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("/")) {
            dispatch(console, line);
        } else if (words.length == 2 && words[0].equals("join")) {
            ConsolePlayer player = players.computeIfAbsent(words[1], ConsolePlayer::new);
            PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + player.name + " joined the game");
            fire(event);
            player.playedBefore = true;
            player.online = true;
            print(event.getJoinMessage());
        } else if (words.length == 2 && words[0].equals("quit")) {
            ConsolePlayer player = online(words[1]);
            if (player != null) {
                PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.name + " left the game");
                fire(event);
                player.online = false;
                print(event.getQuitMessage());
            }
        } else if (words.length == 2 && words[0].equals("op")) {
            players.computeIfAbsent(words[1], ConsolePlayer::new).op = true;
            System.out.println("Made " + words[1] + " a server operator");
        } else if (words.length == 3 && words[0].equals("perm")) {
            players.computeIfAbsent(words[1], ConsolePlayer::new).nodes.add(words[2].toLowerCase(Locale.ROOT));
            System.out.println("Granted " + words[2] + " to " + words[1]);
        } else if (words.length >= 2 && words[1].startsWith("/")) {
            ConsolePlayer player = online(words[0]);
            if (player != null) {
                dispatch(player, line.substring(line.indexOf('/')));
            }
        } else {
            System.out.println("Unknown line. Lines: join NAME, quit NAME, op NAME, perm NAME NODE, [NAME] /CMD ARGS, stop");
        }
    }

    private ConsolePlayer online(String name) {
        ConsolePlayer player = players.get(name);
        if (player == null || !player.online) {
            System.out.println(name + " is not online");
            return null;
        }
        return player;
    }

    private static void print(String message) {
        if (message != null) {
            System.out.println(message);
        }
    }

    private void dispatch(CommandSender sender, String text) {
        String[] words = text.substring(1).split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The executor's return value is dropped here, whereas Bukkit's PluginCommand sends
            // the command's usage message when onCommand returns false.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            System.out.println("[SEVERE] Unhandled exception executing /" + words[0] + ": " + e);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }

    private void fire(Object event) {
        // Handlers run in the order they were registered in this stub, whereas Bukkit calls them
        // in order of their EventPriority.
        for (Map.Entry<Method, Listener> handler : handlers) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    System.out.println("[SEVERE] Could not pass event " + event.getClass().getSimpleName() + ": " + e.getCause());
                }
            }
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found here, and their parameter types are not checked. Bukkit
        // also takes the listener class's own non-public @EventHandler methods and rejects any
        // that do not take exactly one event.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(Map.entry(method, listener));
            }
        }
    }

    private static class ConsolePlayer implements Player {
        final String name;
        final Set<String> nodes = new HashSet<>();
        boolean op;
        boolean playedBefore;
        boolean online;

        ConsolePlayer(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean hasPlayedBefore() {
            return playedBefore;
        }

        public void chat(String message) {
            System.out.println("<" + name + "> " + message);
        }

        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        public boolean isOp() {
            return op;
        }

        public boolean hasPermission(String node) {
            return op || nodes.contains(node.toLowerCase(Locale.ROOT));
        }
    }
}
