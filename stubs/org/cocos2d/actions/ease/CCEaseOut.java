// Part of a stand-in for the 2D engine (no drawing): runs an action fast first, slow at the end.
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseOut extends CCIntervalAction {
	private final CCIntervalAction inner;
	private final float rate;

	private CCEaseOut(CCIntervalAction inner, float rate) {
		super(inner.getDuration());
		this.inner = inner;
		this.rate = rate;
	}

	public static CCEaseOut action(CCIntervalAction a, float rate) {
		return new CCEaseOut(a, rate);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		inner.start(node);
	}

	@Override
	public void update(float t) {
		inner.update((float) Math.pow(t, 1 / rate));
	}

	@Override
	public void stop() {
		inner.stop();
		super.stop();
	}
}
