// Part of a stand-in for the 2D engine (no drawing): the scene-graph node.
package org.cocos2d.nodes;

import java.util.ArrayList;

import org.cocos2d.actions.CCAction;
import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.CCScheduler;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final ArrayList<CCNode> children = new ArrayList<CCNode>();
	private CCNode parent;
	private int zOrder;
	private int tag = -1;
	private Object userData;
	private float x, y;
	private float anchorX, anchorY;
	private float width, height;
	private float scale = 1;
	private float rotation;
	private boolean visible = true;
	private boolean running;

	public CCNode() {
	}

	public static CCNode node() {
		return new CCNode();
	}

	// ---- children ----

	public CCNode addChild(CCNode child) {
		return addChild(child, child.zOrder, child.tag);
	}

	public CCNode addChild(CCNode child, int z) {
		return addChild(child, z, child.tag);
	}

	public CCNode addChild(CCNode child, int z, int tag) {
		if (child.parent != null) {
			child.parent.removeChild(child, false);
		}
		child.zOrder = z;
		child.tag = tag;
		child.parent = this;
		// stable: after every child with a z not above the new one
		int i = children.size();
		while (i > 0 && children.get(i - 1).zOrder > z) {
			i--;
		}
		children.add(i, child);
		if (running) {
			child.onEnter();
		}
		return this;
	}

	public CCNode getChildByTag(int tag) {
		for (CCNode c : children) {
			if (c.tag == tag) {
				return c;
			}
		}
		return null;
	}

	public void removeChildByTag(int tag, boolean cleanup) {
		CCNode c = getChildByTag(tag);
		if (c != null) {
			removeChild(c, cleanup);
		}
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || !children.remove(child)) {
			return;
		}
		detach(child, cleanup);
	}

	public void removeAllChildren(boolean cleanup) {
		ArrayList<CCNode> copy = new ArrayList<CCNode>(children);
		children.clear();
		for (CCNode c : copy) {
			detach(c, cleanup);
		}
	}

	public void removeFromParentAndCleanup(boolean cleanup) {
		if (parent != null) {
			parent.removeChild(this, cleanup);
		}
	}

	private void detach(CCNode child, boolean cleanup) {
		if (child.running) {
			child.onExit();
		}
		if (cleanup) {
			child.cleanup();
		}
		child.parent = null;
	}

	// stops actions and schedules of this node and its subtree
	private void cleanup() {
		stopAllActions();
		CCScheduler.sharedScheduler().unscheduleAll(this);
		for (CCNode c : new ArrayList<CCNode>(children)) {
			c.cleanup();
		}
	}

	public ArrayList<CCNode> getChildren() {
		return new ArrayList<CCNode>(children);
	}

	public CCNode getParent() {
		return parent;
	}

	// ---- properties ----

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setUserData(Object data) {
		userData = data;
	}

	public Object getUserData() {
		return userData;
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(x, y);
	}

	public void setAnchorPoint(CGPoint p) {
		setAnchorPoint(p.x, p.y);
	}

	public void setAnchorPoint(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setContentSize(CGSize size) {
		width = size.width;
		height = size.height;
	}

	public CGSize getContentSize() {
		return CGSize.make(width, height);
	}

	public void setScale(float s) {
		scale = s;
	}

	public float getScale() {
		return scale;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	public boolean isRunning() {
		return running;
	}

	// ---- actions and schedules ----

	public CCAction runAction(CCAction action) {
		CCActionManager.sharedManager().addAction(action, this);
		return action;
	}

	public void stopAllActions() {
		CCActionManager.sharedManager().removeAllActions(this);
	}

	public void schedule(String selector) {
		CCScheduler.sharedScheduler().schedule(this, selector, 0);
	}

	public void schedule(String selector, float interval) {
		CCScheduler.sharedScheduler().schedule(this, selector, interval);
	}

	public void unschedule(String selector) {
		CCScheduler.sharedScheduler().unschedule(this, selector);
	}

	// ---- scene life ----

	public void onEnter() {
		running = true;
		for (CCNode c : new ArrayList<CCNode>(children)) {
			if (c.parent == this && !c.running) {
				c.onEnter();
			}
		}
	}

	/**
	 * In this stub, actions and scheduled selectors keep running after onExit, and runAction and
	 * schedule start them even on a node that is not running. Cocos2d instead pauses a node's
	 * actions and schedules while it is off the running scene and resumes them in onEnter.
	 */
	public void onExit() {
		for (CCNode c : new ArrayList<CCNode>(children)) {
			if (c.running) {
				c.onExit();
			}
		}
		running = false;
	}

	// ---- coordinates (rotation is not applied) ----

	// Layers and scenes place their lower-left corner at the position; the anchor is only the
	// centre of scaling for them.
	private boolean anchorIgnored() {
		return this instanceof CCLayer || this instanceof CCScene;
	}

	private CGPoint toParent(CGPoint p) {
		float ax = anchorX * width, ay = anchorY * height;
		float ox = anchorIgnored() ? x + ax : x, oy = anchorIgnored() ? y + ay : y;
		return CGPoint.ccp(ox + scale * (p.x - ax), oy + scale * (p.y - ay));
	}

	private CGPoint fromParent(CGPoint p) {
		float ax = anchorX * width, ay = anchorY * height;
		float ox = anchorIgnored() ? x + ax : x, oy = anchorIgnored() ? y + ay : y;
		return CGPoint.ccp(ax + (p.x - ox) / scale, ay + (p.y - oy) / scale);
	}

	public CGPoint convertToWorldSpace(CGPoint local) {
		CGPoint p = CGPoint.ccp(local.x, local.y);
		for (CCNode n = this; n != null; n = n.parent) {
			p = n.toParent(p);
		}
		return p;
	}

	public CGPoint convertToNodeSpace(CGPoint world) {
		ArrayList<CCNode> chain = new ArrayList<CCNode>();
		for (CCNode n = this; n != null; n = n.parent) {
			chain.add(0, n);
		}
		CGPoint p = CGPoint.ccp(world.x, world.y);
		for (CCNode n : chain) {
			p = n.fromParent(p);
		}
		return p;
	}

	// ---- renderer stand-in output ----

	public void dump(StringBuilder out, int depth) {
		if (!visible) {
			return;
		}
		for (int i = 0; i < depth; i++) {
			out.append("  ");
		}
		Class<?> c = getClass();
		while (c.getSimpleName().isEmpty()) {
			c = c.getSuperclass();
		}
		out.append(c.getSimpleName());
		out.append(" pos=(").append(fmt(x)).append(',').append(fmt(y)).append(')');
		out.append(" size=(").append(fmt(width)).append('x').append(fmt(height)).append(')');
		if (scale != 1) {
			out.append(" scale=").append(fmt(scale));
		}
		if (rotation != 0) {
			out.append(" rotation=").append(fmt(rotation));
		}
		if (this instanceof CCSprite) {
			out.append(" image=").append(((CCSprite) this).getImageName());
		}
		if (this instanceof CCProgressTimer) {
			out.append(" percent=").append(fmt(((CCProgressTimer) this).getPercentage()));
		}
		if (this instanceof CCLabel) {
			out.append(" text=\"").append(((CCLabel) this).getString()).append('"');
		}
		out.append('\n');
		for (CCNode child : new ArrayList<CCNode>(children)) {
			child.dump(out, depth + 1);
		}
	}

	private static String fmt(float v) {
		float r = Math.round(v * 10) / 10f;
		return r == (int) r ? Integer.toString((int) r) : Float.toString(r);
	}
}
