// Stand-in for the Spigot 1.8.8 server (no such server can be had here): the server class that
// 1.8.8 plug-ins cast to for the server's player list. The stand-in server extends it.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Server;

import net.minecraft.server.v1_8_R3.DedicatedPlayerList;

public abstract class CraftServer implements Server {
    private final DedicatedPlayerList playerList = new DedicatedPlayerList();

    public DedicatedPlayerList getHandle() {
        return playerList;
    }

    /** The player list's count, as the login check and the server-list ping read it. */
    public int getMaxPlayers() {
        return playerList.getMaxPlayers();
    }
}
