package widgets;

import android.view.MotionEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

// Touch and callback helpers shared by the widgets.
final class WidgetUtil {
	private WidgetUtil() {
	}

	// A node takes touches only while it is running and it and every ancestor are visible.
	static boolean canTouch(CCNode node) {
		if (!node.isRunning()) {
			return false;
		}
		for (CCNode n = node; n != null; n = n.getParent()) {
			if (!n.getVisible()) {
				return false;
			}
		}
		return true;
	}

	// The event point in the node's own space.
	static CGPoint touchPoint(CCNode node, MotionEvent event) {
		CGPoint gl = CCDirector.sharedDirector().convertToGL(CGPoint.make(event.getX(), event.getY()));
		return node.convertToNodeSpace(gl);
	}

	// Whether a node-space point lies in the content size grown by the margins.
	static boolean inBox(CCNode node, CGPoint p, float marginX, float marginY) {
		CGSize s = node.getContentSize();
		return p.x >= -marginX && p.y >= -marginY && p.x <= s.width + marginX && p.y <= s.height + marginY;
	}

	static boolean hit(CCNode node, MotionEvent event, float marginX, float marginY) {
		return inBox(node, touchPoint(node, event), marginX, marginY);
	}

	// The public method `selector(Object)` of target, or null (printed) when there is none.
	static Method findCallback(Object target, String selector) {
		if (target == null || selector == null) {
			return null;
		}
		try {
			return target.getClass().getMethod(selector, Object.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			return null;
		}
	}

	// Calls the callback with the sender; a RuntimeException from inside is rethrown.
	static void call(Object target, Method callback, Object sender) {
		if (target == null || callback == null) {
			return;
		}
		try {
			callback.invoke(target, sender);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			Throwable cause = e.getTargetException();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			e.printStackTrace();
		}
	}
}
