// Stand-in for Fabric Loader's API: the common entry point of a mod.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
