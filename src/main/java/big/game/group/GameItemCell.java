/*
 * Builds one row of a shop list for a game item. The row holds a background, the name, USD and
 * gold prices each beside half of a coin sprite, and a wrapped description. It adds a rotated
 * owned stamp when the player has the item, and for some item ids an icon cut from a six-by-two
 * sprite sheet. Ownership is read from GameConfig.player.bits at bit bitIndex, both when drawing
 * and when selection ends. Ending selection restores the background and, for an item not owned,
 * opens a confirmation notification carrying the item id.
 */
package big.game.group;

import widgets.ListCell;
import widgets.MultiLineLabel;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class GameItemCell extends ListCell implements widgets.ShopItem
{
	// game items
	
	public String name;
	public String description;
	public byte bitIndex;
	public String priceUsd;
	public String priceGold;
	private CCSprite background;
	private CCSprite fixIcon;
	
	private int itemId;
	
	/**
	 * Prices become display strings once: priceUsd 5 and priceGold 120 give "5$" and "120G".
	 */
	public GameItemCell(int id, String name, String description, int priceUsd, int priceGold, byte bitIndex)
	{
		super();
		itemId = id;
		this.name = name;
		this.description = description;
		this.priceUsd = priceUsd + "$";
		this.priceGold = priceGold + "G";
		this.bitIndex = bitIndex;
		
		background = CCSprite.sprite("game_item_bg.png");
		background.setAnchorPoint(CGPoint.ccp(0, 0));
		background.setPosition(CGPoint.ccp(
				3 , 
				0));
		this.addChild(background);
		this.setContentSize(CGSize.make(background.getContentSize().width,
				background.getContentSize().height));
		
		
		CCLabel itemNameLabel = CCLabel.makeLabel(name, "Arial-BoldMT", 15);
		itemNameLabel.setAnchorPoint(CGPoint.ccp(0,0));
		// The text column starts at x = 80, right of the icon centred at x = 42. The USD row sits
		// 30 points below the name, and the gold row 20 points below that.
		itemNameLabel.setPosition(CGPoint.ccp(80, this.getContentSize().height * GameConfig.contentScale - 26));
		itemNameLabel.setColor(ccColor3B.ccc3(100, 0, 100));
		addChild(itemNameLabel);
		
		
		CCLabel itemPriceUsdLabel = CCLabel.makeLabel(this.priceUsd, "ArialMT", 15);
		itemPriceUsdLabel.setAnchorPoint(CGPoint.ccp(0,0));
		itemPriceUsdLabel.setPosition(CGPoint.ccp(80 + 20, itemNameLabel.getPosition().y - 30));
		itemPriceUsdLabel.setColor(ccColor3B.ccc3(255, 0, 255));
		addChild(itemPriceUsdLabel);
		
		
		CCLabel itemPriceGoldLabel = CCLabel.makeLabel(this.priceGold, "ArialMT", 15);
		itemPriceGoldLabel.setAnchorPoint(CGPoint.ccp(0, 0));
		itemPriceGoldLabel.setPosition(CGPoint.ccp(80 + 20, itemPriceUsdLabel.getPosition().y - 20));
		itemPriceGoldLabel.setColor(ccColor3B.ccc3(200, 90, 0));
		addChild(itemPriceGoldLabel);
		
		
		CCSprite goldSignTop = CCSprite.sprite("xu_gold.png");
		// Takes the right half of the coin texture for the USD row; the next sprite takes the left
		// half for the gold row.
		goldSignTop.setTextureRect(CGRect.make(goldSignTop.getContentSize().width/2, 0, 
				goldSignTop.getContentSize().width/2, goldSignTop.getContentSize().height));
		goldSignTop.setAnchorPoint(CGPoint.ccp(0, 0));
		goldSignTop.setPosition(CGPoint.ccp(80,  itemPriceUsdLabel.getPosition().y + 3));
		addChild(goldSignTop);
		
		CCSprite goldSignBottom = CCSprite.sprite("xu_gold.png");
		goldSignBottom.setTextureRect(CGRect.make(0, 0, 
				goldSignBottom.getContentSize().width/2, goldSignBottom.getContentSize().height));
		goldSignBottom.setAnchorPoint(CGPoint.ccp(0, 0));
		goldSignBottom.setPosition(CGPoint.ccp(80, itemPriceGoldLabel.getPosition().y + 3));
		addChild(goldSignBottom);
		
		MultiLineLabel itemDescriptionLabel = new MultiLineLabel("ArialMT", ccColor3B.ccc3(0, 0, 250),
				15, this.getContentSize().width - 6 * GameConfig.scaleFactor,80, 20);
		itemDescriptionLabel.setEmoParse(true);
		itemDescriptionLabel.setText(description);
		itemDescriptionLabel.setAnchorPoint(CGPoint.ccp(0, 0));
		// With anchor (0,0), y = height - 80 - labelHeight puts the description's top 80 points
		// below the cell's top.
		itemDescriptionLabel.setPosition(CGPoint.ccp(5, this.getContentSize().height * GameConfig.contentScale 
				- 80 - itemDescriptionLabel.getContentSize().height * GameConfig.contentScale));
		addChild(itemDescriptionLabel);
		
		
		// The item is owned when the player's bit at bitIndex is set: bitIndex 3 tests mask 8.
		if ((GameConfig.player.bits & (1 << bitIndex)) > 0)
		{
			CCSprite bought = CCSprite.sprite("bought.png");
			bought.setAnchorPoint(CGPoint.ccp(0, 0));
			bought.setPosition(CGPoint.ccp(
					this.getContentSize().width * GameConfig.contentScale - 
					bought.getContentSize().width * GameConfig.contentScale + 3, 
					0));
			
			
			CCLabel boughtLabel = CCLabel.makeLabel("Đã mua", "Arial-BoldMT", 15);
			boughtLabel.setAnchorPoint(CGPoint.ccp(0,0));
			boughtLabel.setPosition(CGPoint.ccp(32,-5));
			boughtLabel.setColor(ccColor3B.ccc3(0, 200, 30));
			boughtLabel.setRotation(-36);
			bought.addChild(boughtLabel);
			
			addChild(bought);
		}
		
		int patchCellId_x = -1, patchCellId_y = -1;
		 
		// Maps item ids to a column and row of the icon sheet. Row 0 holds 76, 78 and 80 to 82 in
		// columns 0 to 4, and row 1 holds 83 to 88 in columns 0 to 5. Other ids keep -1 and get no
		// icon.
		switch(itemId)
		{
		case 76:
			patchCellId_x = 0;
			patchCellId_y = 0;
			break;
			
		case 78:
			patchCellId_x = 1;
			patchCellId_y = 0;
			break;
		case 80:
			patchCellId_x = 2;
			patchCellId_y = 0;
			break;
		case 81:
			patchCellId_x = 3;
			patchCellId_y = 0;
			break;
		case 82:
			patchCellId_x = 4;
			patchCellId_y = 0;
			break;
			
		case 83:
			patchCellId_x = 0;
			patchCellId_y = 1;
			break;
		case 84:
			patchCellId_x = 1;
			patchCellId_y = 1;
			break;
		case 85:
			patchCellId_x = 2;
			patchCellId_y = 1;
			break;
		case 86:
			patchCellId_x = 3;
			patchCellId_y = 1;
			break;
		case 87:
			patchCellId_x = 4;
			patchCellId_y = 1;
			break;
		case 88:
			patchCellId_x = 5;
			patchCellId_y = 1;
			break;
			
		}
		
		
		// make item appearance
		if (patchCellId_x >= 0)
		{
			fixIcon = CCSprite.sprite("game_item_fix.png");
			
			// A 360 by 120 sheet gives 60 by 60 cells, so id 84 (column 1, row 1) selects the rect
			// at (60, 60).
			float itemWidth = fixIcon.getContentSize().width / 6;
			float itemHeight = fixIcon.getContentSize().height / 2;
			
			fixIcon.setTextureRect(CGRect.make(patchCellId_x * itemWidth, 
					patchCellId_y * itemHeight, itemWidth, itemHeight));
			
			fixIcon.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
			fixIcon.setPosition(CGPoint.ccp(42, 
					this.getContentSize().height * GameConfig.contentScale - 43));
			addChild(fixIcon);
			
		}
	}
	
	
	
	/**
	 * Returns the id given to the constructor, which also chose the icon.
	 */
	public int getId()
	{
		return itemId;
	}
	@Override
	public void onBeginSelect()
	{
		super.onBeginSelect();
		background.setColor(ccColor3B.ccc3(190,255,190));
	}
	
	@Override
	public void onEndSelect()
	{
		super.onEndSelect();
		background.setColor(ccColor3B.ccc3(255,255,255));
		// Only items not yet owned prompt a purchase. The notification uses code 29 and carries
		// the item id in a one-element array.
		if ((GameConfig.player.bits & (1 << this.bitIndex)) == 0)
		{
			GameConfig.showCNotifyMessage(
					29,
					"Bạn có muốn mua bảo bối này không?", null)
					.setData(new Object[] {itemId});
		}
		
	}
	@Override
	public void resetState()
	{
		// Restores the background without the base selection handling or the purchase prompt.
		background.setColor(ccColor3B.ccc3(255,255,255));
	}
	
}
