package widgets;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;

// A layer that takes taps: a touch down where it takes touches presses it, and the touch up there
// calls onTap. By default it takes those in its box grown by the margins.
abstract class TapLayer extends CCLayer {
	float marginX, marginY;
	private boolean pressed;

	TapLayer() {
		setAnchorPoint(0, 0);
		isTouchEnabled_ = true;
	}

	abstract void onTap(MotionEvent event);

	boolean takes(MotionEvent event) {
		return WidgetUtil.hit(this, event, marginX, marginY);
	}

	@Override
	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, 0, true);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		if (!isTouchEnabled_ || !WidgetUtil.canTouch(this) || !takes(event)) {
			return false;
		}
		pressed = true;
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		return pressed;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		if (!pressed) {
			return false;
		}
		pressed = false;
		if (takes(event)) {
			onTap(event);
		}
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		boolean was = pressed;
		pressed = false;
		return was;
	}
}
