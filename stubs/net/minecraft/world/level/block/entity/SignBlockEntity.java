// Stand-in for Minecraft's SignBlockEntity: a sign, with the text on its front.
package net.minecraft.world.level.block.entity;

public class SignBlockEntity {
	private SignText frontText = new SignText();

	public SignText getFrontText() {
		return frontText;
	}

	public void setFrontText(SignText frontText) {
		this.frontText = frontText;
	}
}
