// Stand-in for the Minecraft 1.8.8 server (v1_8_R3) class that the tab-list code reaches: only what it calls.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
    /** The plain text of the component. */
    String getText();

    class ChatSerializer {
        /** Reads a JSON chat component such as {"text": "..."}. */
        public static IChatBaseComponent a(String json) {
            JsonElement element = JsonParser.parseString(json);
            // Keeps only the top "text"; extra parts and styles are dropped.
            final String text = element.isJsonObject() ? element.getAsJsonObject().get("text").getAsString() : element.getAsString();
            return new IChatBaseComponent() {
                public String getText() {
                    return text;
                }
            };
        }
    }
}
