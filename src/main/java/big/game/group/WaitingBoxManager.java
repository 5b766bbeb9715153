/*
 * Keeps one wait box, built once by getInstance: a translucent black box with a white label.
 * showWaitingBox moves it under GameConfig.rootLayer at z 1020 if it sits anywhere else,
 * closeWaitingBox detaches it, and isShowing needs both a parent and visibility.
 */
package big.game.group;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

/**
 * The "please wait" box shown on rootLayer (tag 0xFFF005) while a request waits for its answer;
 * while it shows it takes every touch.
 */
public class WaitingBoxManager extends ModalLayer
{
	public static final int TAG = 0xFFF005;
	private static WaitingBoxManager instance;

	public static WaitingBoxManager getInstance()
	{
		if (instance == null)
			instance = new WaitingBoxManager();
		return instance;
	}

	private WaitingBoxManager()
	{
		super(-120);
		float w = GameConfig.getWidth();
		float h = GameConfig.getHeight();
		CCColorLayer box = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 180), 160 * GameConfig.scaleFactor,
				40 * GameConfig.scaleFactor);
		// With a 480 by 320 screen the box's corner lands at (160, 140).
		box.setPosition(CGPoint.ccp((w - 160) / 2, (h - 40) / 2));
		addChild(box);
		CCLabel label = CCLabel.makeLabel("Vui lòng đợi...", "ArialMT", 13);
		label.setColor(ccColor3B.ccc3(255, 255, 255));
		label.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		// Half of the unscaled 160 by 40 box size.
		label.setPosition(CGPoint.ccp(80, 20));
		box.addChild(label);
	}

	public void showWaitingBox()
	{
		// Nothing is shown until rootLayer exists.
		if (GameConfig.rootLayer == null)
			return;
		if (getParent() != GameConfig.rootLayer)
		{
			if (getParent() != null)
				removeFromParentAndCleanup(true);
			GameConfig.rootLayer.addChild(this, 1020, TAG);
		}
		setVisible(true);
	}

	public void closeWaitingBox()
	{
		// With no parent this does nothing, so closing twice has no effect.
		if (getParent() != null)
			removeFromParentAndCleanup(true);
	}

	public boolean isShowing()
	{
		return getParent() != null && getVisible();
	}
}
