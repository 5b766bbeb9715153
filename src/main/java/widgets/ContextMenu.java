package widgets;

import android.view.MotionEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

// A drop-down list of items under the title bar's right end, hidden until toggled.
public class ContextMenu extends TapLayer {
	private static final float ROW_HEIGHT = 30;
	private static final float PADDING = 10;
	// height of the title bar the menu hangs from
	private static final float TOP_BAR = 38;

	private final ArrayList<Integer> ids = new ArrayList<Integer>();
	private final ArrayList<String> texts = new ArrayList<String>();
	public int selectedId = -1;
	private Object target;
	private Method callback;

	public ContextMenu() {
		setVisible(false);
	}

	public void addItem(int id, String text) {
		ids.add(id);
		texts.add(text);
	}

	public void setClickTarget(Object target, String selector) {
		this.target = target;
		callback = WidgetUtil.findCallback(target, selector);
	}

	// Builds the rows for the items added so far and places the menu.
	public void onActivate() {
		removeAllChildren(true);
		ArrayList<CCLabel> labels = new ArrayList<CCLabel>();
		float width = 0;
		for (String text : texts) {
			CCLabel label = CCLabel.makeLabel(text, "Arial-BoldMT", 14);
			label.setColor(ccColor3B.ccc3(255, 255, 255));
			labels.add(label);
			width = Math.max(width, label.getContentSize().width);
		}
		width += 2 * PADDING;
		float height = ROW_HEIGHT * labels.size();
		setContentSize(CGSize.make(width, height));
		CCColorLayer background = CCColorLayer.node(ccColor4B.ccc4(20, 20, 20, 220), width, height);
		background.setPosition(0, 0);
		addChild(background);
		for (int i = 0; i < labels.size(); i++) {
			CCLabel label = labels.get(i);
			label.setAnchorPoint(0, 0.5f);
			label.setPosition(PADDING, height - (i + 0.5f) * ROW_HEIGHT);
			addChild(label, 1);
		}
		CGSize win = CCDirector.sharedDirector().winSize();
		setPosition(win.width - width - 2, win.height - TOP_BAR - height);
	}

	public void onToggleMenu(Object sender) {
		setVisible(!getVisible());
	}

	// the row under the point, or -1
	private int rowAt(MotionEvent event) {
		CGPoint p = WidgetUtil.touchPoint(this, event);
		if (!WidgetUtil.inBox(this, p, 0, 0)) {
			return -1;
		}
		int row = (int) ((getContentSize().height - p.y) / ROW_HEIGHT);
		return row >= 0 && row < ids.size() ? row : -1;
	}

	// While shown, the menu takes every touch before the screen: a tap on an item picks it, a tap
	// elsewhere only closes the menu.
	@Override
	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, -100, true);
	}

	@Override
	boolean takes(MotionEvent event) {
		return true;
	}

	@Override
	void onTap(MotionEvent event) {
		int row = rowAt(event);
		setVisible(false);
		if (row >= 0) {
			selectedId = ids.get(row);
			WidgetUtil.call(target, callback, this);
		}
	}
}
