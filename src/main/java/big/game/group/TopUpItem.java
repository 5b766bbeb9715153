/*
 * Builds a selectable top-up row: the constructor stores the type, phone number and user data,
 * sizes the row to its background sprite and centres a blue title on it; the select hooks tint
 * that background, which is kept in a field for them.
 */
package big.game.group;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import widgets.ListCell;

/**
 * A row of the card and SMS top-up lists. Type 0 is an SMS number, 1 a card form (userData is
 * its CardTopupInfo), 3 a friend invite.
 */
public class TopUpItem extends ListCell {
	private int topupType;
	private String msisdn;
	private CCSprite background;

	public TopUpItem(int type, String title, String msisdn, Object userData) {
		this.topupType = type;
		this.msisdn = msisdn;
		setUserData(userData);

		background = CCSprite.sprite("hor_panel_shop.png");
		background.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		background.setPosition(CGPoint.ccp(3.0F, 0.0F));
		addChild(background);
		setContentSize(background.getContentSize());

		CCLabel label = CCLabel.makeLabel(title, "Arial-BoldMT", 14.0F);
		label.setAnchorPoint(CGPoint.ccp(0.5F, 0.5F));
		// The centre is the content size times contentScale, halved on each axis.
		label.setPosition(CGPoint.ccp(getContentSize().width * GameConfig.contentScale / 2.0F,
				getContentSize().height * GameConfig.contentScale / 2.0F));
		label.setColor(ccColor3B.ccc3(55, 30, 250));
		addChild(label);
	}

	public int getTopupType() {
		return topupType;
	}

	public String getMsisdn() {
		return msisdn;
	}

	@Override
	public void onBeginSelect() {
		super.onBeginSelect();
		// Light green only while pressed; onEndSelect turns it white again.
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
}
