/*
 * Non-curio item: 64 passed to m_41487_, m_41486_ called, and UNCOMMON rarity.
 */
package net.mcreator.eyes.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class GlowingPowderItem extends Item {
	public GlowingPowderItem() {
		super(new Item.Properties().m_41487_(64).m_41486_().m_41497_(Rarity.UNCOMMON));
	}
}
