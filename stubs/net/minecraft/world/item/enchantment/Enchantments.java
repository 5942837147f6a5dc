// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

/**
 * Bare names, unlike Minecraft's enchantments.
 */
public class Enchantments {
	public static final Enchantment f_44974_ = new Enchantment("f_44974_");
	public static final Enchantment f_44975_ = new Enchantment("f_44975_");
	public static final Enchantment f_44981_ = new Enchantment("f_44981_");
}
