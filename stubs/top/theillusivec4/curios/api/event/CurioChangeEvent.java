// Stand-in for the Curios API's CurioChangeEvent.
package top.theillusivec4.curios.api.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEvent;

public class CurioChangeEvent extends LivingEvent {
	private final ItemStack from;
	private final ItemStack to;

	/**
	 * The identifier and index are dropped here, unlike the Curios event, which keeps them for its
	 * getters.
	 */
	public CurioChangeEvent(LivingEntity entity, String identifier, int index, ItemStack from, ItemStack to) {
		super(entity);
		this.from = from;
		this.to = to;
	}

	public ItemStack getFrom() {
		return from;
	}

	public ItemStack getTo() {
		return to;
	}
}
