// Stand-in for PermissionsEx's user (not served by any registry reached here): its nodes are the
// stand-in server's permissions of that player; a user holding "*" has every node.
package ru.tehkode.permissions;

import java.util.List;

import org.bukkit.Bukkit;

import standin.StandInServer;

public class PermissionUser {
    private final String name;

    public PermissionUser(String name) {
        this.name = name;
    }

    /** The nodes granted to the user; the stand-in keeps them for every world alike. */
    public List<String> getPermissions(String world) {
        return ((StandInServer) Bukkit.getServer()).getPermissions(name);
    }

    public void addPermission(String permission) {
        ((StandInServer) Bukkit.getServer()).setPermission(name, permission, true);
    }
}
