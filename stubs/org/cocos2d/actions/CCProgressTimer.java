// Part of a stand-in for the 2D engine (no drawing): a progress bar drawn from an image.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCSprite;

public class CCProgressTimer extends CCSprite {
	private int type;
	private float percentage;

	private CCProgressTimer(String image) {
		super(image);
	}

	public static CCProgressTimer progress(String image) {
		return new CCProgressTimer(image);
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPercentage(float percentage) {
		this.percentage = percentage;
	}

	public float getPercentage() {
		return percentage;
	}
}
