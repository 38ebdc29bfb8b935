// Stand-in server (no Spigot 1.8.8 server can be had here): a plain host that lets the plug-in run.
// It loads plug-ins, hands commands to their executors, fires events, runs scheduled tasks and keeps
// players, worlds, inventories, scoreboards, the whitelist, operators and permissions.
package standin;

import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Hosts the plug-ins in one process: players, the whitelist, operators and permission nodes are
 * all kept under lower-cased names, so every lookup ignores case. join and quit fire the login,
 * join and quit events through the plug-in manager, and chat either fires the chat event or hands
 * a line that starts with "/" to dispatchCommand. loadPlugins stores the files, so reload and
 * restart can load the same set again.
 */
public class StandInServer extends CraftServer {
    private final PrintStream out;
    private final List<File> pluginFiles = new ArrayList<File>();
    private final JavaPluginLoader loader = new JavaPluginLoader();
    private final StandInPluginManager pluginManager = new StandInPluginManager(this);
    private final StandInScheduler scheduler = new StandInScheduler(this);
    private final Map<String, CraftPlayer> online = new LinkedHashMap<String, CraftPlayer>();
    private final Set<String> ops = new HashSet<String>();
    private final Set<String> whitelisted = new HashSet<String>();
    private final Map<String, Map<String, Boolean>> permissions = new HashMap<String, Map<String, Boolean>>();
    private final World world = new StandInWorld("world");
    private final Scoreboard mainScoreboard = new StandInScoreboard();
    private boolean whitelist;
    private boolean running = true;

    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        public void sendMessage(String message) {
            print("console", message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public boolean isOp() {
            return true;
        }

        // This does nothing, unlike CraftBukkit, whose console throws
        // UnsupportedOperationException when its operator status is changed.
        public void setOp(boolean value) {
        }
    };

    private final Spigot spigot = new Spigot() {
        /** Stops and starts again, as a restart script would: players leave and the plug-ins load anew. */
        @Override
        public void restart() {
            log("Restarting server");
            stopAll("Server is restarting");
            startPlugins();
        }
    };

    public StandInServer(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    public static UUID offlineUuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** Prints one line of what happens, as "[who] text". */
    public void print(String who, String text) {
        out.println("[" + who + "] " + text);
    }

    public void log(String text) {
        print("server", text);
    }

    public boolean isRunning() {
        return running;
    }

    // ---- plug-ins

    /** Loads the plug-ins from these jars or class folders, and the PermissionsEx stand-in, then enables them. */
    public void loadPlugins(File... files) {
        pluginFiles.addAll(Arrays.asList(files));
        startPlugins();
    }

    private void startPlugins() {
        List<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
        PermissionsEx pex = new PermissionsEx();
        loader.init(pex, "PermissionsEx", null);
        loaded.add(pex);
        for (File file : pluginFiles) {
            try {
                loaded.add(loader.loadPlugin(file));
            } catch (Exception ex) {
                log("Could not load " + file + ": " + ex);
            }
        }
        for (JavaPlugin plugin : loaded) {
            pluginManager.addPlugin(plugin);
        }
        for (JavaPlugin plugin : loaded) {
            try {
                log("Enabling " + plugin.getName());
                loader.enablePlugin(plugin);
            } catch (Throwable ex) {
                log("Error occurred while enabling " + plugin.getName() + ": " + ex);
                ex.printStackTrace(out);
            }
        }
    }

    private void disablePlugins() {
        for (Plugin plugin : pluginManager.getPlugins()) {
            try {
                loader.disablePlugin((JavaPlugin) plugin);
            } catch (Throwable ex) {
                log("Error occurred while disabling " + plugin.getName() + ": " + ex);
            }
            scheduler.cancelTasks(plugin);
        }
        pluginManager.clearPlugins();
    }

    private void stopAll(String kickMessage) {
        for (Player player : getOnlinePlayers()) {
            player.kickPlayer(kickMessage);
        }
        disablePlugins();
    }

    public void reload() {
        log("Reloading");
        disablePlugins();
        startPlugins();
        log("Reload complete.");
    }

    public void shutdown() {
        if (running) {
            log("Stopping server");
            disablePlugins();
            for (CraftPlayer player : new ArrayList<CraftPlayer>(online.values())) {
                print(player.getName(), "kicked: Server closed");
                player.setOnline(false);
            }
            online.clear();
            running = false;
        }
    }

    public Spigot spigot() {
        return spigot;
    }

    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    public StandInScheduler getScheduler() {
        return scheduler;
    }

    // ---- players

    /** Logs a player in: PlayerLoginEvent may refuse them, else they join with PlayerJoinEvent. */
    public CraftPlayer join(String name) {
        if (getPlayerExact(name) != null) {
            log(name + " is already online");
            return null;
        }
        CraftPlayer player = new CraftPlayer(this, name, new Location(world, 0, 64, 0, 0, 0));
        PlayerLoginEvent login = new PlayerLoginEvent(player, "localhost", InetAddress.getLoopbackAddress());
        if (whitelist && !isOp(name) && !whitelisted.contains(name.toLowerCase())) {
            login.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, "You are not white-listed on this server!");
        }
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            print(name, "login refused: " + login.getKickMessage());
            return null;
        }
        online.put(name.toLowerCase(), player);
        player.setOnline(true);
        player.setScoreboard(mainScoreboard);
        PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + name + " joined the game");
        pluginManager.callEvent(join);
        if (join.getJoinMessage() != null) {
            broadcastMessage(join.getJoinMessage());
        }
        return player;
    }

    /** The player leaves: PlayerQuitEvent, then the quit message to those who stay. */
    public void quit(CraftPlayer player) {
        player.closeInventory();
        PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
        pluginManager.callEvent(quit);
        online.remove(player.getName().toLowerCase());
        player.setOnline(false);
        if (quit.getQuitMessage() != null) {
            broadcastMessage(quit.getQuitMessage());
        }
    }

    /** A line typed by a player: a command when it starts with "/", chat otherwise. */
    public void chat(CraftPlayer player, String message) {
        if (message.startsWith("/")) {
            dispatchCommand(player, message.substring(1));
            return;
        }
        AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(false, player, message, new LinkedHashSet<Player>(online.values()));
        pluginManager.callEvent(chat);
        if (!chat.isCancelled()) {
            String line = String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage());
            for (Player recipient : chat.getRecipients()) {
                recipient.sendMessage(line);
            }
            console.sendMessage(line);
        }
    }

    /** Runs a command line (without "/") for the sender through the plug-in that declares it. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // Only commands declared by plug-ins are found here, unlike a real server, which also runs
        // its built-in commands such as /op, /whitelist or /help; any of those gives the
        // unknown-command reply.
        String[] parts = commandLine.split(" ");
        String label = parts[0].toLowerCase();
        PluginCommand command = null;
        for (Plugin plugin : pluginManager.getPlugins()) {
            if (command == null && plugin instanceof JavaPlugin) {
                command = ((JavaPlugin) plugin).getCommand(label);
            }
        }
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable ex) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            log("Unhandled exception executing command '" + commandLine + "' in plugin " + command.getPlugin().getName() + ": " + ex);
            return false;
        }
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<CraftPlayer>(online.values());
    }

    public CraftPlayer getPlayerExact(String name) {
        return online.get(name.toLowerCase());
    }

    /** An exact name first, else the online player whose name starts with it most closely. */
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) {
            return found;
        }
        int delta = Integer.MAX_VALUE;
        for (Player player : online.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && player.getName().length() - name.length() < delta) {
                found = player;
                delta = player.getName().length() - name.length();
            }
        }
        return found;
    }

    /** The online player of that name, else a player known only by name. */
    public OfflinePlayer getOfflinePlayer(String name) {
        Player player = getPlayerExact(name);
        return player != null ? player : new StandInOfflinePlayer(name, this);
    }

    public int broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
        return online.size();
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    // ---- operators and permissions, kept by name

    public boolean isOp(String name) {
        return ops.contains(name.toLowerCase());
    }

    public void setOp(String name, boolean value) {
        if (value) {
            ops.add(name.toLowerCase());
        } else {
            ops.remove(name.toLowerCase());
        }
    }

    /** Sets a node true or false for the player. */
    public void setPermission(String name, String node, boolean value) {
        Map<String, Boolean> nodes = permissions.get(name.toLowerCase());
        if (nodes == null) {
            nodes = new LinkedHashMap<String, Boolean>();
            permissions.put(name.toLowerCase(), nodes);
        }
        nodes.put(node.toLowerCase(), value);
    }

    /** The nodes set true for the player. */
    public List<String> getPermissions(String name) {
        List<String> granted = new ArrayList<String>();
        Map<String, Boolean> nodes = permissions.get(name.toLowerCase());
        if (nodes != null) {
            for (Map.Entry<String, Boolean> entry : nodes.entrySet()) {
                if (entry.getValue()) {
                    granted.add(entry.getKey());
                }
            }
        }
        return granted;
    }

    /** A node set for the player decides; else "*" gives every node; else operators have every node. */
    public boolean hasPermission(String name, String node) {
        Map<String, Boolean> nodes = permissions.get(name.toLowerCase());
        if (nodes != null && nodes.containsKey(node.toLowerCase())) {
            return nodes.get(node.toLowerCase());
        }
        if (nodes != null && Boolean.TRUE.equals(nodes.get("*"))) {
            return true;
        }
        return isOp(name);
    }

    // ---- world, whitelist, inventories, scoreboards, items

    public World getWorld(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        return name.equalsIgnoreCase(world.getName()) ? world : null;
    }

    public boolean hasWhitelist() {
        return whitelist;
    }

    public void setWhitelist(boolean value) {
        whitelist = value;
    }

    /** Whitelists a name, or takes it off; operators may always join, as on a real server. */
    public void setWhitelisted(String name, boolean value) {
        if (value) {
            whitelisted.add(name.toLowerCase());
        } else {
            whitelisted.remove(name.toLowerCase());
        }
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // The owner argument is ignored, unlike CraftBukkit, where the new inventory keeps the
        // given holder and returns it from getHolder.
        return new StandInInventory(size, title);
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        // The owner is ignored here as well, and only the type's default size is used.
        return new StandInInventory(type.getDefaultSize(), title);
    }

    public ScoreboardManager getScoreboardManager() {
        return new ScoreboardManager() {
            public Scoreboard getMainScoreboard() {
                return mainScoreboard;
            }

            public Scoreboard getNewScoreboard() {
                return new StandInScoreboard();
            }
        };
    }

    public ItemFactory getItemFactory() {
        return material -> material == Material.AIR ? null : new StandInItemMeta();
    }
}
