// Part of a stand-in for the 2D engine (no drawing): moves a node to a point over time.
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
	private final float endX, endY;
	private float startX, startY;

	private CCMoveTo(float d, CGPoint p) {
		super(d);
		endX = p.x;
		endY = p.y;
	}

	public static CCMoveTo action(float d, CGPoint p) {
		return new CCMoveTo(d, p);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		CGPoint p = node.getPosition();
		startX = p.x;
		startY = p.y;
	}

	@Override
	public void update(float t) {
		getTarget().setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
	}
}
