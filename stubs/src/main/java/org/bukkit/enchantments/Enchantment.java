// Stand-in for the Spigot 1.8.8 API (no registry here serves it): only the members the plug-in calls.
package org.bukkit.enchantments;

/**
 * Identity equality here; Bukkit compares ids.
 */
public abstract class Enchantment {
    public static final Enchantment DAMAGE_ALL = wrapper(16, "DAMAGE_ALL");
    public static final Enchantment KNOCKBACK = wrapper(19, "KNOCKBACK");
    public static final Enchantment FIRE_ASPECT = wrapper(20, "FIRE_ASPECT");
    public static final Enchantment DIG_SPEED = wrapper(32, "DIG_SPEED");

    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    public abstract String getName();

    private static Enchantment wrapper(int id, final String name) {
        return new Enchantment(id) {
            @Override
            public String getName() {
                return name;
            }
        };
    }
}
