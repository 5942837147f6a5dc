// Stand-in for Minecraft's Direction; the mod only passes null.
package net.minecraft.core;

public enum Direction {
}
