// Stand-in for Minecraft's item registry; the client stand-in writes its initializer.
package net.minecraft;

public class class_1802 {
    public static class_1792.class_1793[] ITEMS;
}
