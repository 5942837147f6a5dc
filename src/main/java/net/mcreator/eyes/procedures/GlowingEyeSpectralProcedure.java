/*
 * Reacts to a living entity changing its attack target by reading the original target's
 * player-variable flags and giving mob effects to one or both entities. The Forge handler passes
 * the original target as entity and the event's entity, the one picking a target, as sourceentity.
 * The public overload runs the same logic without an event.
 */
package net.mcreator.eyes.procedures;

import javax.annotation.Nullable;

import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GlowingEyeSpectralProcedure {
	@SubscribeEvent
	public static void onEntitySetsAttackTarget(LivingChangeTargetEvent event) {
		execute(event, event.getOriginalTarget(), event.getEntity());
	}

	public static void execute(Entity entity, Entity sourceentity) {
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		// The original target can be absent, so both entities must be present before any
		// capability is read.
		if (entity == null || sourceentity == null)
			return;
		// A missing capability falls back to a fresh PlayerVariables, so the flags read as that
		// object's defaults.
		if ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new EyesModVariables.PlayerVariables())).glowing_eye) {
			if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 2400, 0, false, false));
		} else if ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).glowing_eye_duo) {
			if (sourceentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 2400, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 20, 0, false, false));
		}
	}
}
