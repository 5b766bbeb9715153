// Part of a stand-in for the 2D engine (no drawing): an action done at once.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCInstantAction extends CCFiniteTimeAction {
	private boolean done;

	protected CCInstantAction() {
		super(0);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		done = false;
	}

	@Override
	public void step(float dt) {
		if (!done) {
			done = true;
			update(1);
		}
	}

	@Override
	public boolean isDone() {
		return done;
	}
}
