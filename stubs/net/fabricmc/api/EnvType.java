// Stand-in for Fabric Loader's API: the side a class runs on.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
