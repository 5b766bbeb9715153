/*
 * Builds a tabbed top-up popup whose tabs are card top-up, SMS, Google Play purchase and a
 * treasure list of game items. When flag bit 0x80 is set, only the Google Play tab is added.
 * setShopData and setShopInappPurchaseData fill the lists. Picking a card item builds an input
 * form in detailPanel, stores the CardTopupInfo on it and sends request 106. onCardInputOKClick
 * later reads that info back, finds each field by its title, validates the text and sends the card
 * data over the connection. A static singleton is kept until clearInstance, and the static
 * cardInputOpen flag is set once a card form has been built.
 */
package big.game.group;

import java.util.Vector;
import big.protocol.message.data.shop.CardTopupInfo;
import model.AvatarCategory;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import utils.FacebookHelper;
import widgets.InputTextField;
import widgets.ListPanel;
import widgets.MenuButton;
import widgets.PopupBox;
import widgets.MultiLineLabel;
import widgets.ShopItem;
import widgets.TabPanel;
import org.cocos2d.extensions.scroll.CCScrollView;
import org.cocos2d.types.ccColor3B;

public class TopupPanel extends CCNode
{
	public static boolean cardInputOpen=false;
	TabPanel tabs;
	CCNode cardPanel;
	CCNode cardContainer;
	ListPanel cardList;
	CCNode detailPanel;
	
	CCNode  smsContainer;
	ListPanel smsList;
	
	CCNode  treasureContainer;
	ListPanel treasureList;
	
	CCNode  purchaseContainer;
	ListPanel purchaseList;
	
	private static TopupPanel topupInstance=null;
	
	
	/**
	 * Each tab container takes the size of the tab panel's front panel. The card tab also holds
	 * detailPanel, which is 88 times scaleFactor high and is where the form for a selected card is
	 * drawn.
	 */
	public TopupPanel()
	{
		super();
		tabs= new TabPanel("popup_tab_bg.png", "tab1.png", 14);
		tabs.setAnchorPoint( CGPoint.ccp( 0, 0) );
		tabs.setPosition( CGPoint.ccp(0,0) );
		
		cardContainer=CCNode.node();
		cardContainer.setAnchorPoint( CGPoint.ccp( 0, 0 ) );
		cardContainer.setPosition( CGPoint.ccp( 0, 0 ) );
		CCNode panel=tabs.getFrontPanel();
		cardContainer.setContentSize(panel.getContentSize());
		cardList=new ListPanel(cardContainer, 5, 120, 0, 5);
		cardList.setItemSelectedTarget(this, "onLVTopupItemSelected");
		detailPanel=CCNode.node();
		detailPanel.setContentSize(CGSize.make(tabs.getContentSize().width, 88*GameConfig.scaleFactor));
		detailPanel.setAnchorPoint(CGPoint.ccp(0, 0));
			
		cardContainer.addChild(cardList);
		cardContainer.addChild(detailPanel);
		
		//Khung sms
		smsContainer=CCNode.node();
		smsContainer.setAnchorPoint( CGPoint.ccp( 0, 0 ) );
		smsContainer.setPosition( CGPoint.ccp( 0, 0 ) );
		smsContainer.setContentSize(panel.getContentSize());
		smsList=new ListPanel(cardContainer, 5, 120, 0, 5);
		smsList.setItemSelectedTarget(this, "onLVSMSItemSelected");
		smsContainer.addChild(smsList);
		
		//Khung chest
		treasureContainer=CCNode.node();
		treasureContainer.setAnchorPoint( CGPoint.ccp( 0, 0 ) );
		treasureContainer.setContentSize(panel.getContentSize());
		treasureList=new ListPanel(treasureContainer, 6, 28, 0, 8);
		treasureContainer.addChild(treasureList);
		
		//Khung purchase
		purchaseContainer=CCNode.node();
		purchaseContainer.setAnchorPoint( CGPoint.ccp( 0, 0 ) );
		purchaseContainer.setContentSize(panel.getContentSize());
		
		purchaseList=new ListPanel(purchaseContainer, 5, 120, 0, 5);
		purchaseList.setItemSelectedTarget(this, "onLVPurchaseItemSelected");
		purchaseContainer.addChild(purchaseList);
		
		//add Tab
		if((GameConfig.settings.featureFlags&0x80)==0)
		{
			tabs.addTab("Nạp thẻ", cardContainer, 1);	
			tabs.addTab("Nạp SMS", smsContainer, 2);
			tabs.addTab("Google Play", purchaseContainer, 3);
			tabs.addTab("Bảo bối", treasureContainer, 4);
		}else {
			tabs.addTab("Google Play", purchaseContainer, 3);
		}
		
		tabs.onActivate();
		this.setContentSize(tabs.getContentSize());
		this.addChild(tabs); 
	}
	
	public static void clearInstance()
	{
		topupInstance=null;
	}
	/**
	 * Creates the panel lazily and reuses it until clearInstance drops the reference, after which
	 * the next call builds a fresh one.
	 */
	public static TopupPanel getInstance()
	{
		if(topupInstance==null)
		{
			topupInstance=new TopupPanel();
		}
		return topupInstance;
	}
	// only these game item ids are shown in the treasure tab
	private boolean isValidGameItem(int id)
	{
		boolean result=false;
		switch (id) {
		case 78: 
		case 76:
		case 80:
		case 81:
		case 82:
		case 84:
		case 85:
		case 86:
		case 87:
		case 83:
		case 88:
			result=true;
			break;
		}
		return result;
	}
	public void setActiveTab(int tabId)
	{
		tabs.setActiveTab(tabId);
	}
	/**
	 * Clears any previous form first, then acts on the item's top-up type. Type 0 opens confirm
	 * dialog 62 carrying the msisdn as its data. Type 1 builds a card input form. Type 3 sends a
	 * Facebook invite and closes the popup. Any other type only clears the detail area.
	 */
	public void onLVTopupItemSelected(Object sender)
	{
	
		TopUpItem item=(TopUpItem)cardList.selectedItem;
		detailPanel.removeAllChildren(true);
		if(item.getTopupType()==0)
		{
			String msg=item.getMsisdn();
			GameConfig.showCNotifyMessage(62, "Bạn có chắc nạp tin nhắn?", null).setData(new Object[]{msg});
		}else if(item.getTopupType()==1)
		{	
			CardTopupInfo info=(CardTopupInfo)item.getUserData();
			detailPanel.setUserData(info);
			// Both strings are split on "|" and matched by index, so title i is paired with input
			// type i.
			String[] titles=MoneyFormat.split(info.inputTitles, "|");
			String[] inputTypes=MoneyFormat.split(info.inputTypes, "|");
			int count=titles.length;
			cardPanel=CCNode.node();
			CCSprite board=CCSprite.sprite( "shop_panel.png" );
			board.setAnchorPoint( CGPoint.ccp( 0, 0 ) );
			board.setPosition( CGPoint.ccp( 0, 0 ) );
			cardPanel.setContentSize( board.getContentSize() );
			cardPanel.addChild( board );					
			
			cardPanel.setPosition(CGPoint.ccp(7, 10));
			
			detailPanel.addChild(cardPanel);
			
			// the card name is the text before the first '('
			String cardName="";
			// Only the text before the first '(' becomes the title, so "Gold (50k)" gives "Gold "
			// with its trailing space; a name without '(' leaves the title empty.
			if(info.name.contains("("))
			{
				char[] chars=info.name.toCharArray();
				for (int i = 0; i < chars.length; i++) {
					char c=chars[i];
					if(c=='(')
					{
						cardName=info.name.substring(0, i);
						break;
					}
				}
			}
			CCLabel title=CCLabel.makeLabel(cardName, "ArialMT",14);
			title.setAnchorPoint( CGPoint.ccp( 0.5F, 1 ) );
			title.setPosition(CGPoint.ccp(board.getContentSize().width * GameConfig.contentScale/2, board.getContentSize().height * GameConfig.contentScale-5));
			title.setColor(ccColor3B.ccc3(255, 255, 255));
			board.addChild(title);
			// Rows start at y=85 and drop by 36 each. With two titles the rows sit at 85 and 49, y
			// ends at 13, and the button goes to 8. The button's x copies the last field's x, or
			// stays 0 when there are no titles.
			float y=85;
			float x_pos=0;
			for (int i = 0; i < count; i++) {
				CCLabel text=CCLabel.makeLabel(titles[i]+":", "ArialMT",14);
				text.setAnchorPoint(CGPoint.ccp(0, 0));
				text.setPosition(CGPoint.ccp(60+board.getContentSize().width*GameConfig.contentScale, y));
				text.setColor(ccColor3B.ccc3(0, 0, 0));
				
				detailPanel.addChild(text);
				String[] arrInputType=inputTypes[i].split(";");
				int inputType=-1;
				try {
					// Only the part before the first ';' of each input type is parsed, so "2;abc"
					// sets text type 2.
					inputType=Integer.parseInt(arrInputType[0]);
				} catch (Exception e) {
					// keep -1 when the input type is not a number
				}
				InputTextField inputText=new InputTextField("ArialMT", "shop_tb.png");
				inputText.setHintText("Nhập mã");
				inputText.setAnchorPoint(CGPoint.ccp(0, 0));
				inputText.setPosition(CGPoint.ccp(text.getPosition().x+60, text.getPosition().y-3));
				inputText.setTextType(inputType);
				// The title stored as user data is the key getControlByName uses to find this
				// field when OK is clicked.
				inputText.setUserData(titles[i]);
				x_pos=inputText.getPosition().x;
				detailPanel.addChild(inputText);
				y-=36;
			}
			MenuButton btnOK=new MenuButton("btn_right.png", 1);
			btnOK.setTitle("Nạp");
			btnOK.setClickTarget( this, "onCardInputOKClick" );
			btnOK.setAnchorPoint( CGPoint.ccp( 0, 0 ) );
			btnOK.setPosition(CGPoint.ccp(x_pos, y-5));
			detailPanel.addChild(btnOK);
			cardInputOpen=true;
			// cardPanel is assigned only on this path, so addDescriptCard must follow a type-1
			// selection.
			GameConfig.sendRequest( null, 106, true, new Object[]{ (byte)item.getTopupType(), (short)info.id } );
		}else if(item.getTopupType()==3)
		{
			FacebookHelper.getInstance().inviteFriendNoLogin();
			// closePanel casts the parent to PopupBox, so the panel must be shown inside one.
			closePanel();
		}	
	}
	@Override
	public void onEnter()
	{
		super.onEnter();
		// Tabs and the card list are reactivated each time the panel enters the scene, not only
		// when it is built.
		tabs.onActivate();
		cardList.onActivate();
	}
	public void onAvatarSeeMoreBtnClick(Object sender) 
	{
		GameConfig.sendRequest(null, 91, true, new Object[]{2});
	}

	public void onGiftSeeMoreBtnClick(Object sender) 
	{
		GameConfig.sendRequest(null, 91, true, new Object[]{1});
	}
	
	public void closePanel()
	{
		PopupBox p=(PopupBox)this.getParent();
		p.hidePopup();
	}
	
	public void onLVSMSItemSelected(Object obj)
	{
		TopUpItem item=(TopUpItem)smsList.selectedItem;
		detailPanel.removeAllChildren(true);
		if(item.getTopupType()==0)
		{	
			String msg=item.getMsisdn();
			GameConfig.showCNotifyMessage(62, "Bạn có chắc nạp tin nhắn?", null).setData(new Object[]{msg});
		}
	}
	public void onLVPurchaseItemSelected(Object obj)
	{
		TopUpCard item=(TopUpCard)purchaseList.selectedItem;
		// The selected card's title is passed on as the purchase identifier.
		AppDelegate.getInstance().requestPurchase(item.title);
	}
	
	/**
	 * Takes the text between the first '{' and the first '}', so "x{abc}y" gives "abc". With
	 * neither brace, substring(0,-1) throws and the text stays empty. With only a '}' at index 2,
	 * as in "ab}c", the result is "ab".
	 */
	public void addDescriptCard(String txtDescription)
	{
		String parseDescription = "";
		try
		{
			int begin=		txtDescription.indexOf("{");
			int end=		txtDescription.indexOf("}");
			parseDescription=txtDescription.substring(begin + 1, end);
		}catch (Exception e) {
			// without braces the description stays empty
		}
		// The label gets the panel width minus 5 times scaleFactor on each side. The scroll view
		// is 27 times scaleFactor shorter than the panel, which leaves room for the title.
		float height = cardPanel.getContentSize().height - 20 * GameConfig.scaleFactor;
		float width = cardPanel.getContentSize().width - 5 * 2 * GameConfig.scaleFactor;
		ccColor3B color=ccColor3B.ccc3(0, 0, 0);
		MultiLineLabel lblShopDescription = new MultiLineLabel("ArialMT", color, 12, width, 50,
																3);
		
		lblShopDescription.setMargin(0, 0);
		lblShopDescription.setEmoParse(true);
		lblShopDescription.setText(parseDescription);
	
		CCLayer innerHolder = CCLayer.node();
		innerHolder.setContentSize(CGSize.make(
				cardPanel.getContentSize().width - 5 * 2 * GameConfig.scaleFactor, 
				lblShopDescription.getContentSize().height));
		
		lblShopDescription.setAnchorPoint( CGPoint.ccp( 0, 0 ) );
		
		
		CGSize sizeView = CGSize.make(
				cardPanel.getContentSize().width - 
				5 * 2 * GameConfig.scaleFactor, 
				cardPanel.getContentSize().height - 27 * GameConfig.scaleFactor);
		// Centres the label horizontally with 4 units of slack. Because innerHolder is exactly the
		// label's height, the y offset works out to 0.
		lblShopDescription.setPosition(CGPoint.ccp((innerHolder.getContentSize().width * GameConfig.contentScale - 
				
				lblShopDescription.getContentSize().width * GameConfig.contentScale - 4) / 2, 
				
				innerHolder.getContentSize().height * GameConfig.contentScale - 
				lblShopDescription.getContentSize().height * GameConfig.contentScale));
		
		innerHolder.addChild(lblShopDescription);
		CCScrollView descriptHolder = CCScrollView.view(sizeView);
		
		innerHolder.setAnchorPoint(CGPoint.ccp(0, 0));
		innerHolder.setPosition(CGPoint.ccp(0, 0));
		
		descriptHolder.setAnchorPoint(CGPoint.ccp(0, 0));
		descriptHolder.setPosition(CGPoint.ccp(5, 5));
		descriptHolder.direction = 2;
		// Shifts the content up by the gap between the view and content heights. A view 100 high
		// and content 60 high give 40, times contentScale.
		descriptHolder.setContentOffset(CGPoint.ccp(0, 
				(sizeView.height - innerHolder.getContentSize().height) * GameConfig.contentScale));
		descriptHolder.setViewSize(sizeView);
		descriptHolder.setContentSize(innerHolder.getContentSize());
		descriptHolder.addChild(innerHolder);
		cardPanel.addChild(descriptHolder);
		 
	}
	/**
	 * Scans only the direct children of owner and returns the first whose class is clazz or a
	 * subclass and whose String user data equals name; otherwise it returns null. With duplicate
	 * titles, the first matching field is always returned.
	 */
	public CCNode getControlByName( CCNode owner, Class clazz, String name )
	{
		for( CCNode c : owner.getChildren() )
		{
			if( c.getUserData()!=null )
			{
				if( clazz.isAssignableFrom( c.getClass() ) )
				{
					Object o = c.getUserData();
					if( o instanceof String )
					{
						if( name.compareTo( (String)o )==0 )
						{
							return c;
						}
					}
				}
			}
		}
		return null;
	}
	/**
	 * Builds the same title list as the form, then reads each field in order. The first empty
	 * field, or the first invalid one when validationMode is 0, shows a message and stops the
	 * loop. Card data is sent only when every field passes.
	 */
	public void onCardInputOKClick( Object sender )
	{
		CardTopupInfo info=(CardTopupInfo)detailPanel.getUserData();
		
		String titles[]=MoneyFormat.split( info.inputTitles, "|" );
		String inputTypes[]=MoneyFormat.split( info.inputTypes, "|" );
		int count=titles.length;
		String[] vals = new String[count]; 
		boolean valid = true;
		for( int i=0; i<count; i++ )
		{
			InputTextField field=(InputTextField)getControlByName( detailPanel, InputTextField.class, titles[i] );
			vals[i]=field.getText().trim();
			// The text is trimmed before the check, so input made only of spaces counts as empty.
			if( ( vals[ i ] ==null || vals[ i ].trim().equals( "" ) ) )
			{
				GameConfig.showCNotifyMessage( -1, "Bạn chưa nhập"+titles[ i ], null );
				valid = false;
				break;
			}
			
			if( info.validationMode==0 )
			{
				if( !MoneyFormat.isValidCardTextInput( inputTypes[ i ], vals[ i ] ) )
				{
					GameConfig.showCNotifyMessage( -1, "Bạn nhập không đúng"+titles[ i ], null );
					valid = false;
					break;
				}
			}
		}
		if( valid )
		{
			GameConfig.connection.sendCardInput( info.id, vals  );
			GameConfig.showCNotifyMessage( -1, "Bạn đã gửi thông tin thẻ cho server. Hãy chờ kết quả từ server gửi về", null );
		}
	}

	public void onOptionMenuCategory(Object sender) 
	{
		
	}
	
	public void showAvatarCategory(AvatarCategory[] categories) 
	{
		
	}
	
	/**
	 * Every shop item is cast to GameItemCell, and only items whose id passes isValidGameItem go
	 * to the treasure tab. The card and SMS vectors are shown as given.
	 */
	public void setShopData(Vector cards,Vector sms,ShopItem[] items,CardTopupInfo[] desc)
	{
		Vector chest=new Vector();
		for( int i = 0; i < items.length; ++i )
		{
			if( isValidGameItem( ( (GameItemCell)items[ i ] ).getId() ) )
			{
				chest.add( items[ i ] );
			}
			
		}
		cardList.setList( cards, cardContainer );
		smsList.setList( sms, smsContainer );
		treasureList.setList( chest, treasureContainer );
	}
	public void setShopAvatarData(Vector avatars) 
	{
	}
	public void setShopGiftData(Vector gifts) 
	{
	}
	public void updateGameItemAvailable() 
	{
		
	}
	public void setShopGameItemData(ShopItem _item)
	{
		
	}
	public void setShopInappPurchaseData(Vector purchaseItems)
	{
		purchaseList.setList( purchaseItems, purchaseContainer );
		
	}
}
