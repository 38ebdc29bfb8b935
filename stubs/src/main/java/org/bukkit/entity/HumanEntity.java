// Stand-in for the Spigot 1.8.8 API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permissible;

public interface HumanEntity extends LivingEntity, Permissible, InventoryHolder {
    String getName();

    PlayerInventory getInventory();

    Inventory getEnderChest();

    ItemStack getItemInHand();

    void setItemInHand(ItemStack item);

    InventoryView openInventory(Inventory inventory);

    void setGameMode(GameMode mode);
}
