// Stand-in for Fabric Loader's ClientModInitializer, which is served by no registry reached here.
package net.fabricmc.api;

/** A mod's client entrypoint; only a client host calls it, and the stand-in server never does. */
public interface ClientModInitializer {
    void onInitializeClient();
}
