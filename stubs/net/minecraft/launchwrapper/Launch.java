// Stand-in for LaunchWrapper's launcher: Mixin's global properties live in its blackboard.
package net.minecraft.launchwrapper;

public class Launch {
    public static java.util.Map<String, Object> blackboard = new java.util.HashMap<>();
    public static LaunchClassLoader classLoader = new LaunchClassLoader();
}
