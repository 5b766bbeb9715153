// Part of a stand-in for the 2D engine (no drawing): runs actions one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
	private final CCFiniteTimeAction[] actions;
	private final float[] starts;
	private int current;
	private boolean currentStarted;

	private CCSequence(CCFiniteTimeAction[] actions, float[] starts, float duration) {
		super(duration);
		this.actions = actions;
		this.starts = starts;
	}

	public static CCSequence actions(CCFiniteTimeAction... list) {
		float[] starts = new float[list.length];
		float total = 0;
		for (int i = 0; i < list.length; i++) {
			starts[i] = total;
			total += list[i].getDuration();
		}
		return new CCSequence(list.clone(), starts, total);
	}

	@Override
	public void start(CCNode node) {
		super.start(node);
		current = 0;
		currentStarted = false;
	}

	// each action is started when its turn comes and finished (update(1)) before the next starts
	@Override
	public void update(float t) {
		float time = t >= 1 ? Float.POSITIVE_INFINITY : t * getDuration();
		while (current < actions.length) {
			CCFiniteTimeAction a = actions[current];
			if (time < starts[current]) {
				break;
			}
			if (!currentStarted) {
				currentStarted = true;
				a.start(getTarget());
			}
			float d = a.getDuration();
			if (time >= starts[current] + d) {
				currentStarted = false;
				current++;
				a.update(1);
				a.stop();
			} else {
				a.update((time - starts[current]) / d);
				break;
			}
		}
	}

	@Override
	public void stop() {
		if (currentStarted && current < actions.length) {
			currentStarted = false;
			actions[current].stop();
		}
		super.stop();
	}
}
