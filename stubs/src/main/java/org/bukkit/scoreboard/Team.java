// Stand-in for the Spigot 1.8.8 API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {
    void setDisplayName(String displayName);

    void setPrefix(String prefix);

    @Deprecated
    void addPlayer(OfflinePlayer player);

    void addEntry(String entry);
}
