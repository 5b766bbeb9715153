// Part of a stand-in for the 2D engine (no drawing): a scene, the root of what is shown.
package org.cocos2d.nodes;

public class CCScene extends CCNode {
	public CCScene() {
		setAnchorPoint(0.5f, 0.5f);
	}

	public static CCScene node() {
		return new CCScene();
	}
}
