package big.game.group;

import android.view.MotionEvent;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.types.CGSize;

/**
 * A full-screen overlay on rootLayer (notice, waiting box, tutorial): while visible it takes every
 * touch before the screen at its priority; one a scene hides lets touches through.
 */
class ModalLayer extends CCLayer
{
	private final int priority;

	ModalLayer(int priority)
	{
		this.priority = priority;
		setContentSize(CGSize.make(GameConfig.getWidth() * GameConfig.scaleFactor,
				GameConfig.getHeight() * GameConfig.scaleFactor));
		setIsTouchEnabled(true);
	}

	@Override
	protected void registerWithTouchDispatcher()
	{
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, priority, true);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		return getVisible();
	}
}
