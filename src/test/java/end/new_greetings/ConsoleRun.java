/*
 * Runs a whole console session in-process for tests. run swaps System.out for a buffer and feeds
 * the lines to a ConsoleServer rooted at the folder, then returns each printed line. config parses
 * the plug-in's saved config.yml so a test can check what was written.
 */
package end.new_greetings;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.ConsoleServer;
import org.yaml.snakeyaml.Yaml;

/** Types lines at the console server, run on a test's own folder, and gives back what it printed. */
public final class ConsoleRun {
    public static List<String> run(Path folder, String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, UTF_8));
        try {
            // The lines are read until "stop" or the end of input, so a session need not end with
            // stop.
            new ConsoleServer(folder.toFile()).run(new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            // Restored in finally so a failing session does not leave later output going into this
            // buffer.
            System.setOut(out);
        }
        return printed.toString(UTF_8).lines().toList();
    }

    public static Map<String, Object> config(Path folder) throws Exception {
        return new Yaml().load(Files.readString(folder.resolve("plugins/New_Greetings/config.yml")));
    }
}
