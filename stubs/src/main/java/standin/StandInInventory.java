// Stand-in server (no Spigot 1.8.8 server can be had here): a plain host that lets the plug-in run.
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {
    private final String name;
    protected final ItemStack[] items;

    public StandInInventory(int size, String name) {
        this.items = new ItemStack[size];
        this.name = name;
    }

    public int getSize() {
        return items.length;
    }

    public String getName() {
        return name;
    }

    /** Null for an empty slot, as on the real server. */
    public ItemStack getItem(int index) {
        return items[index];
    }

    /** Air or null empties the slot. */
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    /** Puts each stack into the first empty slot; what finds no room comes back. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < stacks.length; i++) {
            int free = firstEmpty();
            if (free < 0) {
                leftover.put(i, stacks[i]);
            } else {
                items[free] = new ItemStack(stacks[i]);
            }
        }
        return leftover;
    }

    private int firstEmpty() {
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                return i;
            }
        }
        return -1;
    }

    /** Removes every stack equal to the given one. */
    public void remove(ItemStack item) {
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].equals(item)) {
                items[i] = null;
            }
        }
    }

    public void clear() {
        for (int i = 0; i < items.length; i++) {
            items[i] = null;
        }
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                out.append(out.length() == 0 ? "" : ", ").append(i).append(": ").append(items[i]);
            }
        }
        return out.length() == 0 ? "empty" : out.toString();
    }
}
