// Stand-in for the Minecraft 1.8.8 server (v1_8_R3) class that the tab-list code reaches: only what it calls.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
    public EntityPlayer player;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    /** The stand-in client keeps the tab-list header and footer that reach it. */
    public void sendPacket(Packet packet) {
        // Other packets are dropped; the real connection sends every packet.
        if (packet instanceof PacketPlayOutPlayerListHeaderFooter) {
            PacketPlayOutPlayerListHeaderFooter list = (PacketPlayOutPlayerListHeaderFooter) packet;
            player.listHeader = list.a == null ? null : list.a.getText();
            player.listFooter = list.b == null ? null : list.b.getText();
        }
    }
}
