/*
 * Keeps one shared countdown, driven each frame by the cocos2d scheduler, and passes its progress
 * to registered TimerListener objects. start sets the remaining seconds and the timer type, then
 * schedules update. update subtracts the frame delta and sends onTimerTick while time is left, or
 * onTimeOut once the time drops below zero, and then marks itself stopped. stop ends a running
 * countdown early and sends onTimerVisible(false) instead of a timeout.
 */
package bet.ui;

import java.util.ArrayList;
import org.cocos2d.layers.CCLayer;

public class CountdownTimer extends CCLayer {

	private float remaining;
	private int timerType;
	private boolean stopped = true;
	private ArrayList<TimerListener> listeners;

	// singleton
	private static CountdownTimer instance = null;

	private CountdownTimer() {
		listeners = new ArrayList<TimerListener>();
	}

	public static CountdownTimer getInstance() {
		if (instance == null) {
			instance = new CountdownTimer();
		}
		return instance;
	}

	// -------------------------------------------------
	// register listener
	// -------------------------------------------------
	public static void registerListener(TimerListener listener) {
		getInstance().listeners.add(listener);
	}

	public static void removeListener(TimerListener listener) {
		getInstance().listeners.remove(listener);
	}

	// -------------------------------------------------
	// method to be used with node
	// -------------------------------------------------
	public void clearInstance() {
		this.removeAllChildren(true);
		listeners.clear();
	}

	public void start(int timerType, int remaining) {
		// Unscheduling first means a restart never leaves two update callbacks running.
		unschedule("update");
		this.stopped = false;
		this.remaining = remaining;
		if (this.timerType != timerType) {
			this.timerType = timerType;
		}
		schedule("update");
	}

	public void stop() {		
		if (stopped == false) {
			unschedule("update");
			stopped = true;
			remaining = 0;

			if (listeners.isEmpty()) {
				return;
			}

			// notify onVisible
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).onTimerVisible(false);
			}
		}

	}

	public void update(float delta) {
		remaining -= delta;
		if (stopped)
			return;
		if (remaining < 0) {
			// time out
			// notify to listeners
			if (!listeners.isEmpty()) {
				for (int i = 0; i < listeners.size(); i++) {
					listeners.get(i).onTimeOut(timerType);
				}
			}

			// reset timerType
			timerType = -1;
			// update stays scheduled after a timeout but returns at the stopped check; the next
			// start unschedules it before scheduling again.
			stopped = true;
		} else {
			// timer running
			// notice listeners to update ui
			if (!listeners.isEmpty()) {
				for (int i = 0; i < listeners.size(); i++) {
					listeners.get(i).onTimerTick(timerType,
							remaining);
				}
			}
		}
	}
}
