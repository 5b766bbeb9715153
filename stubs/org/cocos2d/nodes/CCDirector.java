// Part of a stand-in for the 2D engine (no drawing): the director (scenes, frame loop, screen).
package org.cocos2d.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.CCScheduler;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final CCDirector instance = new CCDirector();

	private View view;
	private Context context;
	private float winWidth, winHeight;
	private float pixelsPerPoint = 1;
	private CCScene runningScene;
	private Handler handler;
	private boolean animating;
	private final Runnable frame = new Runnable() {
		public void run() {
			if (!animating) {
				return;
			}
			// Every frame passes a fixed 1/60 s, unlike cocos2d, which measures the real time
			// between frames.
			tick(1 / 60f);
			if (animating) {
				handler().postDelayed(this, 16);
			}
		}
	};

	private CCDirector() {
	}

	public static CCDirector sharedDirector() {
		return instance;
	}

	private synchronized Handler handler() {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper());
		}
		return handler;
	}

	public void attachInView(View v) {
		view = v;
		context = v.getContext();
	}

	public Context getActivity() {
		return context;
	}

	public void setWinSize(float w, float h, float pixelsPerPoint) {
		winWidth = w;
		winHeight = h;
		this.pixelsPerPoint = pixelsPerPoint;
	}

	public CGSize winSize() {
		return CGSize.make(winWidth, winHeight);
	}

	// screen pixels (y down) to design points (y up)
	public CGPoint convertToGL(CGPoint screenPx) {
		return CGPoint.ccp(screenPx.x / pixelsPerPoint, winHeight - screenPx.y / pixelsPerPoint);
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
	}

	/**
	 * The scene switches at once and the old scene is not cleaned up, while cocos2d swaps at the
	 * next frame and cleans up the replaced scene.
	 */
	public void replaceScene(CCScene scene) {
		CCScene old = runningScene;
		runningScene = scene;
		if (old != null && old.isRunning()) {
			old.onExit();
		}
		if (scene != null && !scene.isRunning()) {
			scene.onEnter();
		}
	}

	public CCScene getRunningScene() {
		return runningScene;
	}

	public void startAnimation() {
		if (!animating) {
			animating = true;
			handler().postDelayed(frame, 16);
		}
	}

	public void stopAnimation() {
		animating = false;
		handler().removeCallbacks(frame);
	}

	public void tick(float dt) {
		CCScheduler.sharedScheduler().tick(dt);
		CCActionManager.sharedManager().tick(dt);
	}

	public void runOnGLThread(Runnable r) {
		handler().post(r);
	}
}
