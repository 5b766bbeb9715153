// Part of a stand-in for the 2D engine (no drawing): an action spread over its duration.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCFiniteTimeAction {
	private float elapsed;

	protected CCIntervalAction(float duration) {
		super(duration);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		elapsed = 0;
	}

	@Override
	public void step(float dt) {
		elapsed += dt;
		float d = getDuration();
		update(d <= 0 ? 1 : Math.min(1, elapsed / d));
	}

	@Override
	public boolean isDone() {
		return elapsed >= getDuration();
	}
}
