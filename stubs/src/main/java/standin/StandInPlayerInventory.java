// Stand-in server (no Spigot 1.8.8 server can be had here): a plain host that lets the plug-in run.
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** 36 slots; the player holds slot 0. The helmet lies apart from them. */
public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {
    private ItemStack helmet;

    public StandInPlayerInventory(String name) {
        super(36, name);
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet == null || helmet.getType() == Material.AIR ? null : helmet;
    }

    /** An empty hand holds air, as on the real server. */
    public ItemStack getItemInHand() {
        return items[0] == null ? new ItemStack(Material.AIR, 0) : items[0];
    }

    public void setItemInHand(ItemStack stack) {
        setItem(0, stack);
    }
}
