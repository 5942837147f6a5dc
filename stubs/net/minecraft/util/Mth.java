// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
	/** A random number from min to max, both included. */
	public static int m_216271_(RandomSource random, int min, int max) {
		return min + random.random.nextInt(max - min + 1);
	}
}
