package end.new_greetings.ImportMSGS;

import java.util.List;

/**
 * /SetOldPlayersGreetings, /ShowOldPlayersGreetings and /SetOldPlayersDefaultGreetings on the
 * "Greetings_Old_Player" list shown to returning players.
 */
public class Frequent_Joiner_Import_Messages extends Import_Messages {
    public Frequent_Joiner_Import_Messages() {
        // The title only appears in replies; the key, not the title, names the config list.
        super("Greetings_Old_Player", "Old Players Greetings", "SetOldPlayersGreetings", "ShowOldPlayersGreetings",
                "SetOldPlayersDefaultGreetings", List.of("Welcome back", "Good to see you again"));
    }
}
