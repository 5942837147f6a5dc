/*
 * Curios-compatible item with EPIC rarity, built like the other dragon eyes: 1 passed to m_41487_,
 * then an argument-less m_41486_ call.
 */
package net.mcreator.eyes.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class LightningDragonEyeItem extends Item implements ICurioItem {
	public LightningDragonEyeItem() {
		super(new Item.Properties().m_41487_(1).m_41486_().m_41497_(Rarity.EPIC));
	}
}
