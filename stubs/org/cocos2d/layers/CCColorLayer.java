// Part of a stand-in for the 2D engine (no drawing): a layer filled with one colour.
package org.cocos2d.layers;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class CCColorLayer extends CCLayer {
	private final ccColor4B color;

	private CCColorLayer(ccColor4B color, float w, float h) {
		this.color = color;
		setContentSize(CGSize.make(w, h));
	}

	public static CCColorLayer node(ccColor4B color, float w, float h) {
		return new CCColorLayer(color, w, h);
	}

	public ccColor4B getColor() {
		return color;
	}
}
