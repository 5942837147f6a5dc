// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

/**
 * Names only; Minecraft's add category, colour.
 */
public class MobEffects {
	public static final MobEffect f_19606_ = new MobEffect("f_19606_");
	public static final MobEffect f_19607_ = new MobEffect("f_19607_");
	public static final MobEffect f_19611_ = new MobEffect("f_19611_");
	public static final MobEffect f_19618_ = new MobEffect("f_19618_");
	public static final MobEffect f_19619_ = new MobEffect("f_19619_");
}
