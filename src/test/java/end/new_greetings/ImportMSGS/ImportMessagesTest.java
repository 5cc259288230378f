/*
 * Runs one console session for each of the three message lists and checks the replies and the
 * saved list.
 */
package end.new_greetings.ImportMSGS;

import static end.new_greetings.ConsoleRun.config;
import static end.new_greetings.ConsoleRun.run;
import static net.md_5.bungee.api.ChatColor.GREEN;
import static net.md_5.bungee.api.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ImportMessagesTest {
    /** Set replaces the list, Show lists it, Set default brings back the shipped messages; only role holders get through. */
    @ParameterizedTest
    @CsvSource({"Greetings, Greetings, SetDefaultGreetings, Greetings, Welcome to the server, Glad to have you here",
            "OldPlayersGreetings, Old Players Greetings, SetOldPlayersDefaultGreetings, Greetings_Old_Player, Welcome back, Good to see you again",
            "Quittings, Quittings, SetDefaultQuittings, Quittings, Goodbye, See you soon"})
    void setsShowsAndResetsItsList(String list, String title, String reset, String key, String first, String second,
            @TempDir Path dir) throws Exception {
        // The filter drops every line containing " Alex" or " Bo": the join messages and the grant
        // notice. Bo's replies start with "[Bo]" and are kept. Alex holds no role, so his Show and
        // reset print nothing and change nothing. A bare Set from the console is refused, and the
        // console's reset then restores the shipped list.
        assertLinesMatch(List.of("Greetings is on!", GREEN + title + " Set, You Can Check Them Using /Show" + list,
                        "[Bo] " + GREEN + "All " + title + " Are: Hello there , Welcome aboard", RED + "Wrong Command",
                        GREEN + title + " Set To Default", "Greetings is off!"),
                run(dir, "/Set" + list + " Hello there , Welcome aboard", "perm Bo New_Greetings.use", "join Alex", "join Bo",
                        "Alex /Show" + list, "Alex /" + reset, "Bo /Show" + list, "/Set" + list, "/" + reset)
                        .stream().filter(line -> !line.contains(" Alex") && !line.contains(" Bo")).toList());
        // After the reset, the list is exactly the two shipped messages in their shipped order, so
        // the earlier Set is undone.
        assertEquals(List.of(first, second), config(dir).get(key));
    }
}
