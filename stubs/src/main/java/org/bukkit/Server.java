// Stand-in for the Spigot 1.8.8 API (no registry here serves it): only the members the plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
    Collection<? extends Player> getOnlinePlayers();

    int getMaxPlayers();

    Player getPlayer(String name);

    Player getPlayerExact(String name);

    @Deprecated
    OfflinePlayer getOfflinePlayer(String name);

    World getWorld(String name);

    int broadcastMessage(String message);

    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ScoreboardManager getScoreboardManager();

    ItemFactory getItemFactory();

    Inventory createInventory(InventoryHolder owner, int size, String title);

    Inventory createInventory(InventoryHolder owner, InventoryType type, String title);

    boolean hasWhitelist();

    void setWhitelist(boolean value);

    void reload();

    void shutdown();

    Spigot spigot();

    class Spigot {
        public void restart() {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
