/*
 * On the end phase of every player tick, keeps the f_19611_ effect on a wearer whose
 * lightning_dragon_eye or lightning_dragon_eye_duo flag is set. It reads the remaining duration of
 * the active effect. Above 220, it queues a reapplication with EyesMod.queueServerWork. At 220 or
 * less, it applies 220 ticks at once. The public overload runs the same logic with no event.
 */
package net.mcreator.eyes.procedures;

import javax.annotation.Nullable;

import net.mcreator.eyes.EyesMod;
import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class LightningDragonEyePowerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Acting only in the END phase runs the logic once per player tick, not once per phase.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// night_vision stays 0 when neither flag is set or the effect is absent, which puts it in
		// the immediate-apply case.
		double night_vision = 0;
		if ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).lightning_dragon_eye) {
			// The value returned by m_19557_ on the active f_19611_ instance, or 0 when the entity
			// lacks it.
			night_vision = entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_) ? _livEnt.m_21124_(MobEffects.f_19611_).m_19557_() : 0;
			if (night_vision > 220) {
				// The delay passed is the excess over 220. For example, 400 remaining gives a
				// delay of 180, after which 220 ticks are applied if the level is not m_5776_.
				EyesMod.queueServerWork((int) (night_vision - 220), () -> {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
				});
			} else if (night_vision <= 220) {
				// Applied with amplifier 0 and with the ambient and particle flags false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
			}
		} else if ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).lightning_dragon_eye_duo) {
			// The duo branch repeats the single-flag logic, and is reached only when
			// lightning_dragon_eye is false.
			night_vision = entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_) ? _livEnt.m_21124_(MobEffects.f_19611_).m_19557_() : 0;
			if (night_vision > 220) {
				EyesMod.queueServerWork((int) (night_vision - 220), () -> {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
				});
			} else if (night_vision <= 220) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
			}
		}
	}
}
