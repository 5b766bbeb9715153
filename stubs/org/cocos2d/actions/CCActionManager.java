// Part of a stand-in for the 2D engine (no drawing): steps the running actions each frame.
package org.cocos2d.actions;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

public class CCActionManager {
	private static final CCActionManager instance = new CCActionManager();

	private final ArrayList<CCAction> actions = new ArrayList<CCAction>();

	private CCActionManager() {
	}

	public static CCActionManager sharedManager() {
		return instance;
	}

	/**
	 * Takes no paused flag, unlike cocos2d's addAction(action, target, paused), so an added action
	 * is stepped on every later tick; adding one already running restarts it.
	 */
	public void addAction(CCAction action, CCNode target) {
		synchronized (this) {
			removeSame(action);
		}
		action.start(target);
		synchronized (this) {
			actions.add(action);
		}
	}

	public void removeAllActions(CCNode target) {
		ArrayList<CCAction> removed = new ArrayList<CCAction>();
		synchronized (this) {
			for (int i = actions.size() - 1; i >= 0; i--) {
				if (actions.get(i).getTarget() == target) {
					removed.add(0, actions.remove(i));
				}
			}
		}
		for (CCAction a : removed) {
			a.stop();
		}
	}

	// actions removed by a callback during the tick are not stepped again
	public void tick(float dt) {
		ArrayList<CCAction> copy;
		synchronized (this) {
			copy = new ArrayList<CCAction>(actions);
		}
		for (CCAction a : copy) {
			if (!contains(a)) {
				continue;
			}
			a.step(dt);
			if (a.isDone()) {
				boolean wasThere;
				synchronized (this) {
					wasThere = removeSame(a);
				}
				if (wasThere) {
					a.stop();
				}
			}
		}
	}

	private synchronized boolean contains(CCAction a) {
		for (CCAction x : actions) {
			if (x == a) {
				return true;
			}
		}
		return false;
	}

	private boolean removeSame(CCAction a) {
		for (int i = 0; i < actions.size(); i++) {
			if (actions.get(i) == a) {
				actions.remove(i);
				return true;
			}
		}
		return false;
	}
}
