// Stand-in for Fabric Loader's ModInitializer, which is served by no registry reached here.
package net.fabricmc.api;

/** A mod's main entrypoint; the host calls it once, as it loads the mod. */
public interface ModInitializer {
    void onInitialize();
}
