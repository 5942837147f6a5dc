/*
 * On every player tick at the END phase, this keeps two effects topped up while the player
 * capability has fire_dragon_eye or fire_dragon_eye_duo set: f_19607_, read into the
 * fire-resistance tick variable, and f_19611_, read into the night-vision one. For each effect the
 * remaining duration is compared with 220 ticks. At or below 220, a fresh 220-tick instance is
 * applied at once; above 220, EyesMod.queueServerWork is asked to apply it later, with the surplus
 * as its first argument. f_19611_ is applied only when m_46803_ at the block above the position is
 * at most 7 for a single eye or 14 for the duo. The single-eye flag is tested first, so when both
 * flags are set only the single-eye limits apply.
 */
package net.mcreator.eyes.procedures;

import javax.annotation.Nullable;

import net.mcreator.eyes.EyesMod;
import net.mcreator.eyes.network.EyesModVariables;
import net.minecraft.core.BlockPos;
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
public class FireDragonEyePowerProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the procedure runs once per player tick rather than in
		// both phases.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Public overload for callers outside the event bus; it passes a null event, which the body
	 * never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double fire_resistance_ticks_fire_dragon_eye = 0;
		double night_vision_ticks_fire_dragon_eye = 0;
		// When the capability is absent, the read falls back to a fresh PlayerVariables, so the
		// flag comes from that object's defaults.
		if ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).fire_dragon_eye) {
			// Remaining ticks of f_19607_ via m_19557_, or 0 when the entity is not a LivingEntity
			// or lacks the effect, which sends it into the apply-now branches.
			fire_resistance_ticks_fire_dragon_eye = (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19607_)
					? _livEnt.m_21124_(MobEffects.f_19607_).m_19557_()
					: 0);
			night_vision_ticks_fire_dragon_eye = (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_)
					? _livEnt.m_21124_(MobEffects.f_19611_).m_19557_()
					: 0);
			// The four branches cover every pairing of the two durations against 220: an effect at
			// or below 220 is applied now, and an effect above 220 is queued for later.
			if (fire_resistance_ticks_fire_dragon_eye <= 220 && night_vision_ticks_fire_dragon_eye > 220) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 220, 0, false, false));
				// The first argument is the surplus over 220. For example, 300 remaining ticks
				// gives 300 - 220 = 80.
				EyesMod.queueServerWork((int) (night_vision_ticks_fire_dragon_eye - 220), () -> {
					// The light check runs inside the task, so it uses the level value at the time
					// the task runs, not at queue time; 7 is the single-eye limit.
					if (world.m_46803_(BlockPos.m_274561_(x, y + 1, z)) <= 7) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
					}
				});
			} else if (fire_resistance_ticks_fire_dragon_eye > 220 && night_vision_ticks_fire_dragon_eye <= 220) {
				// Same surplus rule for f_19607_: for example, 500 remaining ticks gives a first
				// argument of 280.
				EyesMod.queueServerWork((int) (fire_resistance_ticks_fire_dragon_eye - 220), () -> {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 220, 0, false, false));
				});
				// Here f_19611_ is at or below 220, so it is applied at once if the block above is
				// within the single-eye light limit.
				if (world.m_46803_(BlockPos.m_274561_(x, y + 1, z)) <= 7) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
				}
			} else if (fire_resistance_ticks_fire_dragon_eye <= 220 && night_vision_ticks_fire_dragon_eye <= 220) {
				// Neither effect has more than 220 ticks left, so both are applied now; each
				// 220-tick instance is added with false, false flags.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 220, 0, false, false));
				if (world.m_46803_(BlockPos.m_274561_(x, y + 1, z)) <= 7) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
				}
			} else if (fire_resistance_ticks_fire_dragon_eye > 220 && night_vision_ticks_fire_dragon_eye > 220) {
				// Both effects are above 220, so two independent tasks are queued, each with its
				// own surplus as the first argument.
				EyesMod.queueServerWork((int) (fire_resistance_ticks_fire_dragon_eye - 220), () -> {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 220, 0, false, false));
				});
				EyesMod.queueServerWork((int) (night_vision_ticks_fire_dragon_eye - 220), () -> {
					if (world.m_46803_(BlockPos.m_274561_(x, y + 1, z)) <= 7) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
					}
				});
			}
		} else if ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).fire_dragon_eye_duo) {
			// The duo branch repeats the single-eye logic step for step; the only difference is
			// the light limit of 14 instead of 7 for f_19611_.
			fire_resistance_ticks_fire_dragon_eye = (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19607_)
					? _livEnt.m_21124_(MobEffects.f_19607_).m_19557_()
					: 0);
			night_vision_ticks_fire_dragon_eye = (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_)
					? _livEnt.m_21124_(MobEffects.f_19611_).m_19557_()
					: 0);
			if (fire_resistance_ticks_fire_dragon_eye <= 220 && night_vision_ticks_fire_dragon_eye > 220) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 220, 0, false, false));
				EyesMod.queueServerWork((int) (night_vision_ticks_fire_dragon_eye - 220), () -> {
					// Duo light limit: the effect is reapplied when m_46803_ one block above is 14
					// or lower.
					if (world.m_46803_(BlockPos.m_274561_(x, y + 1, z)) <= 14) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
					}
				});
			} else if (fire_resistance_ticks_fire_dragon_eye > 220 && night_vision_ticks_fire_dragon_eye <= 220) {
				EyesMod.queueServerWork((int) (fire_resistance_ticks_fire_dragon_eye - 220), () -> {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 220, 0, false, false));
				});
				if (world.m_46803_(BlockPos.m_274561_(x, y + 1, z)) <= 14) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
				}
			} else if (fire_resistance_ticks_fire_dragon_eye <= 220 && night_vision_ticks_fire_dragon_eye <= 220) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 220, 0, false, false));
				if (world.m_46803_(BlockPos.m_274561_(x, y + 1, z)) <= 14) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
				}
			} else if (fire_resistance_ticks_fire_dragon_eye > 220 && night_vision_ticks_fire_dragon_eye > 220) {
				EyesMod.queueServerWork((int) (fire_resistance_ticks_fire_dragon_eye - 220), () -> {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 220, 0, false, false));
				});
				EyesMod.queueServerWork((int) (night_vision_ticks_fire_dragon_eye - 220), () -> {
					if (world.m_46803_(BlockPos.m_274561_(x, y + 1, z)) <= 14) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
					}
				});
			}
		}
	}
}
