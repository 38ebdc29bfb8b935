// Stand-in for the Spigot 1.8.8 API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27, "Chest"), WORKBENCH(10, "Crafting"), PLAYER(36, "Player"), ENDER_CHEST(27, "Ender Chest");

    private final int size;
    private final String title;

    InventoryType(int defaultSize, String defaultTitle) {
        this.size = defaultSize;
        this.title = defaultTitle;
    }

    public int getDefaultSize() {
        return size;
    }

    public String getDefaultTitle() {
        return title;
    }
}
