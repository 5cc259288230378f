package end.new_greetings.CustomClasses;

import java.util.List;

import org.bukkit.command.CommandSender;

public class RoleCheck {
    /** True when the sender holds any of the listed permission nodes (the "Permessions" roles). */
    public static boolean checkRole(List<String> perms, CommandSender sender) {
        // An empty list lets no one through; the first granted node ends the search.
        for (String perm : perms) {
            if (sender.hasPermission(perm)) {
                return true;
            }
        }
        return false;
    }
}
