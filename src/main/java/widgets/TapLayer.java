package widgets;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;

// A layer that takes taps in its box grown by the margins: a touch down there presses it, and the
// touch up inside calls onTap.
abstract class TapLayer extends CCLayer {
	float marginX, marginY;
	private boolean pressed;

	TapLayer() {
		setAnchorPoint(0, 0);
		isTouchEnabled_ = true;
	}

	abstract void onTap();

	@Override
	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, 0, true);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		if (!isTouchEnabled_ || !WidgetUtil.canTouch(this) || !WidgetUtil.hit(this, event, marginX, marginY)) {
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
		if (WidgetUtil.hit(this, event, marginX, marginY)) {
			onTap();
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
