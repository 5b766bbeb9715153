package big.game.group;

import widgets.ListCell;
import widgets.MenuButton;

/**
 * Shop row for one top-up package, showing its USD price, its gold amount and a help button.
 */
public class TopUpCard extends ListCell
{
	public String title;
	private String subtitle;
	private String helpText;
	private String priceUsd;
	private String amountGold;
	
	private p.a.h.j_2 background;
	
	public TopUpCard(String title, String subtitle, String helpText, int priceUsdCent, int amountGold)
	{
		super();
	
		this.title = title;
		this.subtitle = subtitle;
		this.helpText = helpText;
		
		// Cents become a float string. 199 gives "1.99$", and 500 gives "5.0$" because float
		// formatting keeps one decimal.
		this.priceUsd = priceUsdCent/100f + "$";
		this.amountGold = amountGold + "";
		
		background = p.a.h.j_2.sprite("hor_panel_shop.png");
		background.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		background.setPosition(p.a.m.c_2.ccp(
				3 , 
				0));
		this.addChild(background);
		
		this.setContentSize(p.a.m.f_2.make(background.getContentSize().a,
				background.getContentSize().b));
		
		p.a.h.j_2 topupSign = p.a.h.j_2.sprite("topup_default.png");
		topupSign.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 1));
		topupSign.setPosition(p.a.m.c_2.ccp(this.getContentSize().a * GameConfig.scale/2, this.getContentSize().b * GameConfig.scale - 2));
		this.addChild(topupSign);
		
		p.a.h.j_2 goldSign = p.a.h.j_2.sprite("xu_gold.png");
		// Uses only the right half of xu_gold.png, anchored at its right edge against the cell's
		// right side.
		goldSign.setTextureRect(p.a.m.d_2.make(goldSign.getContentSize().a/2, 0, 
				goldSign.getContentSize().a/2, goldSign.getContentSize().b));
		goldSign.setAnchorPoint(p.a.m.c_2.ccp(1, 0));
		goldSign.setPosition(p.a.m.c_2.ccp(this.getContentSize().a * GameConfig.scale - 4, 10));
		this.addChild(goldSign);
		
		p.a.h.d_2 goldLabel = p.a.h.d_2.makeLabel(this.amountGold, "Arial-BoldMT", 15);
		goldLabel.setAnchorPoint(p.a.m.c_2.ccp(1,0));
		// The gold label ends left of the sign, separated by the sign's width plus 7.
		goldLabel.setPosition(p.a.m.c_2.ccp(this.getContentSize().a * GameConfig.scale - 
				goldSign.getContentSize().a * GameConfig.scale - 7
				,7));
		goldLabel.setColor(p.a.m.j_2.ccc3(55, 30, 250));
		this.addChild(goldLabel);
		
		
		p.a.h.d_2 usdLabel = p.a.h.d_2.makeLabel(priceUsd, "Arial-BoldMT", 15);
		usdLabel.setAnchorPoint(p.a.m.c_2.ccp(1,1));
		usdLabel.setPosition(p.a.m.c_2.ccp(this.getContentSize().a * GameConfig.scale - 2, this.getContentSize().b * GameConfig.scale - 7));
		usdLabel.setColor(p.a.m.j_2.ccc3(55, 30, 250));
		this.addChild(usdLabel);
		
		
		MenuButton helpBtn = new MenuButton("topup_help.png", 1);
		helpBtn.setClickTarget(this, "onBtnTopHelpClick");
		helpBtn.setTouchSwallow(true);
		helpBtn.setAnchorPoint(p.a.m.c_2.ccp(0,0));
		helpBtn.setPosition(p.a.m.c_2.ccp(7,9));
		this.addChild(helpBtn);
		
	}
	
	
	@Override
	public void onBeginSelect() {
		super.onBeginSelect();
		
		background.setColor(p.a.m.j_2.ccc3(190, 255, 190));
	}
	
	@Override
	public void onEndSelect() {
		super.onEndSelect();
		
		background.setColor(p.a.m.j_2.ccc3(255, 255, 255));
	}
	
	@Override
	public void resetState() {
		background.setColor(p.a.m.j_2.ccc3(255, 255, 255));
	}
	
	public void onBtnTopHelpClick(Object sender)
	{
		
		
		// Shows the help text given to the constructor in a notification, with
		// GameConfig.notifyTarget as its target.
		GameConfig.showCNotifyMessage(-1, helpText, GameConfig.notifyTarget);
		
	}
	
}
