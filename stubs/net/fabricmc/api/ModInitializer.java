// Stand-in for Fabric Loader's ModInitializer: the "main" entry point, run by the loader stand-in.
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
