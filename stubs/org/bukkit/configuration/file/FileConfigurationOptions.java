// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    /** This stand-in never copies defaults into the saved file; keys missing from it are read from the bundled config.yml. */
    public boolean copyDefaults() {
        return false;
    }
}
