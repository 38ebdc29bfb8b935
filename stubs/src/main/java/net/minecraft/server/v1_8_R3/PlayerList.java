// Stand-in for the Minecraft 1.8.8 server (v1_8_R3) class that the slot count lives in: only what is used.
package net.minecraft.server.v1_8_R3;

public abstract class PlayerList {
    protected int maxPlayers;

    public int getMaxPlayers() {
        return maxPlayers;
    }
}
