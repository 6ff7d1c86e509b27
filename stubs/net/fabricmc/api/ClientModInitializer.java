// Stand-in for Fabric Loader's ClientModInitializer: the "client" entry point, run by the loader stand-in.
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
