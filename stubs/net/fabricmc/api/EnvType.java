// Stand-in for Fabric Loader's EnvType, which is served by no registry reached here.
package net.fabricmc.api;

/** The side a class is meant for. */
public enum EnvType {
    CLIENT,
    SERVER
}
