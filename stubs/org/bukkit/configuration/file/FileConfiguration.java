// Stand-in for the Minecraft server's Bukkit API (see README).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** The top-level keys of a YAML file, with the bundled config.yml as defaults for keys that the file lacks. */
public class FileConfiguration {
    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();

    public FileConfiguration(File file, InputStream bundled) {
        this.file = file;
        try {
            if (file.exists()) {
                putAll(values, new Yaml().load(Files.readString(file.toPath())));
            }
            if (bundled != null) {
                try (bundled) {
                    putAll(defaults, new Yaml().load(bundled));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void putAll(Map<String, Object> into, Object loaded) {
        if (loaded instanceof Map<?, ?> map) {
            map.forEach((key, value) -> into.put(String.valueOf(key), value));
        }
    }

    /**
     * Dotted paths are plain keys here, not nested sections as in Bukkit.
     */
    private Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    /** A new list on each call, empty when the key is missing. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> items) {
            items.forEach(item -> list.add(String.valueOf(item)));
        }
        return list;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** Keeps the very object given, so later changes to it are saved too. */
    public void set(String path, Object value) {
        values.put(path, value);
    }

    /**
     * A new object on each call, unlike Bukkit, which returns the same one every time.
     */
    public FileConfigurationOptions options() {
        return new FileConfigurationOptions();
    }

    public void save() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            Files.createDirectories(file.getParentFile().toPath());
            Files.writeString(file.toPath(), new Yaml(options).dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
