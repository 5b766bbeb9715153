// Part of a stand-in for the 2D engine (no drawing): scales a node to a value over time.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
	private final float endScale;
	private float startScale;

	private CCScaleTo(float d, float s) {
		super(d);
		endScale = s;
	}

	public static CCScaleTo action(float d, float s) {
		return new CCScaleTo(d, s);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		startScale = node.getScale();
	}

	@Override
	public void update(float t) {
		getTarget().setScale(startScale + (endScale - startScale) * t);
	}
}
