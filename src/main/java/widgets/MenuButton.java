/*
 * A button node that can have an optional image sprite and a centred title label. A completed tap
 * runs click, which scales the button up and back, then calls the target method found by
 * setClickTarget, passing the button. The touch priority and swallow setting go into the
 * dispatcher registration, and setters re-register a running button so that changes apply at once.
 */
package widgets;

import android.view.MotionEvent;
import java.lang.reflect.Method;

import org.cocos2d.actions.CCAction;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

// An image with an optional centred title; a completed tap calls the click target with the button.
public class MenuButton extends TapLayer {
	protected CCSprite image;
	private CCLabel titleLabel;
	private String titleFont = "Arial-BoldMT";
	private float titleSize = 14;
	private ccColor3B titleColor = ccColor3B.ccc3(255, 255, 255);
	private Object target;
	private Method callback;
	/**
	 * The defaults are priority 0 and no swallowing, until the setters change them.
	 */
	private int priority;
	private boolean swallow;
	protected boolean animated = true;
	private CCAction pulse;
	private float restScale = 1;

	// mode is kept for the callers' signature; every caller passes 1
	public MenuButton(String image, int mode) {
		// With no image, the content size is left as it is. AvatarButton passes null and sets the
		// size from its view.
		if (image != null) {
			this.image = CCSprite.sprite(image);
			this.image.setAnchorPoint(0, 0);
			this.image.setPosition(0, 0);
			addChild(this.image);
			setContentSize(this.image.getContentSize());
		}
	}

	public void setClickTarget(Object target, String selector) {
		this.target = target;
		callback = WidgetUtil.findCallback(target, selector);
	}

	public void setTitle(String text) {
		setTitle(text, titleFont, titleSize, titleColor);
	}

	public void setTitle(String text, String font, float size, ccColor3B color) {
		titleFont = font;
		titleSize = size;
		titleColor = color;
		// The old label is removed first, so the button never shows two titles.
		if (titleLabel != null) {
			removeChild(titleLabel, true);
		}
		titleLabel = CCLabel.makeLabel(text == null ? "" : text, font, size);
		titleLabel.setColor(color);
		titleLabel.setAnchorPoint(0.5f, 0.5f);
		// The title is centred on the current content size, which the constructor's image sets.
		titleLabel.setPosition(getContentSize().width / 2, getContentSize().height / 2);
		addChild(titleLabel, 1);
	}

	public String getTitle() {
		return titleLabel == null ? "" : titleLabel.getString();
	}

	public void setTitleColor(ccColor3B color) {
		titleColor = color;
		if (titleLabel != null) {
			titleLabel.setColor(color);
		}
	}

	public void setTouchMargin(float x, float y) {
		marginX = x;
		marginY = y;
	}

	public void setTouchPriority(int priority) {
		this.priority = priority;
		reRegister();
	}

	public void setTouchSwallow(boolean swallow) {
		this.swallow = swallow;
		reRegister();
	}

	/**
	 * The dispatcher keeps the priority and swallow of the registration, so a running button must
	 * be removed and added again. A button that is not running picks up the new values when it
	 * next registers.
	 */
	private void reRegister() {
		if (isRunning() && isTouchEnabled_) {
			CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
			registerWithTouchDispatcher();
		}
	}

	@Override
	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, priority, swallow);
	}

	// What a completed tap does: the press pulse, then the click target.
	public void click() {
		if (animated) {
			// Taking the rest scale only when no pulse is running stops a tap during a pulse from
			// keeping a scale that is too large. With a rest scale of 1, a tap at 1.1 would
			// otherwise pulse to 1.265 and stay at 1.1.
			if (pulse == null || pulse.isDone()) {
				restScale = getScale();
			}
			// This stops every action on the button, not only an earlier pulse.
			stopAllActions();
			setScale(restScale);
			pulse = CCSequence.actions(CCScaleTo.action(0.08f, restScale * 1.15f), CCScaleTo.action(0.08f, restScale));
			runAction(pulse);
		}
		// The target is called at once, without waiting for the pulse, and also when animated is
		// false.
		WidgetUtil.call(target, callback, this);
	}

	@Override
	void onTap(MotionEvent event) {
		click();
	}
}
