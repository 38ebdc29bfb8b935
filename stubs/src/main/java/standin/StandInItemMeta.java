// Stand-in server (no Spigot 1.8.8 server can be had here): a plain host that lets the plug-in run.
package standin;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.SkullMeta;

/** Item meta of every item kind; skulls use the owner too. */
public class StandInItemMeta implements SkullMeta {
    private String displayName;
    private String owner;
    private boolean unbreakable;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
    private Set<ItemFlag> flags = new LinkedHashSet<ItemFlag>();

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        return !Objects.equals(enchants.put(ench, level), level);
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        for (ItemFlag flag : itemFlags) {
            flags.add(flag);
        }
    }

    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void setUnbreakable(boolean value) {
                unbreakable = value;
            }
        };
    }

    @Override
    public StandInItemMeta clone() {
        try {
            StandInItemMeta copy = (StandInItemMeta) super.clone();
            copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
            copy.flags = new LinkedHashSet<ItemFlag>(flags);
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StandInItemMeta)) {
            return false;
        }
        StandInItemMeta o = (StandInItemMeta) obj;
        return Objects.equals(displayName, o.displayName) && Objects.equals(owner, o.owner) && unbreakable == o.unbreakable
                && enchants.equals(o.enchants) && flags.equals(o.flags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, owner);
    }
}
