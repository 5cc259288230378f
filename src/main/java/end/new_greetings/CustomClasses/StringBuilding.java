package end.new_greetings.CustomClasses;

import java.util.Arrays;
import java.util.List;

public class StringBuilding {
    /** The words from index from on, joined by sep. */
    public static String Build(int from, String[] words, String sep) {
        return Build(from, Arrays.asList(words), sep);
    }

    public static String Build(int from, List<String> items, String sep) {
        // A from above the size throws; a from equal to it gives an empty string.
        return String.join(sep, items.subList(from, items.size()));
    }
}
