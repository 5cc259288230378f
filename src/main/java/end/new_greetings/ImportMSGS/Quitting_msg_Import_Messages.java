package end.new_greetings.ImportMSGS;

import java.util.List;

/**
 * /SetQuittings, /ShowQuittings and /SetDefaultQuittings on the "Quittings" list shown when a
 * player leaves.
 */
public class Quitting_msg_Import_Messages extends Import_Messages {
    public Quitting_msg_Import_Messages() {
        // ImportMessagesTest expects a reset to give exactly these two messages.
        super("Quittings", "Quittings", "SetQuittings", "ShowQuittings", "SetDefaultQuittings",
                List.of("Goodbye", "See you soon"));
    }
}
