/*
 * Shows a modal account-verification box that asks either for a phone number or for the code sent
 * to that phone, then sends the entered text over GameConfig.connection. openActiveAccount must be
 * called to show it: it puts a dim mask and the box on GameConfig.rootLayer and scales the box in.
 * Closing from the close button, or after a send, shrinks the box to zero. onCloseFinished then
 * invokes the callback resolved by setCloseBoxTarget and detaches the box. The closing flag is
 * shared by these steps and the touch handler, and it suppresses the outside-tap wobble while the
 * box shrinks.
 */
package big.game.group;

import android.view.MotionEvent;

import media.SoundManager;
import utils.NodeUtils;
import widgets.InputTextField;
import widgets.MenuButton;
import widgets.MultiLineLabel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.cocos2d.actions.ease.CCEaseOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class ActiveAccountBox extends CCLayer
{
	/**
	 * target and callbackName are set by setCloseBoxTarget. callback is the public method
	 * callbackName(Object) found on target's class, or null, in which case onBoxClosed does
	 * nothing.
	 */
	protected Object target;
	protected String callbackName;
	private Method callback;
	BaseScene host;
	
	int stage;
	boolean closing;
	/**
	 * true asks for a verification code, false asks for a phone number; this drives the hint, the
	 * default message and the validation in doSendData.
	 */
	boolean byCode;
	
	InputTextField codeInput;
	MultiLineLabel messageLabel;
	
	/**
	 * msg must not be null, since its length is read; an empty msg keeps the default text for the
	 * chosen mode, and any other text replaces it.
	 */
	public ActiveAccountBox(Boolean isByCode, String msg, BaseScene cHost)
	{
		super();
		host = cHost;
		stage = 1;
		setTag(3189789);
		this.setAnchorPoint(CGPoint.ccp(0, 0));
		
		closing = false;
		byCode = isByCode;
		
		CCSprite bgImage = CCSprite.sprite("bg_active_account.png");
		bgImage.setAnchorPoint(CGPoint.ccp(0, 0));
		bgImage.setPosition(CGPoint.ccp(0, 0));
		this.addChild(bgImage);
		
		MenuButton closeBtn = new MenuButton("close_box.png", 1);
		closeBtn.setIsTouchEnabled(true);
		// Priority -1 is ahead of the box's own delegate at 0, so the button sees touches before
		// the box swallows them; the send button uses the same priority.
		closeBtn.setTouchPriority(-1);
		closeBtn.setTouchMargin(5, 5);
		closeBtn.setAnchorPoint(CGPoint.ccp(0, 0));
		// Puts the close button at the top-right corner, 2 points past the right edge and
		// straddling the top edge by half its height, then shifted down by 14 - 3 = 11 points.
		closeBtn.setPosition(CGPoint.ccp(
				bgImage.getContentSize().width * GameConfig.contentScale - 
				closeBtn.getContentSize().width * GameConfig.contentScale + 2, 
				
				bgImage.getContentSize().height * GameConfig.contentScale - 
				closeBtn.getContentSize().height * GameConfig.contentScale / 2 - 14 + 3));
		closeBtn.setClickTarget(this, "closeBoxClick");
		this.addChild(closeBtn);
		
		codeInput = new InputTextField("ArialMT", "tb_active.png");
		codeInput.setLimit(20);
		
		
		if (byCode)
		{
			codeInput.setHintText("Mã xác thực");
		}
		else
		{
			codeInput.setHintText("Số điện thoại");
		}
		
		codeInput.setAnchorPoint(CGPoint.ccp(0, 0));
		// Centres the field horizontally: a 300-wide background, a 200-wide field and contentScale
		// 1 give x = (300 - 200) / 2 = 50.
		codeInput.setPosition(CGPoint.ccp((bgImage.getContentSize().width * GameConfig.contentScale 
				- codeInput.getContentSize().width * GameConfig.contentScale)/2, 50));
		this.addChild(codeInput);
		
		MenuButton sendBtn = new MenuButton("buttons1.png", 1);
		sendBtn.setTouchPriority(-1);
		sendBtn.setTitle("Gửi");
		sendBtn.setAnchorPoint(CGPoint.ccp(0, 0));
		sendBtn.setPosition(CGPoint.ccp((bgImage.getContentSize().width 
				* GameConfig.contentScale - sendBtn.getContentSize().width * GameConfig.contentScale)/2, 10));	
		sendBtn.setTouchSwallow(true);
		sendBtn.setClickTarget(this, "doSendData");
		this.addChild(sendBtn);
		
		this.setContentSize(bgImage.getContentSize());
		
		isTouchEnabled_ = true;
		
		// Leaves a margin of 20 points on each side, scaled by scaleFactor: a 300-wide background
		// at scaleFactor 1 gives 260, which matches the label's x of 20.
		float messageWidth = bgImage.getContentSize().width 
				- 2 * 20 * GameConfig.scaleFactor;
		ccColor3B msgColor = ccColor3B
				.ccc3(255, 255, 255);
		messageLabel = new MultiLineLabel("ArialMT",
				msgColor, 13,
				messageWidth, 1000, 3);
		messageLabel.setAnchorPoint(0,1);
		messageLabel.setMargin(0, 0);
		messageLabel.setEmoParse(true);
		
		if (byCode)
		{
			messageLabel.setText("Nhập mã xác thực đã được gửi tới số Điện thoại của bạn.");
		}
		else
		{
			messageLabel.setText("Xác thực tài khoản bằng số điện thoại để lấy lại mật khẩu trong trường hợp quên, mất mật khẩu hoặc nhận thưởng trong game");
		}
		if (msg.length() > 0)
		{	
			messageLabel.setText(msg);
		}
		messageLabel.setPosition(20, 160);
		this.addChild(messageLabel);
	}
	
	@Override
	protected void registerWithTouchDispatcher() {
		// Priority 0 with swallowing on, so touches claimed in ccTouchesBegan do not reach
		// lower-priority delegates.
		CCTouchDispatcher.sharedDispatcher()
				.addTargetedDelegate(this, 0, true);
	}

	/**
	 * Always returns true, so every touch is claimed while the box is up. A touch outside the
	 * box's rectangle, in node space, plays a short shrink-and-bounce unless the box is closing.
	 */
	@Override
	public boolean ccTouchesBegan(MotionEvent event)
	{
		CGPoint location = CCDirector.sharedDirector()
				.convertToGL(CGPoint.make(event.getX(), event.getY()));	
		location = convertToNodeSpace(location);
		
		CGRect cRect = CGRect.make(0, 0, this.getContentSize().width,
				this.getContentSize().height);
		if (!CGRect.containsPoint(cRect, location))
		{ // off touch
			if (!closing)
			{
				CCSequence action = CCSequence.actions(
						CCScaleTo.action(0.1f, 0.96f),
						CCScaleTo.action(0.1f, 1.0f),
						CCScaleTo.action(0.1f, 0.98f),
						CCScaleTo.action(0.1f, 1.0f));

				this.stopAllActions();
				this.runAction(action);
				
			}
		}

		return true;
	}
	@Override
	public boolean ccTouchesCancelled(MotionEvent event)
	{
		return super.ccTouchesCancelled(event);
	}
	@Override
	public boolean ccTouchesEnded(MotionEvent event)
	{
		return super.ccTouchesEnded(event);
	}
	@Override
	public boolean ccTouchesMoved(MotionEvent event)
	{
		return super.ccTouchesMoved(event);
	}

	public void closeBoxClick(Object sender)
	{
		closeNotifyBox();
	}

	/**
	 * Sets closing first so outside taps stop wobbling and removes the mask added by
	 * openActiveAccount. It then shrinks the box from 1 to 0 over 0.2 seconds with ease-out,
	 * followed by onCloseFinished.
	 */
	public void closeNotifyBox()
	{
		closing = true;
		NodeUtils.removeAllChildByTag(GameConfig.rootLayer, 3189790, true);
		setScale(1.0f);

		CCEaseOut action = CCEaseOut.action(CCScaleTo.action(0.2f, 0.0f), 4);

		runAction(action);

		CCSequence action2 = CCSequence.actions(action, CCCallFunc
				.action(this, "onCloseFinished"));

		this.stopAllActions();
		this.runAction(action2);
	}

	/**
	 * An empty or invalid phone number, or a code shorter than 6 characters, shows a notification
	 * instead of sending; the box closes in every case.
	 */
	public void doSendData(Object sender)
	{
		// do send data to server
		if (!byCode)
		{
			String phoneNumber = codeInput.getText().trim();
			if (phoneNumber.length() == 0)
			{
				GameConfig.showCNotifyMessage( -1, "Vui lòng nhập số điện thoại.", null);
			}
			else if (!MoneyFormat.isPhoneNumber(phoneNumber))
			{
				GameConfig.showCNotifyMessage( -1, "Số điện thoại không hợp lệ",
						null);
			}
			else
			{
				GameConfig.connection.sendActivePhone(phoneNumber);
			}
		}
		else
		{
			String activeCode = codeInput.getText().trim();
			if (activeCode.length() < 6)
			{
				GameConfig.showCNotifyMessage( -1,
						"Vui lòng nhập đúng mã code kích hoạt.", null);
			}
			else
			{
				GameConfig.connection.sendActiveCode(activeCode);
			}
		}
		closeNotifyBox();
	}

	/**
	 * Passes this box as the only argument. A RuntimeException from the callback is rethrown
	 * unwrapped, and other failures are only printed.
	 */
	public void onBoxClosed()
	{
		if ((target != null) & (callback != null))
		{
			try
			{
				this.callback.invoke(target, this);
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{

				e.printStackTrace();
			}
			catch (InvocationTargetException e)
			{

				Throwable realex = e.getTargetException();
				if (realex instanceof RuntimeException)
				{
					throw (RuntimeException) realex;
				}
				else
				{
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Runs at the end of the close animation: the callback, then a detach without cleanup, then
	 * closing is cleared.
	 */
	public void onCloseFinished()
	{
		onBoxClosed();

		this.removeFromParentAndCleanup(false);
		closing = false;
	}
	/**
	 * Detaches the box and any old mask first, so repeated calls leave one mask and one box. x is
	 * (screen width - scaled box width) / 2: a 480 screen and a 300 box at contentScale 1 give 90.
	 * Anchor (0.5, 0.5) makes the 0.2 second scale-in grow from the box centre. The box goes in
	 * after the mask at the same z of 100.
	 */
	public void openActiveAccount()
	{
		WaitingBoxManager.getInstance().closeWaitingBox();
		this.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		this.setPosition(CGPoint.ccp((GameConfig.getWidth() - this
				.getContentSize().width * GameConfig.contentScale) / 2,
				(GameConfig.getHeight() - this.getContentSize().height
						* GameConfig.contentScale) / 2));
		this.setScale(0.0f);
		closing = false;
		this.removeFromParentAndCleanup(true);
		NodeUtils
				.removeAllChildByTag(GameConfig.rootLayer, 3189790, true);

		CCColorLayer maskLayer = CCColorLayer.node(
				ccColor4B.ccc4(0, 0, 0, 130), GameConfig.getWidth()
						* GameConfig.scaleFactor, GameConfig.getHeight() * GameConfig.scaleFactor);
		GameConfig.rootLayer.addChild(maskLayer, 100, 3189790);

		GameConfig.rootLayer.addChild(this, 100);

		SoundManager.playSound(14);

		CCSequence action = CCSequence.actions(CCEaseOut.action(CCScaleTo
				.action(0.2f, 1.0f), 4));

		this.stopAllActions();
		this.runAction(action);

	}

	/**
	 * getMethod needs a public method with a single Object parameter. A null target or name, or a
	 * failed lookup, leaves callback null.
	 */
	public void setCloseBoxTarget(Object target, String callbackName)
	{
		this.target = target;
		this.callbackName = callbackName;
		callback = null;

		if ((this.target == null) || (this.callbackName == null))
		{
			return;
		}
		Class cls = this.target.getClass();
		try
		{

			callback = cls.getMethod(callbackName, Object.class);
		}
		catch (SecurityException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchMethodException e)
		{

			e.printStackTrace();
		}

	}
}
