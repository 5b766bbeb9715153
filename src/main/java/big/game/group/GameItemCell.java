package big.game.group;

import widgets.ListCell;
import widgets.MultiLineLabel;

/**
 * Shop row for one item. It shows the prices, a bought badge when the item's bit is set in the
 * player's bits, and an optional icon from a sprite sheet.
 */
public class GameItemCell extends ListCell
{
	// game items
	
	public String name;
	public String description;
	public byte bitIndex;
	public String priceUsd;
	public String priceGold;
	private p.a.h.j_2 background;
	private p.a.h.j_2 fixIcon;
	
	private int itemId;
	
	public GameItemCell(int id, String name, String description, int priceUsd, int priceGold, byte bitIndex)
	{
		super();
		itemId = id;
		this.name = name;
		this.description = description;
		// Prices are whole numbers with a suffix: 5 becomes "5$" and 200 becomes "200G".
		this.priceUsd = priceUsd + "$";
		this.priceGold = priceGold + "G";
		this.bitIndex = bitIndex;
		
		background = p.a.h.j_2.sprite("game_item_bg.png");
		background.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		background.setPosition(p.a.m.c_2.ccp(
				3 , 
				0));
		this.addChild(background);
		this.setContentSize(p.a.m.f_2.make(background.getContentSize().a,
				background.getContentSize().b));
		
		
		p.a.h.d_2 itemNameLabel = p.a.h.d_2.makeLabel(name, "Arial-BoldMT", 15);
		itemNameLabel.setAnchorPoint(p.a.m.c_2.ccp(0,0));
		itemNameLabel.setPosition(p.a.m.c_2.ccp(80, this.getContentSize().b * GameConfig.scale - 26));
		itemNameLabel.setColor(p.a.m.j_2.ccc3(100, 0, 100));
		addChild(itemNameLabel);
		
		
		p.a.h.d_2 itemPriceUsdLabel = p.a.h.d_2.makeLabel(this.priceUsd, "ArialMT", 15);
		itemPriceUsdLabel.setAnchorPoint(p.a.m.c_2.ccp(0,0));
		itemPriceUsdLabel.setPosition(p.a.m.c_2.ccp(80 + 20, itemNameLabel.getPosition().b - 30));
		itemPriceUsdLabel.setColor(p.a.m.j_2.ccc3(255, 0, 255));
		addChild(itemPriceUsdLabel);
		
		
		p.a.h.d_2 itemPriceGoldLabel = p.a.h.d_2.makeLabel(this.priceGold, "ArialMT", 15);
		itemPriceGoldLabel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		itemPriceGoldLabel.setPosition(p.a.m.c_2.ccp(80 + 20, itemPriceUsdLabel.getPosition().b - 20));
		itemPriceGoldLabel.setColor(p.a.m.j_2.ccc3(200, 90, 0));
		addChild(itemPriceGoldLabel);
		
		
		p.a.h.j_2 goldSignTop = p.a.h.j_2.sprite("xu_gold.png");
		// xu_gold.png holds two signs side by side. The right half marks the USD price and the
		// left half, below, marks the gold price.
		goldSignTop.setTextureRect(p.a.m.d_2.make(goldSignTop.getContentSize().a/2, 0, 
				goldSignTop.getContentSize().a/2, goldSignTop.getContentSize().b));
		goldSignTop.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		goldSignTop.setPosition(p.a.m.c_2.ccp(80,  itemPriceUsdLabel.getPosition().b + 3));
		addChild(goldSignTop);
		
		p.a.h.j_2 goldSignBottom = p.a.h.j_2.sprite("xu_gold.png");
		goldSignBottom.setTextureRect(p.a.m.d_2.make(0, 0, 
				goldSignBottom.getContentSize().a/2, goldSignBottom.getContentSize().b));
		goldSignBottom.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		goldSignBottom.setPosition(p.a.m.c_2.ccp(80, itemPriceGoldLabel.getPosition().b + 3));
		addChild(goldSignBottom);
		
		MultiLineLabel itemDescriptionLabel = new MultiLineLabel("ArialMT", p.a.m.j_2.ccc3(0, 0, 250),
				15, this.getContentSize().a - 6 * GameConfig.ratio,80, 20);
		itemDescriptionLabel.setEmoParse(true);
		itemDescriptionLabel.setText(description);
		itemDescriptionLabel.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
		itemDescriptionLabel.setPosition(p.a.m.c_2.ccp(5, this.getContentSize().b * GameConfig.scale 
				- 80 - itemDescriptionLabel.getContentSize().b * GameConfig.scale));
		addChild(itemDescriptionLabel);
		
		
		// Ownership is one bit per item. For example, bitIndex 3 tests mask 8 of player.bits.
		if ((GameConfig.player.bits & (1 << bitIndex)) > 0)
		{
			p.a.h.j_2 bought = p.a.h.j_2.sprite("bought.png");
			bought.setAnchorPoint(p.a.m.c_2.ccp(0, 0));
			bought.setPosition(p.a.m.c_2.ccp(
					this.getContentSize().a * GameConfig.scale - 
					bought.getContentSize().a * GameConfig.scale + 3, 
					0));
			
			
			p.a.h.d_2 boughtLabel = p.a.h.d_2.makeLabel("Đã mua", "Arial-BoldMT", 15);
			boughtLabel.setAnchorPoint(p.a.m.c_2.ccp(0,0));
			boughtLabel.setPosition(p.a.m.c_2.ccp(32,-5));
			boughtLabel.setColor(p.a.m.j_2.ccc3(0, 200, 30));
			boughtLabel.setRotation(-36);
			bought.addChild(boughtLabel);
			
			addChild(bought);
		}
		
		// Only the ids listed below have an icon. Any other id leaves -1, and no icon is added.
		int patchCellId_x = -1, patchCellId_y = -1;
		 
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
			fixIcon = p.a.h.j_2.sprite("game_item_fix.png");
			
			// game_item_fix.png is a grid of 6 columns by 2 rows. Item 85 maps to column 2, row 1,
			// so its rect starts at 2/6 of the width and half the height.
			float itemWidth = fixIcon.getContentSize().a / 6;
			float itemHeight = fixIcon.getContentSize().b / 2;
			
			fixIcon.setTextureRect(p.a.m.d_2.make(patchCellId_x * itemWidth, 
					patchCellId_y * itemHeight, itemWidth, itemHeight));
			
			fixIcon.setAnchorPoint(p.a.m.c_2.ccp(0.5f, 0.5f));
			fixIcon.setPosition(p.a.m.c_2.ccp(42, 
					this.getContentSize().b * GameConfig.scale - 43));
			addChild(fixIcon);
			
		}
	}
	
	
	
	public int getId()
	{
		return itemId;
	}
	@Override
	public void onBeginSelect()
	{
		super.onBeginSelect();
		background.setColor(p.a.m.j_2.ccc3(190,255,190));
	}
	
	@Override
	public void onEndSelect()
	{
		super.onEndSelect();
		background.setColor(p.a.m.j_2.ccc3(255,255,255));
		// Only an unowned item opens the purchase prompt, with type 29 and the item id attached as
		// data. An owned item just clears its highlight.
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
		background.setColor(p.a.m.j_2.ccc3(255,255,255));
	}
	
}
