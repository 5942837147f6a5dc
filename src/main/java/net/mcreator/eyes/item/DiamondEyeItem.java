/*
 * Curios-compatible item built with 1 passed to m_41487_ and COMMON rarity. It relies on the
 * ICurioItem default methods.
 */
package net.mcreator.eyes.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class DiamondEyeItem extends Item implements ICurioItem {
	public DiamondEyeItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
