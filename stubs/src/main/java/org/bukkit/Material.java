// Stand-in for the Spigot 1.8.8 API (no registry here serves it): only the members the plug-in calls.
package org.bukkit;

public enum Material {
    AIR, DIAMOND_SWORD, INK_SACK, SIGN, NAME_TAG, EXP_BOTTLE, GOLD_INGOT, MAP, BARRIER, ENDER_PEARL,
    STAINED_GLASS_PANE, BOOK_AND_QUILL, DRAGON_EGG, SKULL_ITEM
}
