// Part of a stand-in for the 2D engine (no drawing): makes the node invisible.
package org.cocos2d.actions.instant;

public class CCHide extends CCInstantAction {
	private CCHide() {
	}

	public static CCHide action() {
		return new CCHide();
	}

	@Override
	public void update(float t) {
		getTarget().setVisible(false);
	}
}
