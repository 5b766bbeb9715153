// Part of a stand-in for the 2D engine (no drawing): makes the node visible.
package org.cocos2d.actions.instant;

public class CCShow extends CCInstantAction {
	private CCShow() {
	}

	public static CCShow action() {
		return new CCShow();
	}

	@Override
	public void update(float t) {
		getTarget().setVisible(true);
	}
}
