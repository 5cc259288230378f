// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    /** The name as plugin.yml spells it. */
    public String getName() {
        return name;
    }
}
