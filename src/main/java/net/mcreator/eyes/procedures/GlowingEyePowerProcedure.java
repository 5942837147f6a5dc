/*
 * On every player tick at the END phase, a player with glowing_eye or glowing_eye_duo set has
 * f_19611_ kept topped up in 220-tick instances. The remaining duration is read first. At or below
 * 220 a fresh instance is applied at once; above 220, EyesMod.queueServerWork is given the surplus
 * over 220 and a task that applies it. Both flags lead to the same steps, with no light check,
 * unlike the fire dragon eye.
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
public class GlowingEyePowerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the check runs once per player tick.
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
		double night_vision = 0;
		// The flags are read with a fallback to a fresh PlayerVariables when the capability is
		// absent. The single flag is tested first, so the duo branch runs only when single is
		// unset.
		if ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).glowing_eye) {
			// Remaining ticks via m_19557_, or 0 when the entity is not living or lacks the
			// effect, so a missing effect is applied at once.
			night_vision = (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_)
					? _livEnt.m_21124_(MobEffects.f_19611_).m_19557_()
					: 0);
			// The first argument is the surplus: for example, 400 remaining ticks gives 400 - 220
			// = 180.
			if (night_vision > 220) {
				EyesMod.queueServerWork((int) (night_vision - 220), () -> {
					// The client-side check (m_5776_) means the effect is added only on the server
					// level.
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
				});
			} else if (night_vision <= 220) {
				// At 220 or fewer ticks, including 0, a new 220-tick instance with amplifier 0 is
				// added right away.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
			}
		} else if ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).glowing_eye_duo) {
			// The duo branch repeats the single-eye steps exactly, with the same 220 threshold and
			// duration.
			night_vision = (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_)
					? _livEnt.m_21124_(MobEffects.f_19611_).m_19557_()
					: 0);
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
