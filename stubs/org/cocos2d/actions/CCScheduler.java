// Part of a stand-in for the 2D engine (no drawing): calls selector(float dt) methods each frame or interval.
package org.cocos2d.actions;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class CCScheduler {
	private static final CCScheduler instance = new CCScheduler();

	private static final class Entry {
		final Object target;
		final String selector;
		final Method method;
		final float interval;
		float elapsed;
		boolean alive = true;

		Entry(Object target, String selector, Method method, float interval) {
			this.target = target;
			this.selector = selector;
			this.method = method;
			this.interval = interval;
		}
	}

	private final ArrayList<Entry> entries = new ArrayList<Entry>();

	private CCScheduler() {
	}

	public static CCScheduler sharedScheduler() {
		return instance;
	}

	// replaces the same selector of the same target
	public void schedule(Object target, String selector, float interval) {
		Method m;
		try {
			m = target.getClass().getMethod(selector, float.class);
			m.setAccessible(true);
		} catch (NoSuchMethodException e) {
			System.err.println("warning: no public method " + selector + "(float) in " + target.getClass().getName());
			return;
		}
		synchronized (this) {
			remove(target, selector);
			entries.add(new Entry(target, selector, m, interval));
		}
	}

	public synchronized void unschedule(Object target, String selector) {
		remove(target, selector);
	}

	public synchronized void unscheduleAll(Object target) {
		remove(target, null);
	}

	private void remove(Object target, String selector) {
		for (int i = entries.size() - 1; i >= 0; i--) {
			Entry e = entries.get(i);
			if (e.target == target && (selector == null || e.selector.equals(selector))) {
				e.alive = false;
				entries.remove(i);
			}
		}
	}

	// each selector gets the time elapsed since its last call, once its interval has passed
	public void tick(float dt) {
		ArrayList<Entry> copy;
		synchronized (this) {
			copy = new ArrayList<Entry>(entries);
		}
		// No target is ever paused here, unlike cocos2d, whose scheduler skips the selectors of
		// paused targets; an entry unscheduled during this loop is skipped through its alive flag.
		for (Entry e : copy) {
			if (!e.alive) {
				continue;
			}
			e.elapsed += dt;
			if (e.elapsed < e.interval) {
				continue;
			}
			float elapsed = e.elapsed;
			e.elapsed = 0;
			try {
				e.method.invoke(e.target, elapsed);
			} catch (InvocationTargetException ex) {
				Throwable cause = ex.getTargetException();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			} catch (IllegalAccessException ex) {
				throw new RuntimeException(ex);
			}
		}
	}
}
