// Part of a stand-in for the 2D engine (no drawing): hands the view's touches to the delegates.
package org.cocos2d.events;

import java.util.ArrayList;
import java.util.Comparator;

import android.view.MotionEvent;

public class CCTouchDispatcher {
	private static final CCTouchDispatcher instance = new CCTouchDispatcher();

	private static final class Handler {
		final CCTouchDelegateProtocol delegate;
		final int priority;
		final boolean swallows;
		final long order;

		Handler(CCTouchDelegateProtocol delegate, int priority, boolean swallows, long order) {
			this.delegate = delegate;
			this.priority = priority;
			this.swallows = swallows;
			this.order = order;
		}
	}

	// priority ascending; equal priority: the most recently added first
	private static final Comparator<Handler> ORDER = new Comparator<Handler>() {
		public int compare(Handler a, Handler b) {
			if (a.priority != b.priority) {
				return a.priority < b.priority ? -1 : 1;
			}
			return Long.compare(b.order, a.order);
		}
	};

	private final ArrayList<Handler> targeted = new ArrayList<Handler>();
	private final ArrayList<Handler> standard = new ArrayList<Handler>();
	// the targeted handlers that claimed the current touch
	private final ArrayList<Handler> claimed = new ArrayList<Handler>();
	private boolean swallowed;
	private long counter;

	private CCTouchDispatcher() {
	}

	public static CCTouchDispatcher sharedDispatcher() {
		return instance;
	}

	public synchronized void addTargetedDelegate(CCTouchDelegateProtocol d, int priority, boolean swallowsTouches) {
		removeDelegate(d);
		insert(targeted, new Handler(d, priority, swallowsTouches, counter++));
	}

	public synchronized void addStandardDelegate(CCTouchDelegateProtocol d, int priority) {
		removeDelegate(d);
		insert(standard, new Handler(d, priority, false, counter++));
	}

	private static void insert(ArrayList<Handler> list, Handler h) {
		int i = 0;
		while (i < list.size() && ORDER.compare(list.get(i), h) <= 0) {
			i++;
		}
		list.add(i, h);
	}

	public synchronized void removeDelegate(CCTouchDelegateProtocol d) {
		remove(targeted, d);
		remove(standard, d);
		remove(claimed, d);
	}

	private static void remove(ArrayList<Handler> list, CCTouchDelegateProtocol d) {
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).delegate == d) {
				list.remove(i);
			}
		}
	}

	public void dispatch(MotionEvent e) {
		int action = e.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			ArrayList<Handler> list;
			synchronized (this) {
				claimed.clear();
				swallowed = false;
				list = new ArrayList<Handler>(targeted);
			}
			for (Handler h : list) {
				if (!isRegistered(targeted, h)) {
					continue;
				}
				if (h.delegate.ccTouchesBegan(e)) {
					synchronized (this) {
						if (isRegistered(targeted, h)) {
							claimed.add(h);
						}
					}
					if (h.swallows) {
						swallowed = true;
						break;
					}
				}
			}
			if (!swallowed) {
				toStandard(e, action);
			}
			return;
		}
		if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP
				&& action != MotionEvent.ACTION_CANCEL) {
			return; // second fingers are ignored
		}
		ArrayList<Handler> list;
		boolean swallowedNow;
		synchronized (this) {
			list = new ArrayList<Handler>(claimed);
			swallowedNow = swallowed;
			if (action != MotionEvent.ACTION_MOVE) {
				claimed.clear();
				swallowed = false;
			}
		}
		for (Handler h : list) {
			if (isRegistered(targeted, h)) {
				send(h.delegate, e, action);
			}
		}
		if (!swallowedNow) {
			toStandard(e, action);
		}
	}

	private void toStandard(MotionEvent e, int action) {
		ArrayList<Handler> list;
		synchronized (this) {
			list = new ArrayList<Handler>(standard);
		}
		for (Handler h : list) {
			if (isRegistered(standard, h)) {
				send(h.delegate, e, action);
			}
		}
	}

	private synchronized boolean isRegistered(ArrayList<Handler> list, Handler h) {
		return list.contains(h);
	}

	private static void send(CCTouchDelegateProtocol d, MotionEvent e, int action) {
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			d.ccTouchesBegan(e);
			break;
		case MotionEvent.ACTION_MOVE:
			d.ccTouchesMoved(e);
			break;
		case MotionEvent.ACTION_UP:
			d.ccTouchesEnded(e);
			break;
		default:
			d.ccTouchesCancelled(e);
			break;
		}
	}
}
