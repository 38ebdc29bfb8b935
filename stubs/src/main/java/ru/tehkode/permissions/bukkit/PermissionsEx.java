// Stand-in for the PermissionsEx plug-in (not served by any registry reached here): the stand-in
// server loads it under the name "PermissionsEx"; its users are views on the server's permissions.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx extends JavaPlugin {
    public static PermissionUser getUser(Player player) {
        return new PermissionUser(player.getName());
    }
}
