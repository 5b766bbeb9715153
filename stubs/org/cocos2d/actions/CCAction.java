// Part of a stand-in for the 2D engine (no drawing): an action run on a node by the action manager.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	private CCNode target;

	// (re)starts the action on the node
	public void start(CCNode node) {
		target = node;
	}

	public abstract void step(float dt);

	public abstract boolean isDone();

	public void stop() {
	}

	public CCNode getTarget() {
		return target;
	}
}
