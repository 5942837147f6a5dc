/*
 * Curios-compatible item with UNCOMMON rarity, 1 passed to m_41487_, and an argument-less m_41486_
 * call in its property chain.
 */
package net.mcreator.eyes.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class GlowingEyeItem extends Item implements ICurioItem {
	public GlowingEyeItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.UNCOMMON));
	}
}
