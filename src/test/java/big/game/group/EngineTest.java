/*
 * Exercises the cocos2d engine under Robolectric. It checks that a tap on the login screen reaches
 * the right button, the order in which the touch dispatcher asks targeted delegates and how
 * swallowing works, a sequence action that ends in a named callback, and a scheduled selector.
 * Time advances only through AppHarness.frames, and the frame rate per looper millisecond varies,
 * so the timing checks assert ranges rather than exact counts. The sequence test and its done
 * callback share the calls and node fields.
 */
package big.game.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import java.util.ArrayList;
import java.util.List;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.events.CCTouchDelegateProtocol;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	// The login panel (330x260) is centred on the 480x320 screen: its corner is at (75, 30); the
	// register button (105x34) sits at (155, 80) in it, the login button ends at x 145.
	@Test
	public void tapAtRegisterButtonReachesItsTarget() throws Exception {
		LoginScene login = AppHarness.startToLogin();
		// Screen x 225 minus the panel corner 75 gives panel x 150, which lies past the login
		// button's end at 145 and before the register button's start at 155. Screen y 127 gives
		// panel y 97, so this tap should hit no button.
		AppHarness.tapAt(225, 127); // the gap between the two buttons
		// Frames are played so that any panel switch the tap started has time to run before
		// visibility is read.
		AppHarness.frames(1000);
		assertFalse(login.registerPanel.getVisible());
		// Panel x 207 and panel y 97 fall inside the register button, which spans x 155 to 260 and
		// y 80 to 114.
		AppHarness.tapAt(282, 127);
		AppHarness.frames(1000);
		assertTrue(login.registerPanel.getVisible());
		assertFalse(login.loginPanel.getVisible());
	}

	/**
	 * Appends its name and the event to a shared log so the test can read the order of calls. The
	 * claims field sets ccTouchesBegan's result, which the dispatcher reads as whether this
	 * delegate takes the touch.
	 */
	static class Delegate implements CCTouchDelegateProtocol {
		final String name;
		final List<String> log;
		boolean claims = true;

		Delegate(String name, List<String> log) {
			this.name = name;
			this.log = log;
		}

		public boolean ccTouchesBegan(MotionEvent e) {
			log.add(name + " began");
			return claims;
		}

		public boolean ccTouchesMoved(MotionEvent e) {
			return true;
		}

		public boolean ccTouchesEnded(MotionEvent e) {
			log.add(name + " ended");
			return true;
		}

		public boolean ccTouchesCancelled(MotionEvent e) {
			return true;
		}
	}

	@Test
	public void lowerPriorityAskedFirstAndASwallowingClaimKeepsTheTouch() throws Exception {
		AppHarness.start(null);
		List<String> log = new ArrayList<>();
		Delegate swallower = new Delegate("swallower", log), last = new Delegate("last", log),
				first = new Delegate("first", log);
		CCTouchDispatcher d = CCTouchDispatcher.sharedDispatcher();
		// The test asks in order first (-3000), swallower (-2000), last (-1000), the lowest value
		// first. Because first does not swallow, the touch still reaches swallower, which claims
		// and swallows it, so last never sees it.
		d.addTargetedDelegate(swallower, -2000, true);
		d.addTargetedDelegate(last, -1000, true);
		d.addTargetedDelegate(first, -3000, false);
		AppHarness.tapAt(460, 200);
		assertEquals("[first began, swallower began, first ended, swallower ended]", log.toString());
		log.clear();
		swallower.claims = false;
		AppHarness.tapAt(460, 200);
		// With claims false, swallower's began is still logged but it does not take the touch, so
		// last is asked and takes it. Ended goes only to the delegates that claimed the touch,
		// which is why "swallower ended" is absent.
		assertEquals("[first began, swallower began, last began, first ended, last ended]", log.toString());
		// Removes the delegates so they do not remain in the shared dispatcher.
		d.removeDelegate(swallower);
		d.removeDelegate(last);
		d.removeDelegate(first);
	}

	private final List<Float> calls = new ArrayList<>();
	private CCNode node;

	/**
	 * Called by name through CCCallFunc, and records the node's scale at the moment the sequence
	 * reaches it.
	 */
	public void done() {
		calls.add(node.getScale());
	}

	// 60 frames of 1/60 s are played every 960 to 1200 ms of looper time.
	@Test
	public void sequenceCallsItsCallFuncAfterThePrecedingActions() throws Exception {
		AppHarness.start(null);
		node = CCNode.node();
		node.runAction(CCSequence.actions(CCDelayTime.action(0.3f), CCScaleTo.action(0.3f, 2),
				CCCallFunc.action(this, "done")));
		// 400 ms is about 20 to 25 frames, or 0.33 to 0.42 s of game time. That is past the 0.3 s
		// delay but inside the 0.3 s scale, so the scale lies between 1 and 2 and done has not run
		// yet.
		AppHarness.frames(400);
		assertTrue(calls.isEmpty());
		assertTrue(node.getScale() > 1 && node.getScale() < 2);
		// 800 ms in total is 0.67 to 0.83 s of game time, which is past both 0.3 s steps, so done
		// ran once and saw a scale of 2.
		AppHarness.frames(400);
		assertEquals("[2.0]", calls.toString());
	}

	public static class Ticker extends CCNode {
		public final List<Float> dts = new ArrayList<>();

		/**
		 * Reached by name through schedule, and keeps each dt it is given.
		 */
		public void step(float dt) {
			dts.add(dt);
		}
	}

	@Test
	public void scheduledSelectorRunsEachIntervalUntilUnscheduled() throws Exception {
		AppHarness.start(null);
		Ticker t = new Ticker();
		t.schedule("step", 0.2f);
		// 1000 ms is about 0.83 to 1.04 s of game time, so a 0.2 s interval fires about 4 or 5
		// times; the bound of 3 to 5 leaves slack.
		AppHarness.frames(1000);
		assertTrue(t.dts.toString(), t.dts.size() >= 3 && t.dts.size() <= 5);
		for (float dt : t.dts) {
			// Each dt may differ from 0.2 by up to one 1/60 s frame, since intervals are measured
			// in whole frames.
			assertEquals(0.2f, dt, 1 / 60f);
		}
		t.unschedule("step");
		int n = t.dts.size();
		AppHarness.frames(500);
		assertEquals(n, t.dts.size());
	}
}
