/*
 * Entry point of the plugin. On enable it builds one instance of each command executor and event
 * handler, makes sure a config file exists, and binds every command name to its executor. Several
 * names share one instance, and that executor tells them apart by the command name it receives.
 * Welcome and Quit serve both as command executors and as event listeners.
 */
package end.new_greetings;

import end.new_greetings.Add_Drop.Greetings;
import end.new_greetings.Add_Drop.OldPlayers;
import end.new_greetings.Add_Drop.Perms_Change;
import end.new_greetings.Add_Drop.Quittings;
import end.new_greetings.Add_Drop.SetJoinColor;
import end.new_greetings.Add_Drop.SetLeaveColor;
import end.new_greetings.ImportMSGS.First_Time_Join_Import_Messages;
import end.new_greetings.ImportMSGS.Frequent_Joiner_Import_Messages;
import end.new_greetings.ImportMSGS.Quitting_msg_Import_Messages;
import end.new_greetings.eventhandling.Quit;
import end.new_greetings.eventhandling.Welcome;

import org.bukkit.plugin.java.JavaPlugin;

public final class New_Greetings extends JavaPlugin {

    @Override
    public void onEnable() {
        // Plugin startup logic
        First_Time_Join_Import_Messages first_time_join_import_messages = new First_Time_Join_Import_Messages();
        Frequent_Joiner_Import_Messages frequent_joiner_import_messages = new Frequent_Joiner_Import_Messages();
        Quitting_msg_Import_Messages quitting_msg_import_messages = new Quitting_msg_Import_Messages();
        Welcome welcome = new Welcome();
        Quit quit = new Quit();
        // Perms_Change reads the Permessions list from the config while it is built here, before
        // saveDefaultConfig runs below; its commands read the list again on each call.
        Perms_Change perms_change = new Perms_Change();
        Greetings greetings = new Greetings();
        Quittings quittings = new Quittings();
        OldPlayers oldPlayers = new OldPlayers();
        SetLeaveColor setLeaveColor = new SetLeaveColor();
        SetJoinColor setJoinColor = new SetJoinColor();
        System.out.println("Greetings is on!");
        this.getConfig().options().copyDefaults();
        // Writes the bundled config.yml to the plugin's data folder only when no file exists there
        // yet, so an existing config is never overwritten.
        this.saveDefaultConfig();
        // getCommand returns null for a name that is not declared in the plugin's description, so
        // each name bound here must be declared there, or enabling fails with a
        // NullPointerException.
        this.getCommand("SetGreetings").setExecutor(first_time_join_import_messages);
        this.getCommand("ShowGreetings").setExecutor(first_time_join_import_messages);
        this.getCommand("SetDefaultGreetings").setExecutor(first_time_join_import_messages);
        this.getCommand("SetQuittings").setExecutor(quitting_msg_import_messages);
        this.getCommand("ShowQuittings").setExecutor(quitting_msg_import_messages);
        this.getCommand("SetDefaultQuittings").setExecutor(quitting_msg_import_messages);
        this.getCommand("SetOldPlayersGreetings").setExecutor(frequent_joiner_import_messages);
        this.getCommand("ShowOldPlayersGreetings").setExecutor(frequent_joiner_import_messages);
        this.getCommand("SetOldPlayersDefaultGreetings").setExecutor(frequent_joiner_import_messages);
        this.getCommand("WcNew").setExecutor(welcome);
        this.getCommand("Wc").setExecutor(welcome);
        this.getCommand("Bye").setExecutor(quit);
        this.getCommand("RoleChange").setExecutor(perms_change);
        this.getCommand("ShowRoles").setExecutor(perms_change);
        this.getCommand("SetDefaultRoles").setExecutor(perms_change);
        this.getCommand("Greetings").setExecutor(greetings);
        this.getCommand("Quittings").setExecutor(quittings);
        this.getCommand("OldPlayersGreetings").setExecutor(oldPlayers);
        this.getCommand("SetLeaveColor").setExecutor(setLeaveColor);
        this.getCommand("SetJoinColor").setExecutor(setJoinColor);
        // registerEvents takes a Listener, so Welcome and Quit must implement it as well as
        // CommandExecutor. Each is the same instance bound to its commands above.
        this.getServer().getPluginManager().registerEvents(welcome,this);
        this.getServer().getPluginManager().registerEvents(quit,this);
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        System.out.println("Greetings is off!");
    }
}
