/*
 * Drives joins, quits and the chat commands through the console and matches the coloured lines
 * they print.
 */
package end.new_greetings.eventhandling;

import static end.new_greetings.ConsoleRun.run;
import static net.md_5.bungee.api.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.awt.Color;
import java.nio.file.Path;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WelcomeQuitTest {
    @Test
    void greetsNewThenReturningPlayersInTheJoinColour(@TempDir Path dir) throws Exception {
        // The default Join_Color FFFF55 gives (255, 255, 85) for Alex's first join, drawn from the
        // new-player list. The two ".*" lines absorb the quit message and the colour reply. Then
        // 112233, which is (17, 34, 51), colours the second join, drawn from the returning list
        // that Set reduced to "Back".
        assertLinesMatch(List.of(">> set >>", ChatColor.of(new Color(0xFF, 0xFF, 0x55)) + "(Welcome to the server|Glad to have you here) Alex",
                        ".*", ".*", ChatColor.of(new Color(0x11, 0x22, 0x33)) + "Back Alex", "Greetings is off!"),
                run(dir, "/SetOldPlayersGreetings Back", "join Alex", "quit Alex", "/SetJoinColor 112233", "join Alex"));
    }

    @Test
    void seesPlayersOffInTheLeaveColour(@TempDir Path dir) throws Exception {
        // The default Leave_Color FF5555 is (255, 85, 85).
        assertLinesMatch(List.of(">> joined >>", ChatColor.of(new Color(0xFF, 0x55, 0x55)) + "(Goodbye|See you soon) Alex", "Greetings is off!"),
                run(dir, "join Alex", "quit Alex"));
    }

    @Test
    void letsPlayersSayAMessageOfEachList(@TempDir Path dir) throws Exception {
        // Each list holds one message, so the chat lines are fixed: /WcNew says the new-player
        // list, /Wc the returning one and /Bye the quit list. The console's /Wc is refused.
        assertLinesMatch(List.of(">> set and joined >>", "<Alex> New", "<Alex> Old", "<Alex> Later",
                        RED + "Only Players Can Use This Command", "Greetings is off!"),
                run(dir, "/SetGreetings New", "/SetOldPlayersGreetings Old", "/SetQuittings Later", "join Alex",
                        "Alex /WcNew", "Alex /Wc", "Alex /Bye", "/Wc"));
    }
}
