package de.gardaNex.Essentails.tablist;

import java.lang.reflect.Field;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

import com.google.gson.JsonPrimitive;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

public class tablist {

	/**
	 * Sets the player's tab-list header and footer. The 1.8.8 API has no call for this, so the
	 * server's player-list packet goes straight to the player's connection. The packet has no
	 * constructor for the footer, so its field "b" is set by reflection.
	 */
	public static void sendTablistHeaderAndFooter(Player p, String header, String footer) {
		// JsonPrimitive quotes and escapes the text. The header a"b becomes {"text": "a\"b"}, so
		// quotes or backslashes cannot break the JSON.
		IChatBaseComponent head = ChatSerializer.a("{\"text\": " + new JsonPrimitive(header) + "}");
		IChatBaseComponent foot = ChatSerializer.a("{\"text\": " + new JsonPrimitive(footer) + "}");
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(head);
		// If reflection fails, the trace is printed and the packet is still sent with the header
		// only.
		try {
			Field b = packet.getClass().getDeclaredField("b");
			b.setAccessible(true);
			b.set(packet, foot);
		} catch (Exception e) {
			e.printStackTrace();
		}
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
}
