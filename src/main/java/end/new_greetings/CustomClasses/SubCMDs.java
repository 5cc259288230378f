package end.new_greetings.CustomClasses;

import java.util.List;

public class SubCMDs {
    /** Whether msg is in the list already, ignoring case as the drop commands do. */
    public static boolean CheckExists(List<String> list, String msg) {
        // compareToIgnoreCase folds case per character, so "HI" matches "hi".
        for (String item : list) {
            if (item.compareToIgnoreCase(msg) == 0) {
                return true;
            }
        }
        return false;
    }
}
