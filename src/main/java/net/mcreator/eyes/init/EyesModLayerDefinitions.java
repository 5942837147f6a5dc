/*
 * Declares an empty class that holds no layer definitions or members.
 */
package net.mcreator.eyes.init;

public class EyesModLayerDefinitions {
}
