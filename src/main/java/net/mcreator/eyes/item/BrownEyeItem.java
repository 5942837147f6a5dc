/*
 * Curios-compatible item built with 64 passed to m_41487_ and COMMON rarity. It uses the
 * ICurioItem default methods.
 */
package net.mcreator.eyes.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class BrownEyeItem extends Item implements ICurioItem {
	public BrownEyeItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
