/*
 * Curios-compatible item with UNCOMMON rarity, 1 passed to m_41487_, and m_41486_ called. It
 * overrides nothing from ICurioItem.
 */
package net.mcreator.eyes.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class RingofEnchantedEyesItem extends Item implements ICurioItem {
	public RingofEnchantedEyesItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.UNCOMMON));
	}
}
