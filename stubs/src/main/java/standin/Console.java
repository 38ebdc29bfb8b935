// Stand-in server (no Spigot 1.8.8 server can be had here): its console. Each line of standard input
// is one action of a player or of the server; what happens prints as "[who] text".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Console {
    private final StandInServer server;

    public Console(StandInServer server) {
        this.server = server;
    }

    /** Starts the server in the working folder with the plug-in jars of plugins/ and reads actions until stop. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new java.io.PrintStream(System.out, true, "UTF-8"));
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        server.loadPlugins(jars == null ? new File[0] : jars);
        Console console = new Console(server);
        boolean echo = System.console() == null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while (server.isRunning() && (line = in.readLine()) != null) {
            if (echo) {
                System.out.println("> " + line);
            }
            console.handle(line);
        }
        server.shutdown();
    }

    /** Carries out one action. */
    public void handle(String line) {
        line = line.trim();
        if (line.isEmpty()) {
            return;
        }
        if (line.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(1));
            return;
        }
        int colon = line.indexOf(": ");
        if (colon > 0 && !line.substring(0, colon).contains(" ")) {
            CraftPlayer player = online(line.substring(0, colon));
            if (player != null) {
                server.chat(player, line.substring(colon + 2));
            }
            return;
        }
        String[] w = line.split(" ");
        try {
            act(w);
        } catch (RuntimeException ex) {
            server.log("Cannot do \"" + line + "\": " + ex);
        }
    }

    private void act(String[] w) {
        switch (w[0]) {
            case "join":
                server.join(w[1]);
                break;
            case "quit":
                CraftPlayer leaving = online(w[1]);
                if (leaving != null) {
                    server.quit(leaving);
                }
                break;
            case "op":
            case "deop":
                server.setOp(w[1], w[0].equals("op"));
                break;
            case "perm":
            case "unperm":
                server.setPermission(w[1], w[2], w[0].equals("perm"));
                break;
            case "stop":
                server.shutdown();
                break;
            case "ping":
                ping();
                break;
            case "tick":
                server.getScheduler().tick(w.length > 1 ? Long.parseLong(w[1]) : 20);
                break;
            default:
                CraftPlayer player = online(w[1]);
                if (player != null) {
                    actOn(player, w);
                }
        }
    }

    private void actOn(CraftPlayer player, String[] w) {
        switch (w[0]) {
            case "hand":
                player.setItemInHand(new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1));
                break;
            case "move":
                player.setLocation(new Location(server.getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                        Double.parseDouble(w[5]), 0, 0));
                break;
            case "click":
                click(player, Integer.parseInt(w[2]));
                break;
            case "close":
                player.closeInventory();
                break;
            case "damage":
                damage(player, Double.parseDouble(w[2]));
                break;
            case "die":
                die(player);
                break;
            case "sign":
                sign(player, String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
                break;
            case "show":
                show(player);
                break;
            default:
                server.log("Unknown action " + w[0]);
        }
    }

    private CraftPlayer online(String name) {
        CraftPlayer player = server.getPlayerExact(name);
        if (player == null) {
            server.log(name + " is not online");
        }
        return player;
    }

    private void ping() {
        ServerListPingEvent ping = new ServerListPingEvent(InetAddress.getLoopbackAddress(), "A Minecraft Server",
                server.getOnlinePlayers().size(), server.getMaxPlayers());
        server.getPluginManager().callEvent(ping);
        for (String motd : ping.getMotd().split("\n", -1)) {
            server.print("ping", motd);
        }
        server.print("ping", ping.getNumPlayers() + "/" + ping.getMaxPlayers() + " players");
    }

    /**
     * A click on a slot of the view: the slots of the inventory open on top come first, then those of
     * the player's own inventory. Unless cancelled, the item is taken out.
     */
    private void click(CraftPlayer player, int rawSlot) {
        InventoryView view = player.getView();
        if (view == null) {
            server.print(player.getName(), "has no inventory open");
            return;
        }
        Inventory top = view.getTopInventory();
        Inventory clicked = rawSlot < top.getSize() ? top : view.getBottomInventory();
        int slot = clicked == top ? rawSlot : rawSlot - top.getSize();
        InventoryClickEvent click = new InventoryClickEvent(view, clicked, slot);
        server.getPluginManager().callEvent(click);
        if (click.isCancelled()) {
            server.print(player.getName(), "click on slot " + rawSlot + " cancelled");
        } else {
            server.print(player.getName(), "took " + clicked.getItem(slot) + " from slot " + rawSlot);
            clicked.setItem(slot, null);
        }
    }

    private void damage(CraftPlayer player, double amount) {
        EntityDamageEvent damage = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.CUSTOM, amount);
        server.getPluginManager().callEvent(damage);
        if (damage.isCancelled()) {
            server.print(player.getName(), "took no damage");
            return;
        }
        player.setHealth(Math.max(0, player.getHealth() - damage.getDamage()));
        server.print(player.getName(), "took " + damage.getDamage() + " damage, health " + player.getHealth());
        if (player.getHealth() == 0) {
            die(player);
        }
    }

    private void die(CraftPlayer player) {
        player.setHealth(0);
        PlayerDeathEvent death = new PlayerDeathEvent(player, new ArrayList<ItemStack>(), 0, player.getName() + " died");
        server.getPluginManager().callEvent(death);
        if (death.getDeathMessage() != null) {
            server.broadcastMessage(death.getDeathMessage());
        }
        player.setHealth(20);
        server.print(player.getName(), "respawned");
    }

    private void sign(CraftPlayer player, String text) {
        String[] lines = Arrays.copyOf(text.split("\\|", -1), 4);
        for (int i = 0; i < lines.length; i++) {
            lines[i] = lines[i] == null ? "" : lines[i];
        }
        SignChangeEvent sign = new SignChangeEvent(player, lines);
        server.getPluginManager().callEvent(sign);
        server.print(player.getName(), sign.isCancelled() ? "sign not placed" : "sign: " + String.join("|", sign.getLines()));
    }

    private void show(CraftPlayer player) {
        String n = player.getName();
        server.print(n, "position: " + player.getLocation() + ", world " + player.getWorld());
        server.print(n, "game mode " + player.getGameMode() + ", health " + player.getHealth() + ", food " + player.getFoodLevel()
                + ", flight allowed " + player.getAllowFlight() + ", flying " + player.isFlying() + ", op " + player.isOp());
        ItemStack hand = player.getInventory().getItem(0);
        server.print(n, "hand: " + (hand == null ? "none" : hand));
        ItemStack helmet = player.getInventory().getHelmet();
        server.print(n, "helmet: " + (helmet == null ? "none" : helmet));
        server.print(n, "inventory: " + player.getInventory());
        InventoryView view = player.getView();
        server.print(n, "open inventory: " + (view == null ? "none" : "\"" + view.getTopInventory().getName() + "\" " + view.getTopInventory()));
        StandInScoreboard board = (StandInScoreboard) player.getScoreboard();
        for (String line : board.sidebar()) {
            server.print(n, "sidebar " + line);
        }
        server.print(n, "tab list header: " + player.getHandle().listHeader);
        server.print(n, "tab list footer: " + player.getHandle().listFooter);
        List<String> names = new ArrayList<String>();
        for (Player other : server.getOnlinePlayers()) {
            if (player.canSee(other)) {
                names.add(board.prefixOf(other.getName()) + other.getName());
            }
        }
        server.print(n, "tab list: " + String.join(", ", names));
        server.print(n, "hidden: " + String.join(", ", player.hiddenNames()));
    }
}
