/*
 * Drives console sessions through the message-editing, role and colour commands, then checks the
 * printed replies and the saved config.yml. Each test runs in its own temporary folder, so every
 * session starts from the bundled defaults unless a test writes its own config first.
 */
package end.new_greetings.Add_Drop;

import static end.new_greetings.ConsoleRun.config;
import static end.new_greetings.ConsoleRun.run;
import static net.md_5.bungee.api.ChatColor.GREEN;
import static net.md_5.bungee.api.ChatColor.RED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertLinesMatch;

import java.awt.Color;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class AddDropTest {
    /** Add and drop ignore case, a drop takes every match, and a missing or wrong subcommand is refused. */
    @ParameterizedTest
    @CsvSource({"Greetings, SetGreetings, Greetings", "OldPlayersGreetings, SetOldPlayersGreetings, Greetings_Old_Player",
            "Quittings, SetQuittings, Quittings"})
    void addsAndDropsMessages(String cmd, String set, String key, @TempDir Path dir) throws Exception {
        // Traced: Set stores [Hi, hi]. "add HI" matches ignoring case, so it is refused. "drop hI"
        // removes both Hi and hi. The following "drop Hi" then finds nothing. A bare "add" and the
        // unknown "remove" give the two differently cased refusals, in that order.
        assertLinesMatch(List.of("Greetings is on!", ">> set >>", RED + "Message Already Exists",
                        GREEN + "Message Added", GREEN + "Message Removed", RED + "can't find the message",
                        RED + "Wrong command", RED + "Wrong Command", "Greetings is off!"),
                run(dir, "/" + set + " Hi , hi", "/" + cmd + " add HI", "/" + cmd + " add Hello  there",
                        "/" + cmd + " drop hI", "/" + cmd + " drop Hi", "/" + cmd + " add", "/" + cmd + " remove Hi"));
        // Only the double-spaced add survives, with one space, because the console splits a line
        // on runs of spaces before the command sees its args.
        assertEquals(List.of("Hello there"), config(dir).get(key));
    }

    @Test
    void rolesDecideWhoMayEditMessages(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("plugins/New_Greetings"));
        // A config holding only the roles, with x listed twice, so one drop must take both copies.
        // Every other key falls back to the bundled defaults, which is why Greetings ends with the
        // two shipped messages first.
        Files.writeString(dir.resolve("plugins/New_Greetings/config.yml"), "Permessions: [New_Greetings.use, x, x]\n");
        // Alex's first add and RoleChange are refused silently and skipped by the fast-forward.
        // Bo's node was granted in lower case yet matches the role New_Greetings.use, because
        // permission checks ignore case. The operator Cy may add custom.node, after which Alex,
        // who holds it, may edit.
        assertLinesMatch(List.of("Greetings is on!", ">> joins and grants >>",
                        "[Bo] " + GREEN + "Message Added",
                        "[Cy] " + GREEN + "custom.node Was Added Succesfully, You Check All Roles Using /showroles",
                        "[Alex] " + GREEN + "Message Added",
                        GREEN + "Successfully Dropped x From Roles You Can Check All Roles Using  /showroles",
                        RED + "can't find the role", GREEN + "Roles Set To Default",
                        GREEN + "All Roles Are: New_Greetings.use", "Greetings is off!"),
                run(dir, "join Alex", "join Bo", "join Cy", "op Cy", "perm Bo new_greetings.use", "perm Alex custom.node",
                        "Alex /Greetings add Nope", "Alex /RoleChange Add custom.node", "Bo /Greetings add Bo here",
                        "Cy /RoleChange Add custom.node", "Alex /Greetings add Alex here", "/RoleChange Drop x",
                        "/RoleChange Drop x", "/SetDefaultRoles", "/ShowRoles", "Alex /Greetings add Nope"));
        // Nope is absent both times: the first attempt comes before custom.node is a role, and the
        // last comes after SetDefaultRoles has removed it.
        assertEquals(List.of("Welcome to the server", "Glad to have you here", "Bo here", "Alex here"), config(dir).get("Greetings"));
        assertEquals(List.of("New_Greetings.use"), config(dir).get("Permessions"));
    }

    @Test
    void setsColoursAndRefusesOthers(@TempDir Path dir) throws Exception {
        // The console's reply when a command throws; the expected lines put a [SEVERE] line before
        // each one.
        String error = RED + "An internal error occurred while attempting to perform this command";
        // FF8800 gives (255, 136, 0) and #00aaff gives (0, 170, 255). "purple" and the five-digit
        // "00AAF" throw, and a bare SetJoinColor is refused. Alex's join is then drawn in the
        // first colour.
        assertLinesMatch(List.of("Greetings is on!", ChatColor.of(new Color(255, 136, 0)) + "Color Changed To The Current Color",
                        ChatColor.of(new Color(0, 170, 255)) + "Color Changed To The Current Color",
                        "\\[SEVERE].*", error, "\\[SEVERE].*", error, GREEN + "Message Added", RED + "Wrong Command",
                        ChatColor.of(new Color(255, 136, 0)) + ".* Alex", "Greetings is off!"),
                run(dir, "/SetJoinColor FF8800", "/SetLeaveColor #00aaff", "/SetJoinColor purple", "/SetLeaveColor 00AAF",
                        "/Greetings add x", "/SetJoinColor", "join Alex"));
        // Stored as typed, with or without '#' and in either case, since turnHexIntoInts accepts
        // both forms when the colour is used.
        assertEquals("FF8800", config(dir).get("Join_Color"));
        assertEquals("#00aaff", config(dir).get("Leave_Color"));
    }
}
