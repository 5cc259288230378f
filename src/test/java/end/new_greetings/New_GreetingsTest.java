/*
 * Checks a plain session. The plug-in announces itself on enable and disable, and the console sees
 * the default role. Afterwards config.yml holds that role and the default join colour.
 */
package end.new_greetings;

import static end.new_greetings.ConsoleRun.config;
import static end.new_greetings.ConsoleRun.run;
import static net.md_5.bungee.api.ChatColor.GREEN;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class New_GreetingsTest {
    @Test
    void enablesWritesTheDefaultConfigAndAnswers(@TempDir Path dir) throws Exception {
        // "/showroles" in lower case still reaches its command because the console matches names
        // ignoring case. "stop" ends the session just before the off line.
        assertLinesMatch(List.of("Greetings is on!", GREEN + "All Roles Are: New_Greetings.use", "Greetings is off!"),
                run(dir, "/showroles", "stop"));
        assertEquals(List.of("New_Greetings.use"), config(dir).get("Permessions"));
        assertEquals("FFFF55", config(dir).get("Join_Color"));
    }
}
