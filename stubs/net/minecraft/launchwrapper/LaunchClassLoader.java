// Stand-in for LaunchWrapper's class loader: Mixin checks only that it is there.
package net.minecraft.launchwrapper;

public class LaunchClassLoader {
}
