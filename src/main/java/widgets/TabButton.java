package widgets;

import org.cocos2d.types.ccColor3B;

// A MenuButton used as a tab: the selected one shows its full image and the selected title colour.
public class TabButton extends MenuButton {
	private final ccColor3B selectedColor;
	private final ccColor3B normalColor;

	public TabButton(String image, String title, ccColor3B selectedColor, ccColor3B normalColor) {
		super(image, 1);
		this.selectedColor = selectedColor;
		this.normalColor = normalColor;
		setTitle(title);
		unSelectTab();
	}

	public void setImageSelectTab() {
		if (image != null) {
			image.setColor(ccColor3B.ccc3(255, 255, 255));
		}
		setTitleColor(selectedColor);
	}

	public void unSelectTab() {
		if (image != null) {
			image.setColor(ccColor3B.ccc3(150, 150, 150));
		}
		setTitleColor(normalColor);
	}

	public void setAnimatedWhenClick(boolean animated) {
		this.animated = animated;
	}
}
