package end.new_greetings.ImportMSGS;

import java.util.List;

/**
 * /SetGreetings, /ShowGreetings and /SetDefaultGreetings on the "Greetings" list shown to
 * first-time joiners.
 */
public class First_Time_Join_Import_Messages extends Import_Messages {
    public First_Time_Join_Import_Messages() {
        // Command names must match plugin.yml exactly, as onCommand compares them
        // case-sensitively.
        super("Greetings", "Greetings", "SetGreetings", "ShowGreetings", "SetDefaultGreetings",
                List.of("Welcome to the server", "Glad to have you here"));
    }
}
