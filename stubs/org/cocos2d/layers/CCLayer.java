// Part of a stand-in for the 2D engine (no drawing): a node that can take touches.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDelegateProtocol;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode implements CCTouchDelegateProtocol {
	public boolean isTouchEnabled_;

	public CCLayer() {
		setAnchorPoint(0.5f, 0.5f);
	}

	public static CCLayer node() {
		return new CCLayer();
	}

	public void setIsTouchEnabled(boolean enabled) {
		if (isTouchEnabled_ == enabled) {
			return;
		}
		isTouchEnabled_ = enabled;
		if (isRunning()) {
			if (enabled) {
				registerWithTouchDispatcher();
			} else {
				CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
			}
		}
	}

	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addStandardDelegate(this, 0);
	}

	// registers before the children enter, so at equal priority the children are asked first
	@Override
	public void onEnter() {
		if (isTouchEnabled_) {
			registerWithTouchDispatcher();
		}
		super.onEnter();
	}

	@Override
	public void onExit() {
		CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
		super.onExit();
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesCancelled(MotionEvent event) {
		return false;
	}
}
