package end.new_greetings.CustomClasses;

public class HexToInt {
    /** Six hex digits, with or without a leading '#', as {red, green, blue}; other text throws. */
    public static int[] turnHexIntoInts(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        if (!digits.matches("[0-9A-Fa-f]{6}")) {
            throw new IllegalArgumentException("Not a colour of six hex digits: " + hex);
        }
        int rgb = Integer.parseInt(digits, 16);
        // FF8800 gives {255, 136, 0}; six digits fill only 24 bits, so red needs no mask.
        return new int[]{rgb >> 16, (rgb >> 8) & 0xFF, rgb & 0xFF};
    }
}
