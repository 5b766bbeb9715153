// Part of a stand-in for the 2D engine (no drawing): an action with a duration.
package org.cocos2d.actions;

public abstract class CCFiniteTimeAction extends CCAction {
	private final float duration;

	protected CCFiniteTimeAction(float duration) {
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}

	// applies the action at time fraction t (0..1); sequences and eases drive this directly
	public void update(float t) {
	}
}
