package widgets;

import android.view.MotionEvent;

import java.lang.reflect.Method;
import java.util.Vector;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

// A vertical list of cells filling its container less the margins; a drag scrolls it, a tap on a
// cell selects it and calls the item-selected target with the panel.
public class ListPanel extends CCLayer {
	private static final float SPACING = 2;
	// a move farther than this turns the tap into a drag
	private static final float DRAG = 8;

	private final float left, bottom, right, top;
	protected int columns = 1;
	private final CCNode content = CCNode.node();
	private Vector items = new Vector();
	public Object selectedItem;
	private Object target;
	private Method callback;
	private float contentHeight;
	private float offset;
	private boolean tracking;
	private boolean dragging;
	private float startY, startOffset;
	private ListCell pressed;

	// margins in order: left, bottom, right, top
	public ListPanel(CCNode container, float left, float bottom, float right, float top) {
		this.left = left;
		this.bottom = bottom;
		this.right = right;
		this.top = top;
		setAnchorPoint(0, 0);
		setPosition(left, bottom);
		fitTo(container);
		content.setAnchorPoint(0, 0);
		addChild(content);
		isTouchEnabled_ = true;
	}

	private void fitTo(CCNode container) {
		CGSize s = container.getContentSize();
		setContentSize(CGSize.make(s.width - left - right, s.height - bottom - top));
	}

	public void setItemSelectedTarget(Object target, String selector) {
		this.target = target;
		callback = WidgetUtil.findCallback(target, selector);
	}

	public void setList(Vector list, CCNode container) {
		clearList(container);
		items = new Vector(list);
		for (Object o : items) {
			content.addChild((CCNode) o);
		}
		layout();
	}

	public Vector getListItem() {
		return items;
	}

	public void clearList(CCNode container) {
		content.removeAllChildren(true);
		items = new Vector();
		selectedItem = null;
		pressed = null;
		tracking = false;
		fitTo(container);
		layout();
	}

	// Lays the cells out again from the top and puts every cell back to its normal look.
	public void onActivate() {
		layout();
		for (Object o : items) {
			if (o instanceof ListCell) {
				((ListCell) o).resetState();
			}
		}
	}

	// rows from the top, `columns` cells per row, each row as tall as its tallest cell
	private void layout() {
		CGSize size = getContentSize();
		float columnWidth = size.width / columns;
		float y = 0;
		int n = items.size();
		for (int i = 0; i < n; i += columns) {
			float rowHeight = 0;
			for (int j = i; j < Math.min(n, i + columns); j++) {
				rowHeight = Math.max(rowHeight, ((CCNode) items.get(j)).getContentSize().height);
			}
			for (int j = i; j < Math.min(n, i + columns); j++) {
				CCNode cell = (CCNode) items.get(j);
				cell.setAnchorPoint(0, 0);
				cell.setPosition((j - i) * columnWidth, size.height - y - rowHeight);
			}
			y += rowHeight + SPACING;
		}
		contentHeight = n == 0 ? 0 : y - SPACING;
		scrollTo(0);
	}

	// Moves the cells up by off (clamped to the overflow) and shows only the cells in the area.
	private void scrollTo(float off) {
		float height = getContentSize().height;
		offset = Math.max(0, Math.min(off, contentHeight - height));
		content.setPosition(0, offset);
		for (Object o : items) {
			CCNode cell = (CCNode) o;
			float y = cell.getPosition().y + offset;
			cell.setVisible(y + cell.getContentSize().height > 0 && y < height);
		}
	}

	private ListCell cellAt(MotionEvent event) {
		for (Object o : items) {
			if (o instanceof ListCell) {
				ListCell cell = (ListCell) o;
				if (cell.getVisible() && WidgetUtil.hit(cell, event, 0, 0)) {
					return cell;
				}
			}
		}
		return null;
	}

	@Override
	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, 0, true);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		if (!WidgetUtil.canTouch(this)) {
			return false;
		}
		CGPoint p = WidgetUtil.touchPoint(this, event);
		if (!WidgetUtil.inBox(this, p, 0, 0)) {
			return false;
		}
		tracking = true;
		dragging = false;
		startY = p.y;
		startOffset = offset;
		pressed = cellAt(event);
		if (pressed != null) {
			pressed.onBeginSelect();
		}
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		if (!tracking) {
			return false;
		}
		float dy = WidgetUtil.touchPoint(this, event).y - startY;
		if (!dragging && Math.abs(dy) > DRAG) {
			dragging = true;
			if (pressed != null) {
				pressed.resetState();
				pressed = null;
			}
		}
		if (dragging) {
			scrollTo(startOffset + dy);
		}
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		if (!tracking) {
			return false;
		}
		tracking = false;
		ListCell cell = pressed;
		pressed = null;
		if (cell != null) {
			cell.onEndSelect();
			selectedItem = cell;
			for (Object o : items) {
				if (o instanceof ListItem) {
					((ListItem) o).selected = o == cell;
				}
			}
			WidgetUtil.call(target, callback, this);
		}
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		if (!tracking) {
			return false;
		}
		tracking = false;
		if (pressed != null) {
			pressed.resetState();
			pressed = null;
		}
		return true;
	}
}
