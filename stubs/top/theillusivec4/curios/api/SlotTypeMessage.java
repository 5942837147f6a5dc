// Stand-in for the Curios API's SlotTypeMessage.
package top.theillusivec4.curios.api;

import net.minecraft.resources.ResourceLocation;

public class SlotTypeMessage {
	private String identifier;
	private ResourceLocation icon;
	private int size = 1;

	public String getIdentifier() {
		return identifier;
	}

	public ResourceLocation getIcon() {
		return icon;
	}

	public int getSize() {
		return size;
	}

	/**
	 * Only identifier, icon and size can be set here, while the Curios builder also takes settings
	 * such as priority, cosmetic and hide.
	 */
	public static class Builder {
		private final SlotTypeMessage message = new SlotTypeMessage();

		public Builder(String identifier) {
			message.identifier = identifier;
		}

		public Builder icon(ResourceLocation icon) {
			message.icon = icon;
			return this;
		}

		public Builder size(int size) {
			message.size = size;
			return this;
		}

		public SlotTypeMessage build() {
			return message;
		}
	}
}
