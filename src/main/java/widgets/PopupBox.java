/*
 * Shows a modal box over the whole window: the constructor builds a dimming mask, a background, a
 * title and a close button, and `setPanel` adds one content node, re-running `layout` each time.
 * `layout` grows the frame from the background size to fit the panel, then places the title, the
 * close button and the panel from the frame's top edge. `showPopup` attaches the box at z 90, and
 * `hidePopup` detaches it and then reports to the optional closed callback. While running, it
 * claims touches through its own dispatcher registration.
 */
package widgets;

import android.view.MotionEvent;

import java.lang.reflect.Method;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

// A modal box over the whole screen: a dimming mask, a background, a title, a close button and
// the panel (a direct child). It takes every touch its own children do not take first.
public class PopupBox extends CCLayer {
	/**
	 * Z order used in the parent by `showPopup`, to sit above its other children.
	 */
	private static final int Z = 90;
	/**
	 * Height of the title band kept at the top of the frame, above the panel.
	 */
	private static final float TITLE_HEIGHT = 30;
	private static final float PADDING = 10;

	private final CCSprite background;
	private final CCLabel titleLabel;
	private final MenuButton closeButton;
	private CCNode panel;
	/**
	 * Set together with `closedCallback` by `setClosedBoxTarget`; a null callback (method not
	 * found) makes `hidePopup` report to no one.
	 */
	private Object closedTarget;
	private Method closedCallback;
	private float frameWidth, frameHeight;

	public PopupBox() {
		// The box is as big as the window, so its own coordinates match the screen's and the mask
		// covers everything.
		CGSize win = CCDirector.sharedDirector().winSize();
		setAnchorPoint(0, 0);
		setPosition(0, 0);
		setContentSize(CGSize.make(win.width, win.height));
		// Alpha 130 of 255 lets the scene show through darkened.
		CCColorLayer mask = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 130), win.width, win.height);
		mask.setPosition(0, 0);
		addChild(mask);
		background = CCSprite.sprite("popup_bg.png");
		background.setAnchorPoint(0.5f, 0.5f);
		background.setPosition(win.width / 2, win.height / 2);
		addChild(background);
		titleLabel = CCLabel.makeLabel("", "Arial-BoldMT", 16);
		titleLabel.setColor(ccColor3B.ccc3(255, 255, 255));
		titleLabel.setAnchorPoint(0.5f, 0.5f);
		// z 2 keeps the title and close button above the panel, which is added at z 1.
		addChild(titleLabel, 2);
		closeButton = new MenuButton("close_box.png", 1);
		closeButton.setTouchMargin(5, 5);
		closeButton.setTouchSwallow(true);
		closeButton.setClickTarget(this, "onCloseClick");
		addChild(closeButton, 2);
		// With no panel yet, the frame is just the background size.
		layout();
	}

	// The panel is centred in the frame below the title; the frame grows to hold it.
	public void setPanel(CCNode panel) {
		// Removed without cleanup, so the old panel can be handed back or shown elsewhere.
		if (this.panel != null) {
			removeChild(this.panel, false);
		}
		this.panel = panel;
		if (panel != null) {
			// Detached from any earlier parent first, so a node taken from elsewhere can still be
			// added here.
			panel.removeFromParentAndCleanup(false);
			// Anchor at the lower-left, so the position `layout` gives is the panel's corner.
			panel.setAnchorPoint(0, 0);
			addChild(panel, 1);
		}
		layout();
	}

	public void setTitle(String title) {
		titleLabel.setString(title == null ? "" : title);
	}

	public void setClosedBoxTarget(Object target, String selector) {
		closedTarget = target;
		closedCallback = WidgetUtil.findCallback(target, selector);
	}

	public void showPopup(CCNode parent) {
		// Detaching first means a second call, or a call with another parent, moves the box rather
		// than adding it twice.
		removeFromParentAndCleanup(false);
		parent.addChild(this, Z);
	}

	public void hidePopup() {
		removeFromParentAndCleanup(false);
		// The callback runs after the box is detached, with the box as sender.
		WidgetUtil.call(closedTarget, closedCallback, this);
	}

	public void onCloseClick(Object sender) {
		hidePopup();
	}

	private void layout() {
		CGSize win = getContentSize();
		CGSize bg = background.getContentSize();
		CGSize p = panel == null ? CGSize.make(0, 0) : panel.getContentSize();
		// Example: background 300x200 and panel 250x180 give width max(300, 270) = 300 and height
		// max(200, 180+30+20) = 230.
		frameWidth = Math.max(bg.width, p.width + 2 * PADDING);
		frameHeight = Math.max(bg.height, p.height + TITLE_HEIGHT + 2 * PADDING);
		float cx = win.width / 2, cy = win.height / 2;
		float frameTop = cy + frameHeight / 2;
		titleLabel.setPosition(cx, frameTop - TITLE_HEIGHT / 2);
		CGSize close = closeButton.getContentSize();
		// Places the button flush against the frame's top-right corner.
		closeButton.setPosition(cx + frameWidth / 2 - close.width, frameTop - close.height);
		if (panel != null) {
			// The panel's top sits PADDING below the title band; with cy 160 and height 230,
			// frameTop 275 gives y 275-30-10-180 = 55.
			panel.setPosition(cx - p.width / 2, frameTop - TITLE_HEIGHT - PADDING - p.height);
		}
	}

	// Registered before the children, so at the same priority every child is asked first.
	@Override
	public void onEnter() {
		// Priority 0 with swallowing, so a touch claimed here goes no further.
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, 0, true);
		super.onEnter();
	}

	@Override
	public void onExit() {
		super.onExit();
		CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Claims every touch that starts while the box is running, so nothing behind the popup
		// reacts.
		return isRunning();
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		return true;
	}
}
