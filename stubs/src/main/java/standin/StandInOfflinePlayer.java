// Stand-in server (no Spigot 1.8.8 server can be had here): a plain host that lets the plug-in run.
package standin;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

/** A player known by name who is not online. */
public class StandInOfflinePlayer implements OfflinePlayer {
    private final String name;
    private final StandInServer server;

    public StandInOfflinePlayer(String name, StandInServer server) {
        this.name = name;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return StandInServer.offlineUuid(name);
    }

    public boolean isOnline() {
        return server.getPlayerExact(name) != null;
    }

    public boolean isOp() {
        return server.isOp(name);
    }

    public void setOp(boolean value) {
        server.setOp(name, value);
    }

    public void setWhitelisted(boolean value) {
        server.setWhitelisted(name, value);
    }
}
