// Stand-in for Minecraft's TextColor: an RGB colour.
package net.minecraft.network.chat;

public record TextColor(int value) {
	@Override
	public String toString() {
		return String.format("#%06X", value);
	}
}
