// Stand-in for the Minecraft 1.8.8 server (v1_8_R3) class that the tab-list code reaches: only what it calls.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
