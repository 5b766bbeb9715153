/*
 * Builds a popup for picking a new bet, either from a 3x3 grid of preset amounts or from a numeric
 * text field. It checks the amount against the current room's bet range and sends it through
 * GameConfig.connection. openChangeBetLayer adds a dimming backdrop and this layer to the parent
 * scene and scales the box in. Every confirm, preset and cancel path ends in closeNotifyBox, which
 * shrinks the box and then, through onCloseFinished, calls the callback set by setCloseBoxTarget
 * and detaches the layer. The closing flag shared by these methods stops the wobble on outside
 * taps while the box closes.
 */
package bet.ui;

import android.view.MotionEvent;

import big.game.group.BaseScene;
import big.game.group.GameConfig;
import big.game.group.WaitingBoxManager;
import media.SoundManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import utils.NodeUtils;

import widgets.InputTextField;
import widgets.MenuButton;
import org.cocos2d.actions.ease.CCEaseOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor4B;

public class ChangeBetLayer extends CCLayer {
	BaseScene parent;
	int state;
	/**
	 * True from closeNotifyBox until onCloseFinished; while it is set, taps outside the box do not
	 * start the wobble in ccTouchesBegan.
	 */
	boolean closing;
	InputTextField amountInput;
	
	public ChangeBetLayer(BaseScene parent) {
		this.parent = parent;
		state = 1;
		
		// The box keeps this tag, and the backdrop uses 3189790; openChangeBetLayer and
		// closeNotifyBox find the backdrop by that second tag.
		setTag(3189789);
		
		this.setContentSize(CGSize.make(GameConfig.scaleFactor * 240, GameConfig.scaleFactor * 160));
		this.setAnchorPoint(CGPoint.ccp(0, 0));
		closing = false;
		
		// init background
		CCSprite bg = CCSprite.sprite("bg_change_bet.png");
		bg.setAnchorPoint(CGPoint.ccp(0, 0));
		bg.setPosition(CGPoint.ccp(0, 0));
		addChild(bg);
		// The size set above is replaced by the background sprite's size, which the hit test in
		// ccTouchesBegan and the centring in openChangeBetLayer both use.
		this.setContentSize(bg.getContentSize());
		this.isTouchEnabled_ = true;
		
		CCLabel title = CCLabel.makeLabel("Nhập tiền cược", "ArialMT",
				14f);
		title.setAnchorPoint(CGPoint.ccp(0, 0.5f));		
		title.setPosition(CGPoint.ccp(10,
				getContentSize().height * GameConfig.contentScale
						- title.getContentSize().height * GameConfig.contentScale));
		addChild(title);
		
		amountInput = new InputTextField("ArialMT", "shop_tb.png");
		amountInput.setTextType(InputTextField.TYPE_NUMERIC);		
		amountInput.setHintText("Tiền cược ");			
		amountInput.setAnchorPoint(CGPoint.ccp(0, 0.5f));
		amountInput.setPosition(CGPoint.ccp(title.getContentSize().width * GameConfig.contentScale + 25,
				(getContentSize().height - amountInput.getContentSize().height) * GameConfig.contentScale - 5));		
		addChild(amountInput);
		
		// The nine amounts are read row by row through k, so the array must hold exactly as many
		// entries as the 3x3 loop reads.
		int[] moneys = new int[]{50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000};
		float itemWidth = 0;
		float itemHeight = 0;
		float baseY = getContentSize().height * GameConfig.contentScale;
		int k = 0;	
		for(int i =0;i<3;i++){
			for(int j =0;j<3;j++){
				int money = moneys[k++];
				MenuButton btn = new MenuButton("button_group_random.png", 1);
				btn.setScale(0.7f);
				// Only the first button is measured, since every button uses the same image at the
				// same 0.7 scale.
				if(itemWidth == 0 && itemHeight == 0){
					itemWidth = 0.7f * (btn.getContentSize().width * GameConfig.contentScale );
					itemHeight = (btn.getContentSize().height) * GameConfig.contentScale;
				}
				// Example: the column j=1 sits at x = 20 + itemWidth. Row i is placed 30 +
				// (i+1)*(itemHeight+8) below the top edge.
				btn.setPosition(CGPoint.ccp(10  * (j+1) + j * itemWidth, baseY - 30 - (i+1) * itemHeight - (i + 1) * 8));
				
				// label
				CCLabel label = CCLabel
						.makeLabel("" + money, "Arial-BoldMT", 14f);
				label.setAnchorPoint(CGPoint.ccp(0, 0.5f));
				// This position is in the button's own space, so each label sits at the same spot
				// inside its button.
				label.setPosition(CGPoint.ccp(30, itemHeight / 2));		
					
				btn.setUserData(money);
				btn.addChild(label);
				btn.setUserData(money);
				// The handler is given by name, and onClickButtonBet reads the amount back from
				// the user data set above.
				btn.setClickTarget(this, "onClickButtonBet");
				addChild(btn);
			}			
		}
		MenuButton button = new MenuButton("btn_left.png",
				1);
		button.setTitle("Xác nhận ");
		// Priority -1 is ahead of this layer's own registration at 0, so these buttons get a touch
		// before the layer's swallowing handler.
		button.setTouchPriority(-1);
		button.setAnchorPoint(CGPoint.ccp(0,	0));
		button.setPosition(CGPoint.ccp(10, 5));
		button.setClickTarget(this, "doChangeBet");
		button.setTouchSwallow(true);
		addChild(button);

		button = new MenuButton("btn_right.png", 1);
		button.setTitle("Huỷ ");
		button.setTouchPriority(-1);
		button.setAnchorPoint(CGPoint.ccp(0, 0));
		button.setPosition(CGPoint.ccp(bg.getContentSize().width
				* GameConfig.contentScale - button.getContentSize().width * GameConfig.contentScale - 12, 5));
		button.setClickTarget(this, "closeBoxClick");
		button.setTouchSwallow(true);
		addChild(button);

	}
	
	@Override	
	public boolean ccTouchesBegan(MotionEvent event) {
		CGPoint location = CCDirector.sharedDirector()
				.convertToGL(CGPoint.make(event.getX(), event.getY()));
		location = convertToNodeSpace(location);
		if (!CGRect.containsPoint(CGRect.make(0, 0,
				getContentSize().width, getContentSize().height), location)) {
			if (!closing) {
				CCSequence actions = CCSequence.actions(
						CCScaleTo.action(0.1f, 0.96f),
						CCScaleTo.action(0.1f, 1.0f),
						CCScaleTo.action(0.1f, 0.98f),
						CCScaleTo.action(0.1f, 1.0f));
				// Stopping first makes repeated outside taps restart the wobble instead of
				// stacking several scale actions.
				stopAllActions();
				runAction(actions);
			}
		}
		return true;
	}
	
	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		return super.ccTouchesCancelled(event);
	}
	
	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		return super.ccTouchesEnded(event);
	}
	
	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		return super.ccTouchesMoved(event);
	}
	
	/**
	 * Looks the selector up on the target's class as a public method taking one Object. If the
	 * lookup fails, the exception is printed and closeBoxMethod stays null, so onBoxClosed does
	 * nothing.
	 */
	public void setCloseBoxTarget(Object target, String selector) {
		this.closeBoxTarget = target;
		this.closeBoxSelector = selector;
		closeBoxMethod = null;

		if ((target != null) && (selector != null)) {
			Class c = target.getClass();
			try {
				closeBoxMethod = c.getMethod(selector, new Class[] { Object.class });
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}
	}
	
	protected Object closeBoxTarget;
	protected String closeBoxSelector;
	private Method closeBoxMethod;
	
	/**
	 * Calls the callback with this layer as its argument. A RuntimeException thrown inside the
	 * callback is rethrown; other failures are only printed.
	 */
	public void onBoxClosed() {
		if ((this.closeBoxTarget != null) & (this.closeBoxMethod != null)) {
			try {
				this.closeBoxMethod.invoke(this.closeBoxTarget,
						new Object[] { this });
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				if ((e.getTargetException() instanceof RuntimeException))
					throw ((RuntimeException) e.getTargetException());
				e.printStackTrace();
			}
		}
	}
	
	

		/**
		 * Runs as the last step of the close sequence. It notifies the callback before detaching
		 * the layer, and passes false so the layer is not cleaned up.
		 */
		public void onCloseFinished() {
		onBoxClosed();
		removeFromParentAndCleanup(false);
		closing = false;
	}
	
	
	public void closeNotifyBox ()
	{
		closing = true;

		// The dimming backdrop goes at once, while the box itself is still shrinking.
		NodeUtils.removeAllChildByTag(parent, 3189790, true);
		setScale(1.0f);
		CCEaseOut shrink = CCEaseOut.action(
		CCScaleTo.action(0.2f, 0), 4.0f);
		runAction(shrink);
		CCSequence actions = CCSequence.actions(shrink,
				CCCallFunc.action(this, "onCloseFinished"));
		// This drops the run started just above, so only the sequence animates, and
		// onCloseFinished fires after shrink completes.
		stopAllActions();
		runAction(actions);

	}	
	public void closeBoxClick(Object o) {
		closeNotifyBox();
	}
	
	@Override
	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, 0, true);
	}
	
	/**
	 * Reads the preset amount from the button's user data. A missing or unparsable value becomes
	 * 0, which then falls to the minimum check.
	 */
	public void onClickButtonBet(Object o){
		MenuButton btn = (MenuButton)o;
		int value = 0;
		try {
			value = Integer.parseInt(btn.getUserData().toString());
		} catch (Exception e) {
			value = 0;
		}
		
		int[] betRange = GameConfig.getBetRange(GameConfig.currentRoom.level);
		int minBet = betRange[0];
		int maxBet = betRange[1];
		// Only the first matching flag counts, checked from 0x200 down. With a range of [100,
		// 1000] and flags 0x300, maxBet becomes 10000, not 5000.
		if((GameConfig.currentRoom.flags & 0x200) > 0){
			maxBet *= 10;
		}else if((GameConfig.currentRoom.flags & 0x100) > 0){
			maxBet *= 5;
		}else if((GameConfig.currentRoom.flags & 0x080) > 0){
			maxBet *= 2;
		}
		
		if(value < minBet){
			GameConfig.showCNotifyMessage(-1, "Vui lòng nhập tiền cược không nhỏ hơn " + minBet + "$", GameConfig.currentScene);
		}else if(value > maxBet){
			GameConfig.showCNotifyMessage(-1, "Vui lòng nhập tiền cược không lớn hơn " + maxBet + "$", GameConfig.currentScene);
		}else{
			GameConfig.connection.sendChangeBet(value);
		}
		// The box closes whether the amount was sent or rejected with a message.
		closeNotifyBox();
	}
	
	
	/**
	 * Validates the same way as onClickButtonBet, but reads the text field; empty or non-numeric
	 * text parses to 0 and triggers the minimum message.
	 */
	public void doChangeBet(Object o){
		int value = 0;
		try {
			value = Integer.parseInt(amountInput.getText());
		} catch (Exception e) {
			value = 0;
		}
		
		int[] betRange = GameConfig.getBetRange(GameConfig.currentRoom.level);
		int minBet = betRange[0];
		int maxBet = betRange[1];
		if((GameConfig.currentRoom.flags & 0x200) > 0){
			maxBet *= 10;
		}else if((GameConfig.currentRoom.flags & 0x100) > 0){
			maxBet *= 5;
		}else if((GameConfig.currentRoom.flags & 0x080) > 0){
			maxBet *= 2;
		}
		
		if(value < minBet){
			GameConfig.showCNotifyMessage(-1, "Vui lòng nhập tiền cược không nhỏ hơn " + minBet + "$", GameConfig.currentScene);
		}else if(value > maxBet){
			GameConfig.showCNotifyMessage(-1, "Vui lòng nhập tiền cược không lớn hơn " + maxBet + "$", GameConfig.currentScene);
		}else{
			GameConfig.connection.sendChangeBet(value);
		}
		closeNotifyBox();
	}
		
	
	
	public void openChangeBetLayer ()
	{
		WaitingBoxManager.getInstance().closeWaitingBox();
		setAnchorPoint (CGPoint.ccp(0.5f, 0.5f));
		// Centres the box by its scaled size: it sits half the leftover screen width and height in
		// from the lower-left corner.
		setPosition (CGPoint.ccp((GameConfig.getWidth() - getContentSize().width * GameConfig.contentScale)/2 , (GameConfig.getHeight() - getContentSize().height* GameConfig.contentScale)/2));
		
		setScale (0);
		closing = false;

		// Detaching first lets the method be called again while the layer is still attached, so it
		// is never added twice.
		removeFromParentAndCleanup(true);
		// Removes any backdrop left from an earlier opening before a new one is added, so the
		// dimming never stacks.
		NodeUtils.removeAllChildByTag(parent, 3189790, true);
		CCColorLayer layer_glass_black = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 130),
				GameConfig.getWidth() * GameConfig.scaleFactor, GameConfig.getHeight() * GameConfig.scaleFactor);
		parent.addChild(layer_glass_black, 101, 3189790);
				
		// Added after the backdrop at the same z-order, so the box draws on top of it.
		parent.addChild (this, 101);
		/** sound */
		SoundManager.playSound(14);

		
		// Grows the box from the scale 0 set above to full size, easing out over 0.2 seconds.
		CCSequence actions = CCSequence.actions(
				CCEaseOut.action(
						CCScaleTo.action(0.2f, 1), 4.0f));

		stopAllActions();
		runAction(actions);
	}
	
	
}; // end class
