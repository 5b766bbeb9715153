package big.game.group;

import java.util.Vector;
import big.protocol.message.data.shop.CardTopupInfo;
import model.AvatarCategory;
import p.a.f.b_2;
import p.a.h.d_2;
import p.a.h.h_2;
import p.a.h.j_2;
import p.a.m.c_2;
import p.a.m.f_2;
import utils.FacebookHelper;
import widgets.InputTextField;
import widgets.ListPanel;
import widgets.MenuButton;
import widgets.PopupLayer;
import widgets.RichText;
import widgets.ShopItem;
import widgets.TabPanel;

/**
 * Popup with tabs for card, SMS, Google Play and treasure top-ups. getInstance keeps one shared
 * panel.
 */
public class TopupPanel extends p.a.h.h_2
{
	public static boolean cardInputOpen=false;
	TabPanel tabs;
	h_2 cardPanel;
	h_2 cardContainer;
	ListPanel cardList;
	h_2 detailPanel;
	
	h_2  smsContainer;
	ListPanel smsList;
	
	h_2  treasureContainer;
	ListPanel treasureList;
	
	h_2  purchaseContainer;
	ListPanel purchaseList;
	
	private static TopupPanel topupInstance=null;
	
	
	public TopupPanel()
	{
		super();
		tabs= new TabPanel("popup_tab_bg.png", "tab1.png", 14);
		tabs.setAnchorPoint( c_2.ccp( 0, 0) );
		tabs.setPosition( c_2.ccp(0,0) );
		
		cardContainer=h_2.node();
		cardContainer.setAnchorPoint( c_2.ccp( 0, 0 ) );
		cardContainer.setPosition( c_2.ccp( 0, 0 ) );
		h_2 panel=tabs.getFrontPanel();
		cardContainer.setContentSize(panel.getContentSize());
		cardList=new ListPanel(cardContainer, 5, 120, 0, 5);
		cardList.setItemSelectedTarget(this, "onLVTopupItemSelected");
		detailPanel=h_2.node();
		detailPanel.setContentSize(f_2.make(tabs.getContentSize().a, 88*GameConfig.scale));
		detailPanel.setAnchorPoint(c_2.ccp(0, 0));
			
		cardContainer.addChild(cardList);
		cardContainer.addChild(detailPanel);
		
		//Khung sms
		smsContainer=h_2.node();
		smsContainer.setAnchorPoint( c_2.ccp( 0, 0 ) );
		smsContainer.setPosition( c_2.ccp( 0, 0 ) );
		smsContainer.setContentSize(panel.getContentSize());
		smsList=new ListPanel(cardContainer, 5, 120, 0, 5);
		smsList.setItemSelectedTarget(this, "onLVSMSItemSelected");
		smsContainer.addChild(smsList);
		
		//Khung chest
		treasureContainer=h_2.node();
		treasureContainer.setAnchorPoint( c_2.ccp( 0, 0 ) );
		treasureContainer.setContentSize(panel.getContentSize());
		treasureList=new ListPanel(treasureContainer, 6, 28, 0, 8);
		treasureContainer.addChild(treasureList);
		
		//Khung purchase
		purchaseContainer=h_2.node();
		purchaseContainer.setAnchorPoint( c_2.ccp( 0, 0 ) );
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
		// The panel takes the size of the tab panel, so this must come after all tabs are added.
		this.setContentSize(tabs.getContentSize());
		this.addChild(tabs); 
	}
	
	public static void clearInstance()
	{
		topupInstance=null;
	}
	/**
	 * The panel is built lazily and reused until clearInstance drops it; the next call then builds
	 * a fresh one.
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
	 * Type 0 asks for SMS confirmation, type 1 builds a card input form and type 3 invites
	 * Facebook friends. Any other type only clears the detail panel.
	 */
	public void onLVTopupItemSelected(Object activity)
	{
	
		TopUpItem item=(TopUpItem)cardList.selectedItem;
		// Clears the previous form first so its fields don't stay next to the new ones.
		detailPanel.removeAllChildren(true);
		if(item.getTopupType()==0)
		{
			String msg=item.getMsisdn();
			GameConfig.showCNotifyMessage(62, "Bạn có chắc nạp tin nhắn?", null).setData(new Object[]{msg});
		}else if(item.getTopupType()==1)
		{	
			CardTopupInfo info=(CardTopupInfo)item.getUserData();
			// onCardInputOKClick reads the card info back from here, so it must be set before the
			// OK button exists.
			detailPanel.setUserData(info);
			String[] titles=MoneyFormat.split(info.inputTitles, "|");
			String[] inputTypes=MoneyFormat.split(info.inputTypes, "|");
			// count comes from titles, so inputTypes needs at least as many "|" parts or
			// inputTypes[i] throws.
			int count=titles.length;
			cardPanel=null;
			cardPanel=h_2.node();
			j_2 board=j_2.sprite( "shop_panel.png" );
			board.setAnchorPoint( c_2.ccp( 0, 0 ) );
			board.setPosition( c_2.ccp( 0, 0 ) );
			cardPanel.setContentSize( board.getContentSize() );
			cardPanel.addChild( board );					
			
			cardPanel.setPosition(c_2.ccp(7, 10));
			
			detailPanel.addChild(cardPanel);
			
			// the card name is the text before the first '('
			String info_x=info.name;
			String x="";
			if(info_x.contains("("))
			{
				char[] chars=info_x.toCharArray();
				for (int i = 0; i < chars.length; i++) {
					char c=chars[i];
					if(c=='(')
					{
						x=info_x.substring(0, i);
						break;
					}
				}
			}
			// The title is blank when the card name has no '('.
			d_2 title=d_2.makeLabel(x, "ArialMT",14);
			title.setAnchorPoint( c_2.ccp( 0.5F, 1 ) );
			title.setPosition(c_2.ccp(board.getContentSize().a * GameConfig.pixelScale/2, board.getContentSize().b * GameConfig.pixelScale-5));
			title.setColor(p.a.m.j_2.ccc3(255, 255, 255));
			board.addChild(title);
			// Rows start at y=85 and step down 36. With two fields they sit at 85 and 49, and the
			// button at 13-5=8.
			float y=85;
			float x_pos=0;
			for (int i = 0; i < count; i++) {
				d_2 text=d_2.makeLabel(titles[i]+":", "ArialMT",14);
				text.setAnchorPoint(c_2.ccp(0, 0));
				text.setPosition(c_2.ccp(60+board.getContentSize().a*GameConfig.pixelScale, y));
				text.setColor(p.a.m.j_2.ccc3(0, 0, 0));
				
				detailPanel.addChild(text);
				// Only the part before the first ';' is read as the input type.
				String[] arrInputType=inputTypes[i].split(";");
				int inputType=-1;
				try {
					inputType=Integer.parseInt(arrInputType[0]);
				} catch (Exception e) {
					// keep -1 when the input type is not a number
				}
				InputTextField inputText=new InputTextField("ArialMT", "shop_tb.png");
				inputText.setHintText("Nhập mã");
				inputText.setAnchorPoint(c_2.ccp(0, 0));
				inputText.setPosition(c_2.ccp(text.getPosition().a+60, text.getPosition().b-3));
				inputText.setTextType(inputType);
				// getControlByName finds the field by this title when OK is clicked. If two titles
				// are equal, both lookups return the first field.
				inputText.setUserData(titles[i]);
				x_pos=inputText.getPosition().a;
				detailPanel.addChild(inputText);
				y-=36;
			}
			MenuButton btnOK=new MenuButton("btn_right.png", 1);
			btnOK.setTitle("Nạp");
			btnOK.setClickTarget( this, "onCardInputOKClick" );
			btnOK.setAnchorPoint( c_2.ccp( 0, 0 ) );
			btnOK.setPosition(c_2.ccp(x_pos, y-5));
			detailPanel.addChild(btnOK);
			cardInputOpen=true;
			// The card id is cast to short, so ids above 32767 wrap to negative values.
			GameConfig.c_request( null, 106, true, new Object[]{ (byte)item.getTopupType(), (short)info.id } );
		}else if(item.getTopupType()==3)
		{
			FacebookHelper.getInstance().inviteFriendNoLogin();
			// closePanel casts the parent to PopupLayer, so the panel must be shown inside one.
			closePanel();
		}	
	}
	@Override
	public void onEnter()
	{
		super.onEnter();
		// Re-activates the tabs and the card list on every entry, not only when the panel is
		// built.
		tabs.onActivate();
		cardList.onActivate();
	}
	public void onAvatarSeeMoreBtnClick(Object activity) 
	{
		GameConfig.c_request(null, 91, true, new Object[]{2});
	}

	public void onGiftSeeMoreBtnClick(Object activity) 
	{
		GameConfig.c_request(null, 91, true, new Object[]{1});
	}
	
	public void closePanel()
	{
		PopupLayer p=(PopupLayer)this.getParent();
		p.hidePopup();
	}
	
	/**
	 * Only type 0 items react. This still clears the card tab's detail panel.
	 */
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
		// The item title is what gets passed as the purchase id.
		AppDelegate.getInstance().requestPurchase(item.title);
	}
	
	/**
	 * Needs cardPanel, which only a type 1 card selection builds. Shows the text between the first
	 * '{' and the first '}': "a {xy} b" gives "xy". If only '}' is present, the text before it is
	 * used.
	 */
	public void addDescriptCard(String txtDescription)
	{
		String parseDescription = "";
		try
		{
			int begin=		txtDescription.indexOf("{");
			int end=		txtDescription.indexOf("}");
			txtDescription.trim();
			parseDescription=txtDescription.substring(begin + 1, end);
		}catch (Exception e) {
			// without braces the description stays empty
		}
		float height = cardPanel.getContentSize().b - 20 * GameConfig.scale;
		// Panel width minus a 5-unit margin on each side, scaled.
		float width = cardPanel.getContentSize().a - 5 * 2 * GameConfig.scale;
		p.a.m.j_2 color=p.a.m.j_2.ccc3(0, 0, 0);
		RichText lblShopDescription = new RichText("ArialMT", color, 12, width, 50,
																3);
		
		lblShopDescription.setMargin(0, 0);
		lblShopDescription.setEmoParse(true);
		lblShopDescription.setText(parseDescription);
	
		b_2 innerHolder = b_2.node_2();
		innerHolder.setContentSize(f_2.make(
				cardPanel.getContentSize().a - 5 * 2 * GameConfig.scale, 
				lblShopDescription.getContentSize().b));
		
		lblShopDescription.setAnchorPoint( c_2.ccp( 0, 0 ) );
		
		
		// The visible area is the panel minus 10 in width and 27 in height, scaled.
		f_2 sizeView = f_2.make(
				cardPanel.getContentSize().a - 
				5 * 2 * GameConfig.scale, 
				cardPanel.getContentSize().b - 27 * GameConfig.scale);
		// Centres the label horizontally, less 4 pixels. The y value is 0 because the holder is
		// exactly as tall as the label.
		lblShopDescription.setPosition(c_2.ccp((innerHolder.getContentSize().a * GameConfig.pixelScale - 
				
				lblShopDescription.getContentSize().a * GameConfig.pixelScale - 4) / 2, 
				
				innerHolder.getContentSize().b * GameConfig.pixelScale - 
				lblShopDescription.getContentSize().b * GameConfig.pixelScale));
		
		innerHolder.addChild(lblShopDescription);
		p.a.d.a.b_2 descriptHolder = p.a.d.a.b_2.view(sizeView);
		
		innerHolder.setAnchorPoint(c_2.ccp(0, 0));
		innerHolder.setPosition(c_2.ccp(0, 0));
		
		descriptHolder.setAnchorPoint(c_2.ccp(0, 0));
		descriptHolder.setPosition(c_2.ccp(5, 5));
		descriptHolder.l = 2;
		// Shifts the content up by the gap between the view and content heights. A view 100 high
		// and content 60 high give 40, times pixelScale.
		descriptHolder.setContentOffset(c_2.ccp(0, 
				(sizeView.b - innerHolder.getContentSize().b) * GameConfig.pixelScale));
		descriptHolder.setViewSize(sizeView);
		descriptHolder.setContentSize(innerHolder.getContentSize());
		descriptHolder.addChild(innerHolder);
		cardPanel.addChild(descriptHolder);
		 
	}
	/**
	 * Returns the first direct child of clazz, or a subclass, whose userData equals name. Returns
	 * null if none matches. Children without userData are skipped.
	 */
	public h_2 getControlByName( h_2 owner, Class clazz, String name )
	{
		for( h_2 c : owner.getChildren() )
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
	 * Stops at the first empty or invalid field, shows a message and sends nothing. The format
	 * check runs only when validationMode is 0; otherwise any non-empty text passes.
	 */
	public void onCardInputOKClick( Object activity )
	{
		CardTopupInfo info=(CardTopupInfo)detailPanel.getUserData();
		
		String titles[]=MoneyFormat.split( info.inputTitles, "|" );
		String inputTypes[]=MoneyFormat.split( info.inputTypes, "|" );
		int count=titles.length;
		String[] vals = new String[count]; 
		boolean valid = true;
		for( int i=0; i<count; i++ )
		{
			// Returns null if the form was cleared or rebuilt for another card, and then getText
			// throws.
			InputTextField field=(InputTextField)getControlByName( detailPanel, InputTextField.class, titles[i] );
			String s = field.getText();
			// Trimming first makes whitespace-only input count as empty.
			s = s.trim();
			vals[i]=s; 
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
			// Values are sent in title order, one per field.
			GameConfig.connection.sendCardInput( info.id, vals  );
			GameConfig.showCNotifyMessage( -1, "Bạn đã gửi thông tin thẻ cho server. Hãy chờ kết quả từ server gửi về", null );
		}
	}

	public void onOptionMenuCategory(Object activity) 
	{
		
	}
	
	public void showAvatarCategory(AvatarCategory[] categories) 
	{
		
	}
	
	/**
	 * Every ShopItem must be a GameItemCell, or the cast throws. The purchase list is filled
	 * separately by setShopInappPurchaseData.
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
