/*
 * Keeps two effects topped up on every player tick, according to the player's diamond-eye flags.
 * The effects are f_19606_ and f_19611_, each applied for 220 ticks with both the ambient and
 * visible arguments false. With diamond_eye set, f_19606_ gets amplifier 0; with only
 * diamond_eye_duo set, it gets amplifier 1; f_19611_ uses amplifier 0 in both cases. For each
 * effect the remaining duration is read: one at or below 220 ticks is reapplied immediately, while
 * a longer one is reapplied through EyesMod.queueServerWork once its surplus above 220 has run
 * down. Every addition is guarded by !m_5776_(), so it happens only on the side where that test is
 * false.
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
public class DiamondEyePowerProcedure {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Filtering on the END phase runs the logic once per player tick instead of once for each
        // phase.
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
        // Both hold remaining durations in ticks. A value of 0 stands for an absent effect or a
        // non-living entity, and it lands in a reapply-now case.
        double resistance_ticks_diamond_eye = 0;
        double night_vision_diamond_eye = 0;
        // diamond_eye is tested before diamond_eye_duo, so if both flags were set, this amplifier
        // 0 branch would win.
        if ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).diamond_eye) {
            // m_21023_ guards the m_21124_ lookup, so a duration is read only when the effect is
            // present; otherwise 0 is used.
            resistance_ticks_diamond_eye = entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19606_)
                    ? _livEnt.m_21124_(MobEffects.f_19606_).m_19557_()
                    : 0;
            night_vision_diamond_eye = entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_)
                    ? _livEnt.m_21124_(MobEffects.f_19611_).m_19557_()
                    : 0;
            // Effects above 220 ticks are renewed once they run down to 220
            if (resistance_ticks_diamond_eye <= 220 && night_vision_diamond_eye > 220) {
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 0, false, false));
                // Example: f_19611_ with 400 ticks left queues its reapplication 180 ticks later,
                // when the running effect would be down to 220. The int cast truncates a double
                // that came from an int duration.
                EyesMod.queueServerWork((int) (night_vision_diamond_eye - 220), () -> {
                    // The queued task repeats the living-entity and side checks because it runs
                    // later against the captured entity.
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
                });
            } else if (resistance_ticks_diamond_eye > 220 && night_vision_diamond_eye <= 220) {
                // Here f_19606_ is the longer effect: with 300 ticks left, its reapplication is
                // queued 80 ticks out, while f_19611_ is renewed at once.
                EyesMod.queueServerWork((int) (resistance_ticks_diamond_eye - 220), () -> {
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 0, false, false));
                });
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
            } else if (resistance_ticks_diamond_eye <= 220 && night_vision_diamond_eye <= 220) {
                // Both effects are short or absent, so both are applied immediately.
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 0, false, false));
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
            } else if (resistance_ticks_diamond_eye > 220 && night_vision_diamond_eye > 220) {
                // Both effects are long, so each gets its own delay; for example, 500 and 260
                // ticks left give delays of 280 and 40.
                EyesMod.queueServerWork((int) (resistance_ticks_diamond_eye - 220), () -> {
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 0, false, false));
                });
                EyesMod.queueServerWork((int) (night_vision_diamond_eye - 220), () -> {
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
                });
            }
        } else if ((entity.getCapability(EyesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new EyesModVariables.PlayerVariables())).diamond_eye_duo) {
            // These are the same four cases as the single-eye branch. The only difference is
            // amplifier 1 for f_19606_, so duo holders get the second level of that effect while
            // f_19611_ is unchanged.
            resistance_ticks_diamond_eye = entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19606_)
                    ? _livEnt.m_21124_(MobEffects.f_19606_).m_19557_()
                    : 0;
            night_vision_diamond_eye = entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_)
                    ? _livEnt.m_21124_(MobEffects.f_19611_).m_19557_()
                    : 0;
            if (resistance_ticks_diamond_eye <= 220 && night_vision_diamond_eye > 220) {
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 1, false, false));
                EyesMod.queueServerWork((int) (night_vision_diamond_eye - 220), () -> {
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
                });
            } else if (resistance_ticks_diamond_eye > 220 && night_vision_diamond_eye <= 220) {
                EyesMod.queueServerWork((int) (resistance_ticks_diamond_eye - 220), () -> {
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 1, false, false));
                });
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
            } else if (resistance_ticks_diamond_eye <= 220 && night_vision_diamond_eye <= 220) {
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 1, false, false));
                if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                    _entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
            } else if (resistance_ticks_diamond_eye > 220 && night_vision_diamond_eye > 220) {
                EyesMod.queueServerWork((int) (resistance_ticks_diamond_eye - 220), () -> {
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 220, 1, false, false));
                });
                EyesMod.queueServerWork((int) (night_vision_diamond_eye - 220), () -> {
                    if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 220, 0, false, false));
                });
            }
        }
    }
}
