/*
 * Tests CountdownTimer with the test class as its listener: `onTimerTick` records the type and
 * remaining time, and the time-out and visibility callbacks append to `events`. `timer()` starts
 * the app to the home screen, adds the shared timer to the scene and registers the listener.
 */
package bet.ui;

import static big.game.group.AppHarness.*;
import static org.junit.Assert.*;

import big.game.group.GameConfig;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerTest implements TimerListener {
	private final List<Float> ticks = new ArrayList<>();
	private final List<String> events = new ArrayList<>();
	/**
	 * -2 marks that no tick has arrived yet.
	 */
	private int tickType = -2;

	public void onTimerTick(int type, float remaining) {
		tickType = type;
		ticks.add(remaining);
	}

	public void onTimeOut(int type) {
		events.add("timeout " + type);
	}

	public void onTimerVisible(boolean visible) {
		events.add("visible " + visible);
	}

	// The timer on the screen showing, this test listening.
	private CountdownTimer timer() throws Exception {
		startToHome();
		CountdownTimer timer = CountdownTimer.getInstance();
		GameConfig.currentScene.addChild(timer);
		CountdownTimer.registerListener(this);
		return timer;
	}

	@Test
	public void ticksEachFrameThenTimesOutOnce() throws Exception {
		CountdownTimer timer = timer();
		timer.start(5, 1);
		// A repeated start must not add a second tick per frame, which the 1/60 step check below
		// would catch.
		timer.start(5, 1);
		frames(500);
		assertEquals(5, tickType);
		assertTrue(ticks.size() >= 25);
		for (int i = 1; i < ticks.size(); i++) {
			assertEquals("one tick a frame", 1 / 60f, ticks.get(i - 1) - ticks.get(i), 0.0001f);
		}
		float last = ticks.get(ticks.size() - 1);
		// About 30 ticks of 1/60 from 1 s leave about 0.5.
		assertTrue("remaining " + last, last > 0.4f && last < 0.6f);
		assertTrue(events.isEmpty());
		frames(1000);
		assertEquals(List.of("timeout 5"), events);
		// After the single time-out, no further ticks arrive.
		int count = ticks.size();
		frames(200);
		assertEquals(count, ticks.size());
	}

	// stop(): once, only while running; a start at 0 times out on its first frame with no tick.
	@Test
	public void stopAndTimeoutBranches() throws Exception {
		CountdownTimer timer = timer();
		timer.start(2, 10);
		frames(100);
		timer.stop();
		int count = ticks.size();
		assertTrue(count > 0);
		timer.stop();
		frames(200);
		assertEquals(count, ticks.size());
		// A stop while running reports `visible false` once; the second stop adds nothing.
		assertEquals(List.of("visible false"), events);
		events.clear();
		timer.start(3, 0);
		frames(200);
		// A start at 0 gives a time-out with no tick.
		assertEquals(count, ticks.size());
		assertEquals(List.of("timeout 3"), events);
		timer.stop();
		assertEquals("no stop after a time-out", List.of("timeout 3"), events);
		timer.start(3, 1);
		frames(100);
		// The new start sets the type again, so the ticks report 3.
		assertEquals("type set again after the time-out reset it", 3, tickType);
		assertTrue(ticks.size() > count);
	}
}
