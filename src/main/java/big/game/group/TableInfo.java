/*
 * Builds one list row for a table: a background sprite sets the row's size, a white label shows
 * the table id and its player count, and a lock icon is added only for tables with a password.
 */
package big.game.group;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import widgets.ListItem;

/**
 * One table in the room screen's table list.
 */
public class TableInfo extends ListItem {
	public int id;
	public boolean hasPassword;
	public int playerCount;
	public int maxPlayers;

	public TableInfo(int id, boolean hasPassword, int playerCount, int maxPlayers) {
		this.id = id;
		this.hasPassword = hasPassword;
		this.playerCount = playerCount;
		this.maxPlayers = maxPlayers;

		CCSprite background = CCSprite.sprite("table_item.png");
		background.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		background.setPosition(CGPoint.ccp(0.0F, 0.0F));
		addChild(background);
		setContentSize(background.getContentSize());
		// Content height times contentScale; half of it centres the label and the lock vertically.
		float h = getContentSize().height * GameConfig.contentScale;

		// For id 7 with 3 of 4 seats taken the text ends in "7  3/4".
		CCLabel label = CCLabel.makeLabel("B\u00e0n " + id + "  " + playerCount + "/" + maxPlayers, "Arial-BoldMT", 13.0F);
		label.setAnchorPoint(CGPoint.ccp(0.0F, 0.5F));
		label.setPosition(CGPoint.ccp(10.0F, h / 2.0F));
		label.setColor(ccColor3B.ccc3(255, 255, 255));
		addChild(label);

		if (hasPassword) {
			CCSprite lock = CCSprite.sprite("table_lock.png");
			lock.setAnchorPoint(CGPoint.ccp(1.0F, 0.5F));
			// Right-anchored, so the lock's right edge sits 6 units inside the scaled row width.
			lock.setPosition(CGPoint.ccp(getContentSize().width * GameConfig.contentScale - 6.0F, h / 2.0F));
			addChild(lock);
		}
	}
}
