/*
 * Builds one row of the top-up list: a background, a centred top-up image, the gold amount with
 * half a coin at bottom right, the USD price at top right and a help button at bottom left.
 * Selecting tints the background, and ending or resetting the selection restores white. The help
 * button shows the help text passed to the constructor.
 */
package big.game.group;

import widgets.ListCell;
import widgets.MenuButton;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class TopUpCard extends ListCell
{
	public String title;
	private String subtitle;
	private String helpText;
	private String priceUsd;
	private String amountGold;
	
	private CCSprite background;
	
	/**
	 * priceUsdCent is divided as a float: 199 gives "1.99$" and 500 gives "5.0$".
	 */
	public TopUpCard(String title, String subtitle, String helpText, int priceUsdCent, int amountGold)
	{
		super();
	
		this.title = title;
		this.subtitle = subtitle;
		this.helpText = helpText;
		
		this.priceUsd = priceUsdCent/100f + "$";
		this.amountGold = amountGold + "";
		
		background = CCSprite.sprite("hor_panel_shop.png");
		background.setAnchorPoint(CGPoint.ccp(0, 0));
		background.setPosition(CGPoint.ccp(
				3 , 
				0));
		this.addChild(background);
		
		this.setContentSize(CGSize.make(background.getContentSize().width,
				background.getContentSize().height));
		
		CCSprite topupSign = CCSprite.sprite("topup_default.png");
		topupSign.setAnchorPoint(CGPoint.ccp(0.5f, 1));
		// Anchor (0.5, 1) hangs the image from its top centre, 2 points below the cell's top.
		topupSign.setPosition(CGPoint.ccp(this.getContentSize().width * GameConfig.contentScale/2, this.getContentSize().height * GameConfig.contentScale - 2));
		this.addChild(topupSign);
		
		CCSprite goldSign = CCSprite.sprite("xu_gold.png");
		goldSign.setTextureRect(CGRect.make(goldSign.getContentSize().width/2, 0, 
				goldSign.getContentSize().width/2, goldSign.getContentSize().height));
		// Anchor (1, 0) right-aligns the coin 4 points from the right edge. The gold label is
		// right-aligned further left by the coin's width plus 7.
		goldSign.setAnchorPoint(CGPoint.ccp(1, 0));
		goldSign.setPosition(CGPoint.ccp(this.getContentSize().width * GameConfig.contentScale - 4, 10));
		this.addChild(goldSign);
		
		CCLabel goldLabel = CCLabel.makeLabel(this.amountGold, "Arial-BoldMT", 15);
		goldLabel.setAnchorPoint(CGPoint.ccp(1,0));
		goldLabel.setPosition(CGPoint.ccp(this.getContentSize().width * GameConfig.contentScale - 
				goldSign.getContentSize().width * GameConfig.contentScale - 7
				,7));
		goldLabel.setColor(ccColor3B.ccc3(55, 30, 250));
		this.addChild(goldLabel);
		
		
		CCLabel usdLabel = CCLabel.makeLabel(priceUsd, "Arial-BoldMT", 15);
		usdLabel.setAnchorPoint(CGPoint.ccp(1,1));
		usdLabel.setPosition(CGPoint.ccp(this.getContentSize().width * GameConfig.contentScale - 2, this.getContentSize().height * GameConfig.contentScale - 7));
		usdLabel.setColor(ccColor3B.ccc3(55, 30, 250));
		this.addChild(usdLabel);
		
		
		MenuButton helpBtn = new MenuButton("topup_help.png", 1);
		helpBtn.setClickTarget(this, "onBtnTopHelpClick");
		helpBtn.setTouchSwallow(true);
		helpBtn.setAnchorPoint(CGPoint.ccp(0,0));
		helpBtn.setPosition(CGPoint.ccp(7,9));
		this.addChild(helpBtn);
		
	}
	
	
	@Override
	public void onBeginSelect() {
		super.onBeginSelect();
		
		background.setColor(ccColor3B.ccc3(190, 255, 190));
	}
	
	@Override
	public void onEndSelect() {
		super.onEndSelect();
		
		background.setColor(ccColor3B.ccc3(255, 255, 255));
	}
	
	@Override
	public void resetState() {
		background.setColor(ccColor3B.ccc3(255, 255, 255));
	}
	
	/**
	 * Bound by name through setClickTarget in the constructor; the sender is not used.
	 */
	public void onBtnTopHelpClick(Object sender)
	{
		
		
		// Shows the help text given to the constructor in a notification, with
		// GameConfig.currentScene as its target.
		GameConfig.showCNotifyMessage(-1, helpText, GameConfig.currentScene);
		
	}
	
}
