// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean isOp();

    /** True for a node granted to the sender, and for every node when the sender is an operator. */
    boolean hasPermission(String node);
}
