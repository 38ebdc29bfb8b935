// Stand-in for the Minecraft 1.8.8 server (v1_8_R3) class that the tab-list code reaches: only what it calls.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    public PlayerConnection playerConnection = new PlayerConnection(this);
    /** What the player's tab list shows above and below the names. */
    public String listHeader;
    public String listFooter;
}
