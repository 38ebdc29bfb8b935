// Stand-in for the Spigot 1.8.8 server's player (no such server can be had here): the stand-in
// server's players, under the class name that 1.8.8 plug-ins cast to for the server handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import standin.StandInInventory;
import standin.StandInPlayerInventory;
import standin.StandInServer;

/**
 * Prints messages, titles, teleports and kicks through the server's print method rather than
 * sending them to a client.
 */
public class CraftPlayer implements Player {
    private final StandInServer server;
    private final String name;
    private final EntityPlayer handle = new EntityPlayer();
    private final StandInPlayerInventory inventory;
    private final StandInInventory enderChest = new StandInInventory(27, "Ender Chest");
    private final Set<UUID> hidden = new HashSet<UUID>();
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20;
    private boolean allowFlight;
    private boolean flying;
    private boolean online;
    private Scoreboard scoreboard;
    private InventoryView view;

    public CraftPlayer(StandInServer server, String name, Location spawn) {
        this.server = server;
        this.name = name;
        this.location = spawn;
        this.inventory = new StandInPlayerInventory(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public UUID getUniqueId() {
        return StandInServer.offlineUuid(name);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /** Messages reach only a player who is online. */
    public void sendMessage(String message) {
        if (online) {
            server.print(name, message);
        }
    }

    public boolean hasPermission(String node) {
        return server.hasPermission(name, node);
    }

    public boolean isOp() {
        return server.isOp(name);
    }

    public void setOp(boolean value) {
        server.setOp(name, value);
    }

    public void setWhitelisted(boolean value) {
        server.setWhitelisted(name, value);
    }

    public Location getLocation() {
        return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
    }

    /** Moves the player without a teleport, as walking does. */
    public void setLocation(Location location) {
        this.location = location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location target) {
        // Always returns true and fires no PlayerTeleportEvent; on the real server a cancelled
        // teleport event makes this return false.
        location = new Location(target.getWorld(), target.getX(), target.getY(), target.getZ(), target.getYaw(), target.getPitch());
        server.print(name, "teleported to " + location);
        return true;
    }

    public void kickPlayer(String message) {
        if (online) {
            server.print(name, "kicked: " + message);
            server.quit(this);
        }
    }

    public void hidePlayer(Player player) {
        if (player != this) {
            hidden.add(player.getUniqueId());
        }
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // The bound is fixed at 20, not the real maximum health, and 0 does not kill the player as
        // it does there.
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20.0");
        }
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int value) {
        this.foodLevel = value;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    /** Taking flight away also ends a flight, as on the real server. */
    public void setAllowFlight(boolean flight) {
        if (!flight) {
            flying = false;
        }
        this.allowFlight = flight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        this.flying = value;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        // Fires no PlayerGameModeChangeEvent and leaves flight alone; the real server fires it and
        // grants flight in creative.
        this.gameMode = mode;
    }

    public Scoreboard getScoreboard() {
        // Null until set here; the real player starts on the server's main scoreboard.
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void sendTitle(String title, String subtitle) {
        server.print(name, "title: " + title + " / " + subtitle);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    public InventoryView openInventory(final Inventory top) {
        // Fires no InventoryOpenEvent, so the open cannot be cancelled as it can on the real
        // server.
        closeInventory();
        view = new InventoryView() {
            public Inventory getTopInventory() {
                return top;
            }

            public Inventory getBottomInventory() {
                return inventory;
            }

            public HumanEntity getPlayer() {
                return CraftPlayer.this;
            }
        };
        server.print(name, "opened inventory \"" + top.getName() + "\" (" + top.getSize() + " slots)");
        return view;
    }

    /** Closes an open inventory and fires InventoryCloseEvent. */
    public void closeInventory() {
        if (view != null) {
            InventoryView closed = view;
            view = null;
            server.getPluginManager().callEvent(new InventoryCloseEvent(closed));
        }
    }

    /** The open view, or null. */
    public InventoryView getView() {
        return view;
    }

    /** Names of the online players this player cannot see. */
    public Set<String> hiddenNames() {
        Set<String> names = new HashSet<String>();
        for (Player other : server.getOnlinePlayers()) {
            if (!canSee(other)) {
                names.add(other.getName());
            }
        }
        return names;
    }
}
