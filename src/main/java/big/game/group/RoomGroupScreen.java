/*
 * Builds and runs the room-and-table lobby: a background, a top strip with three group tabs and an
 * action bar, a table list that can be swapped for a grid of twelve fixed bet buttons, and a
 * bottom panel with the player's avatar, name, balance and up to five room buttons. One shared
 * instance comes from getInstance. The chosen group lives in GameConfig.roomGroup, and onEnter and
 * processRoomGroup turn it into tab highlights, panel visibility and GameConfig.roomMode. Clicks
 * are wired by method name through setClickTarget and mostly end in GameConfig.sendRequest calls,
 * whose results come back through setRoomList, setTableList, setChoosenRoomGame and
 * updateBalanceLabel.
 */
package big.game.group;

import java.util.Vector;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;
import ui.GameScene;
import media.SoundManager;
import widgets.AvatarButton;
import widgets.ContextMenu;
import widgets.InviteOption;
import widgets.ItemList;
import widgets.ListItem;
import widgets.MenuButton;
import widgets.PopupBox;
import widgets.TabButton;

public class RoomGroupScreen extends BaseScene {
	/**
	 * Lazily created shared screen; clearInstance drops it so the next getInstance builds a fresh
	 * layout.
	 */
	private static RoomGroupScreen instance = null;
	/**
	 * Game id seen on the previous onEnter; starting at -1 means the first onEnter always resets
	 * the group to 1, unless gameId is itself -1.
	 */
	private int lastGameId = -1;
	/**
	 * Twelve bet amounts read row-major by the constructor's 3 x 4 grid, index i * 4 + j, so the
	 * array length must stay 12 or the loop overruns or leaves values unused.
	 */
	private static final int[] BET_LEVELS = new int[] { 50, 100, 200, 500, 1000, 2000, 5000, 10000,
			20000, 50000, 100000, 200000 };
	TabButton freeTabBtn;
	TabButton betTabBtn;
	TabButton soloTabBtn;
	CCNode actionBar;
	CCSprite tableBackground;
	private ItemList tableList;
	CCLabel emptyTableLabel;
	/**
	 * Grid of bet buttons shown in place of the table list only while group 3 is active.
	 */
	CCNode randomBetPanel;

	CCSprite bottomPanel;
	AvatarView avatarView;
	CCLabel nameLabel;
	CCLabel goldLabel;
	MenuButton plusButton;
	/**
	 * Marker laid under the current room's button; it starts hidden and off the right edge at x =
	 * width.
	 */
	private CCSprite roomSelectSprite;
	/**
	 * Holds the room buttons, tagged 11269533 + index so setChoosenRoomGame can find them again.
	 */
	CCNode roomListNode;
	private ContextMenu contextMenu;

	public RoomGroupScreen() {
		this.sceneId = 2;

		CCSprite localSprite = CCSprite.sprite("background.jpg");
		float width = getWidth();
		float height = getHeight();
		localSprite.setAnchorPoint(CGPoint.ccp(0.5F, 0.5F));
		localSprite.setPosition(CGPoint.ccp(width / 2.0F, height / 2.0F));
		addChild(localSprite);

		CCColorLayer topStrip = CCColorLayer.node(ccColor4B.ccc4(50, 9, 5, 150), width
				* GameConfig.scaleFactor, 35 * GameConfig.scaleFactor);
		topStrip.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		topStrip.setPosition(CGPoint.ccp(0.0F, height - 38.0F - 35));
		addChild(topStrip);

		// Tab user data 1, 2 and 3 is the group number that onClickRoomGroup parses and stores in
		// GameConfig.roomGroup.
		TabButton localTabButton = new TabButton("button_room_tab.png", "T\u1ef1 do", ccColor3B
				.ccc3(221, 0, 39), ccColor3B.ccc3(255, 255, 255));
		localTabButton.setUserData(Integer.valueOf(1));
		localTabButton.setAnimatedWhenClick(false);
		localTabButton.setPosition(CGPoint.ccp(2.0F, 0.0F));
		localTabButton.setClickTarget(this, "onClickRoomGroup");
		topStrip.addChild(localTabButton);
		this.freeTabBtn = localTabButton;

		localTabButton = new TabButton("button_room_tab.png", "Solo", ccColor3B.ccc3(221, 0, 39),
				ccColor3B.ccc3(255, 255, 255));
		localTabButton.setUserData(Integer.valueOf(2));
		localTabButton.setAnimatedWhenClick(false);
		// Each tab starts where the previous one ends plus 2 units, so the three tabs run left to
		// right with equal gaps.
		localTabButton.setPosition(CGPoint.ccp(this.freeTabBtn.getPosition().x
				+ this.freeTabBtn.getContentSize().width * GameConfig.contentScale + 2.0F, 0.0F));
		localTabButton.setClickTarget(this, "onClickRoomGroup");
		topStrip.addChild(localTabButton);
		this.soloTabBtn = localTabButton;

		localTabButton = new TabButton("button_room_tab.png", "M\u1ee9c c\u01b0\u1ee3c", ccColor3B.ccc3(221, 0, 39),
				ccColor3B.ccc3(255, 255, 255));
		localTabButton.setUserData(Integer.valueOf(3));
		localTabButton.setAnimatedWhenClick(false);
		localTabButton.setPosition(CGPoint.ccp(this.soloTabBtn.getPosition().x
				+ this.soloTabBtn.getContentSize().width * GameConfig.contentScale + 2.0F, 0.0F));
		localTabButton.setClickTarget(this, "onClickRoomGroup");
		topStrip.addChild(localTabButton);
		this.betTabBtn = localTabButton;

		// The action bar covers the right half of the strip; its buttons are placed right to left
		// from its right edge.
		actionBar = CCNode.node();
		this.actionBar.setContentSize(CGSize.make(topStrip.getContentSize().width / 2.0F,
				topStrip.getContentSize().height));
		this.actionBar.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		this.actionBar.setPosition(CGPoint
				.ccp(topStrip.getContentSize().width * GameConfig.contentScale / 2.0F, 0.0F));

		MenuButton localMenuButton = new MenuButton("button_room_highline.png", 1);
		localMenuButton.setTouchSwallow(true);
		localMenuButton.setClickTarget(this, "onPlayRandomBtnClick");
		localMenuButton.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		// The random-play button sits flush with the bar's right edge minus 2; the create and
		// reload buttons are each placed 5 units left of the button before them.
		localMenuButton.setPosition(CGPoint.ccp(this.actionBar.getContentSize().width * GameConfig.contentScale
				- localMenuButton.getContentSize().width * GameConfig.contentScale - 2.0F, 3.0F));
		this.actionBar.addChild(localMenuButton);

		MenuButton createTableButton = new MenuButton("button_create_table.png", 1);
		createTableButton.setTitle("T\u1ea1o b\u00e0n m\u1edbi", "ArialMT", 11, ccColor3B.ccc3(255, 255, 255));
		createTableButton.setTouchSwallow(true);
		createTableButton.setClickTarget(this, "onCreateBoardBtnClick");
		createTableButton.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		createTableButton.setPosition(CGPoint.ccp(localMenuButton.getPosition().x
				- createTableButton.getContentSize().width * GameConfig.contentScale - 5.0F, 3.0F));
		this.actionBar.addChild(createTableButton);

		localMenuButton = new MenuButton("reload_room.png", 1);
		localMenuButton.setTouchMargin(5.0F, 6.0F);
		localMenuButton.setClickTarget(this, "onTableUpdateBtnClick");
		localMenuButton.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		localMenuButton.setPosition(CGPoint.ccp(createTableButton.getPosition().x
				- localMenuButton.getContentSize().width * GameConfig.contentScale - 5.0F, 3.0F));
		this.actionBar.addChild(localMenuButton);
		topStrip.addChild(this.actionBar);

		tableBackground = CCSprite.sprite("room_background_front.png");
		this.tableBackground.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		// Puts the table area's top edge at height - 73, directly under the strip.
		this.tableBackground
				.setPosition(CGPoint.ccp(0.0F, height - 38.0F - 35.0F - this.tableBackground.getContentSize().height
						* GameConfig.contentScale));
		addChild(this.tableBackground);

		// The list fills the background sprite and reports picks through onTableItemSelected,
		// which reads tableList.selectedItem.
		this.tableList = new ItemList(2, this.tableBackground, 0.0F, 0.0F, 0.0F, 0.0F);
		this.tableList.setItemSelectedTarget(this, "onTableItemSelected");
		this.tableList.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		this.tableList.setPosition(CGPoint.ccp(3.0F, 2.0F));
		this.tableBackground.addChild(this.tableList);

		this.emptyTableLabel = CCLabel.makeLabel("Kh\u00f4ng c\u00f3 b\u00e0n n\u00e0o trong ph\u00f2ng n\u00e0y", "Arial-BoldMT",
				14.0F);
		this.emptyTableLabel.setAnchorPoint(CGPoint.ccp(0.5F, 0.5F));
		// The empty-table label is hidden here and shown only by setTableList when it receives an
		// empty vector.
		this.emptyTableLabel.setPosition(CGPoint.ccp(width / 2.0F, 120.0F));
		this.emptyTableLabel.setColor(ccColor3B.ccc3(255, 255, 255));
		this.emptyTableLabel.setVisible(false);
		this.tableBackground.addChild(this.emptyTableLabel);

		randomBetPanel = CCNode.node();
		this.randomBetPanel.setContentSize(this.tableBackground.getContentSize());
		this.randomBetPanel.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		this.randomBetPanel.setPosition(CGPoint.ccp(0.0F, 0.0F));
		float buttonWidth = 0;
		float buttonHeight = 0;
		// Row positions are measured down from the panel's scaled top edge.
		float panelHeight = this.randomBetPanel.getContentSize().height * GameConfig.contentScale;
		// 3 rows of 4 bet buttons
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 4; j++) {
				int k = BET_LEVELS[(i * 4 + j)];
				
				
				MenuButton betButton = new MenuButton("button_group_random.png", 1);
				// Size is taken from the first button only; all twelve use the same image, so one
				// measurement serves the whole grid.
				if (buttonWidth == 0 && buttonHeight == 0) {
					buttonWidth = betButton.getContentSize().width * GameConfig.contentScale;
					buttonHeight = betButton.getContentSize().height * GameConfig.contentScale;
				}
				
				// Column x is (j + 1) * 22 + j * buttonWidth, and row y is panelHeight - (i + 1) *
				// (buttonHeight + 25). For buttonWidth 80, column 2 gets 3 * 22 + 2 * 80 = 226.
				betButton.setPosition(CGPoint.ccp((j + 1) * 22.0F + j * buttonWidth, panelHeight - (i + 1)
						* buttonHeight - (i + 1) * 25.0F));

				CCLabel betLabel = CCLabel.makeLabel(String.valueOf(k), "Arial-BoldMT", 14.0F);
				betLabel.setAnchorPoint(CGPoint.ccp(0.0F, 0.5F));
				betLabel.setPosition(CGPoint.ccp(30.0F, buttonHeight / 2.0F));
				// The bet amount travels as user data, and onClickRandom parses it back into the
				// request.
				betButton.setUserData(Integer.valueOf(k));
				betButton.addChild(betLabel);
				betButton.setClickTarget(this, "onClickRandom");
				this.randomBetPanel.addChild(betButton);
			}
		this.tableBackground.addChild(this.randomBetPanel);
		this.randomBetPanel.setVisible(false);

		bottomPanel = CCSprite.sprite("bottom_panel.png");
		this.bottomPanel.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		this.bottomPanel.setPosition(CGPoint.ccp(0.0F, 0.0F));
		addChild(this.bottomPanel);

		localSprite = CCSprite.sprite("avatar_panel.png");
		localSprite.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		localSprite.setPosition(CGPoint.ccp(1.0F, 1.0F));
		this.bottomPanel.addChild(localSprite);

		// The avatar is fixed at 49 by 49 scaled units; onActivate reloads the photo from the
		// player's current avatar.
		this.avatarView = new AvatarView(GameConfig.player.avatar, "avatar_default.png");
		this.avatarView.setCSize(CGSize.make(49 * GameConfig.scaleFactor, 49 * GameConfig.scaleFactor));

		AvatarButton localAvatarButton = new AvatarButton(this.avatarView);
		localAvatarButton.setClickTarget(this, "onICPhotoClicked");
		localAvatarButton.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		localAvatarButton.setPosition(localSprite.getPosition());
		this.bottomPanel.addChild(localAvatarButton);

		this.nameLabel = CCLabel.makeLabel("", "Arial-BoldMT", 12.0F);
		this.nameLabel.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		this.nameLabel.setPosition(CGPoint.ccp(58.0F, 30.0F));
		this.nameLabel.setColor(ccColor3B.ccc3(255, 255, 255));
		this.bottomPanel.addChild(this.nameLabel);

		localSprite = CCSprite.sprite("xu_gold.png");
		// Shows only the right half of the coin texture: the rect starts at half the width and
		// spans half the width.
		localSprite.setTextureRect(CGRect.make(localSprite.getContentSize().width / 2.0F, 0.0F, localSprite
				.getContentSize().width / 2.0F, localSprite.getContentSize().height));
		localSprite.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		localSprite.setPosition(CGPoint.ccp(58.0F, 5.0F));
		this.bottomPanel.addChild(localSprite);

		this.goldLabel = CCLabel.makeLabel("", "Arial-BoldMT", 11.0F);
		this.goldLabel.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		this.goldLabel.setPosition(CGPoint.ccp(77.0F, 5.0F));
		this.goldLabel.setColor(ccColor3B.ccc3(255, 255, 255));
		this.bottomPanel.addChild(this.goldLabel);

		this.plusButton = new MenuButton("plus_money.png", 1);
		this.plusButton.setTouchMargin(5.0F, 5.0F);
		this.plusButton.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		this.plusButton.setPosition(CGPoint.ccp(122.0F, 5.0F));
		this.plusButton.setClickTarget(this, "plusMoneyClicked");
		this.bottomPanel.addChild(this.plusButton);
		if ((GameConfig.player.flags & 0x40) > 0) {
			localSprite.setVisible(false);
			this.goldLabel.setVisible(false);
			this.plusButton.setVisible(false);
		}

		this.roomSelectSprite = CCSprite.sprite("game_room_select.png");
		this.roomSelectSprite.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		this.roomSelectSprite.setVisible(false);
		this.roomSelectSprite.setPosition(CGPoint.ccp(width, 0.0F));
		this.bottomPanel.addChild(this.roomSelectSprite);

		roomListNode = CCNode.node();
		this.roomListNode.setContentSize(this.bottomPanel.getContentSize());
		this.roomListNode.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		this.roomListNode.setPosition(CGPoint.ccp(0.0F, 0.0F));
		this.bottomPanel.addChild(this.roomListNode);

		// Menu ids 2 to 6 must match the cases in onContextMenuClick; ids without a case do
		// nothing.
		this.contextMenu = new ContextMenu();
		this.contextMenu.addItem(2, "Ch\u01a1i ngay");
		this.contextMenu.addItem(3, "M\u1eddi ng\u01b0\u1eddi ch\u01a1i");
		this.contextMenu.addItem(4, "Cao th\u1ee7");
		this.contextMenu.addItem(5, "H\u01b0\u1edbng d\u1eabn");
		this.contextMenu.addItem(6, "C\u1ea5u h\u00ecnh");
		this.contextMenu.onActivate();
		// Added at z-order 95 so the menu draws above the lobby content.
		addChild(this.contextMenu, 95);
		this.contextMenu.setClickTarget(this, "onContextMenuClick");

		// The screen starts on the first tab, matching roomGroup 1 set just below.
		this.freeTabBtn.setImageSelectTab();
		this.betTabBtn.unSelectTab();
		this.soloTabBtn.unSelectTab();

		GameConfig.roomGroup = 1;
	}

	/**
	 * Use this when the layout must be rebuilt; the next getInstance runs the constructor again.
	 */
	public static void clearInstance() {
		instance = null;
	}

	public static RoomGroupScreen getInstance() {
		if (instance == null)
			instance = new RoomGroupScreen();
		return instance;
	}

	@Override
	public void backToPreviousScreen() {
		// The 2 passed to setScreen matches this screen's sceneId.
		GameConfig.setScreen(HomeScreen.getInstance(), 2);
	}

	public void clearTableList() {
		// The list is reactivated after clearing so it keeps taking touches when the next table
		// list arrives.
		this.tableList.clearList(this.tableBackground);
		this.tableList.onActivate();
	}

	public void createBoard() {
		// The shared board config is reset for creating a table: opponent -1 and the create flag
		// set before setTable, then shown as a popup on the root layer.
		BoardConfig localBoardConfig = BoardConfig.getInstance();
		localBoardConfig.setOpponentId(-1);
		localBoardConfig.setIsCreateBoard(true);
		localBoardConfig.setTable();
		PopupBox localPopupBox = new PopupBox();
		localPopupBox.setPanel(localBoardConfig);
		localPopupBox.setTitle("C\u1ea5u h\u00ecnh b\u00e0n");
		localPopupBox.showPopup(GameConfig.rootLayer);
	}

	public void gotoRoom(RoomInfo roomInfo) {
		// The room id and level are stored before request 3 goes out; setChoosenRoomGame later
		// matches buttons against GameConfig.player.roomId.
		GameConfig.player.roomId = roomInfo.id;
		GameConfig.player.roomLevel = roomInfo.level;
		GameConfig.sendRequest(null, 3, true, new Object[] { Integer.valueOf(roomInfo.id) });
	}

	/**
	 * With no table selected it shows a notice. An open table is joined at once with request 12
	 * and an empty password. A locked table opens a password box in mode 4, which
	 * messageBoxInputExecute completes.
	 */
	public void joinBoardByTable() {
		TableInfo localTableInfo = (TableInfo) this.tableList.selectedItem;
		if (localTableInfo == null) {
			GameConfig.showCNotifyMessage(-1, "Vui l\u00f2ng ch\u1ecdn b\u00e0n ch\u01a1i", this);
		} else if (!localTableInfo.hasPassword) {
			GameScene.selectedTableId = -1;
			GameConfig.sendRequest(this, 12, false, new Object[] { Integer.valueOf(localTableInfo.id), "",
					Byte.valueOf((byte) GameConfig.gameId) });
		} else {
			showMessageInput(0, "M\u1eadt kh\u1ea9u:", 4);
		}
	}

	@Override
	public void messageBoxInputExecute(String password) {
		if (this.messageBoxMode == 4) {
			TableInfo localTableInfo = (TableInfo) this.tableList.selectedItem;
			if (localTableInfo != null) {
				GameScene.selectedTableId = -1;
				GameConfig.sendRequest(this, 12, false, new Object[] { Integer.valueOf(localTableInfo.id),
						password, Byte.valueOf((byte) GameConfig.gameId) });
			}
		}
	}

	@Override
	public void onActivate() {
		// Shows tutorial 0 once, until the player's flag records it.
		super.onActivate();
		if (!GameConfig.player.roomTutorialShown)
			GameConfig.showTutorial(0);
		// Only the table list and bet panel are toggled here; the tabs, action bar and room row
		// are set by onEnter and processRoomGroup.
		if (GameConfig.roomGroup != 3) {
			this.tableList.setVisible(true);
		} else {
			this.tableList.setVisible(false);
			this.randomBetPanel.setVisible(true);
		}
		this.nameLabel.setString(CCLabel.adaptTextByWidth(GameConfig.player.displayName, 100.0F, "Arial-BoldMT",
				12));
		this.goldLabel.setString(MoneyFormat.getDisplayAmount(GameConfig.player.money, '.'));
		// The plus button follows the balance text: x = 77 + label width * contentScale + 4, so a
		// 40-unit label at scale 1 puts it at 121.
		this.plusButton
				.setPosition(this.goldLabel.getPosition().x + this.goldLabel.getContentSize().width
						* GameConfig.contentScale + 4.0F, 5.0F);
		this.avatarView.resetPhoto(GameConfig.player.avatar);
	}

	/**
	 * Sends request 179 with the game id, -1 and the bet amount taken from the button's user data;
	 * if that cannot be parsed, the amount sent is 0.
	 */
	public void onClickRandom(Object sender) {
		MenuButton localMenuButton = (MenuButton) sender;
		int i = 0;
		try {
			i = Integer.parseInt(localMenuButton.getUserData().toString());
		} catch (Exception exception) {
		}
		GameConfig.sendRequest(this, 179, false, new Object[] { Integer.valueOf(GameConfig.gameId),
				Integer.valueOf(-1), Integer.valueOf(i) });
	}

	public void onClickRoomButton(Object sender) {
		// Room buttons carry their RoomInfo as user data, set in setRoomList; a button without one
		// does nothing.
		RoomInfo localRoomInfo = (RoomInfo) ((MenuButton) sender).getUserData();
		if (localRoomInfo != null)
			gotoRoom(localRoomInfo);
	}

	/**
	 * A click on the tab already active does nothing. If the user data cannot be parsed, group 0
	 * is stored, and processRoomGroup treats it like group 1.
	 */
	public void onClickRoomGroup(Object sender) {
		TabButton localButton = (TabButton) sender;
		int i = 0;
		try {
			i = Integer.parseInt(localButton.getUserData().toString());
		} catch (Exception exception) {
		}
		if (GameConfig.roomGroup != i) {
			GameConfig.roomGroup = i;
			processRoomGroup(i);
		}
	}

	public void onContextMenuClick(Object sender) {
		// Cases 2, 3 and 5 send the same requests as onPlayRandomBtnClick, onInvitePlayBtnClick
		// and onHelpBtnClick.
		switch (((ContextMenu) sender).selectedId) {
		default:
			break;
		case 2:
			GameConfig
					.sendRequest(this, 10, false, new Object[] { Integer.valueOf(GameConfig.gameId),
							Integer.valueOf(-1) });
			break;
		case 3:
			GameConfig.sendRequest(this, 55, true, null);
			break;
		case 4:
			RulesScreen localRulesScreen = RulesScreen.getInstance();
			// The rules screen is reset to page 0 and marked not loaded before request 45 asks for
			// its content.
			localRulesScreen.page = 0;
			localRulesScreen.loaded = false;
			localRulesScreen.setParentScreen(this);
			GameConfig.sendRequest(this, 45, true,
					new Object[] { 0, Boolean.valueOf(false), Integer.valueOf(GameConfig.gameId) });
			break;
		case 5:
			HelpScreen.getInstance().setParentScreen(this);
			GameConfig.sendRequest(this, 46, true, new Object[] { Integer.valueOf(GameConfig.gameId) });
			break;
		case 6:
			PopupBox localPopupBox = new PopupBox();
			RoomSettingsPanel localRoomSettingsPanel = RoomSettingsPanel.getInstance();
			localPopupBox.setPanel(localRoomSettingsPanel);
			// The settings panel gets the close callback, so it handles its own close.
			localPopupBox.setClosedBoxTarget(localRoomSettingsPanel, "onPopupPanelClosed");
			localPopupBox.setTitle("C\u1ea5u h\u00ecnh");
			localPopupBox.showPopup(GameConfig.rootLayer);
		}
	}

	public void onCreateBoardBtnClick(Object sender) {
		createBoard();
	}

	@Override
	public void onEnter() {
		// Runs each time the screen is entered: sets the title, resets the group to 1 if the game
		// changed, then restores tabs and panels from roomGroup without sending any request.
		super.onEnter();
		setTitleU(GameScene.getGameTitle(GameConfig.gameId));
		if (this.lastGameId != GameConfig.gameId) {
			GameConfig.roomGroup = 1;
			this.lastGameId = GameConfig.gameId;
		}
		if (GameConfig.roomGroup == 2) {
			GameConfig.roomMode = 101;
			this.freeTabBtn.unSelectTab();
			this.betTabBtn.unSelectTab();
			this.soloTabBtn.setImageSelectTab();
			this.randomBetPanel.setVisible(false);
			this.tableList.setVisible(true);
			this.roomListNode.setVisible(true);
			this.actionBar.setVisible(true);
		} else if (GameConfig.roomGroup == 3) {
			GameConfig.roomMode = 1;
			this.soloTabBtn.unSelectTab();
			this.freeTabBtn.unSelectTab();
			this.betTabBtn.setImageSelectTab();
			this.tableList.setVisible(false);
			this.randomBetPanel.setVisible(true);
			this.roomListNode.setVisible(false);
			this.actionBar.setVisible(false);
			this.emptyTableLabel.setVisible(false);
			this.roomSelectSprite.setVisible(false);
		} else {
			GameConfig.roomMode = 1;
			this.soloTabBtn.unSelectTab();
			this.freeTabBtn.setImageSelectTab();
			this.betTabBtn.unSelectTab();
			this.randomBetPanel.setVisible(false);
			this.tableList.setVisible(true);
			this.roomListNode.setVisible(true);
			this.actionBar.setVisible(true);
		}
		// Game ids 2, 21, 23 and 24 are the four that processRoomGroup swaps between, and they
		// show their own names for the first two tabs.
		if ((GameConfig.gameId == 2) || (GameConfig.gameId == 21) || (GameConfig.gameId == 23)
				|| (GameConfig.gameId == 24)) {
			this.freeTabBtn.setTitle("C\u1edd ch\u1eadm");
			this.soloTabBtn.setTitle("C\u1edd nhanh");
		} else {
			this.freeTabBtn.setTitle("T\u1ef1 do");
			this.soloTabBtn.setTitle("Solo");
		}
	}

	public void onHelpBtnClick(Object sender) {
		HelpScreen.getInstance().setParentScreen(this);
		GameConfig.sendRequest(this, 46, true, new Object[] { Integer.valueOf(GameConfig.gameId) });
	}

	public void onICPhotoClicked(Object sender) {
		// Request 18 carries the player's own id, with no callback target.
		GameConfig.sendRequest(null, 18, true, new Object[] { Integer.valueOf(GameConfig.player.id) });
	}

	public void onInvitePlayBtnClick(Object sender) {
		GameConfig.sendRequest(this, 55, true, null);
	}

	@Override
	public void onMenuButtonClicked(Object sender) {
		this.contextMenu.onToggleMenu(sender);
	}

	/**
	 * Inside a game scene the invite goes through that scene; anywhere else InviteHelper sends it
	 * on this screen's behalf.
	 */
	public void onOptionMenuInvite(Object sender) {
		InviteOption localInviteOption = (InviteOption) sender;
		if ((GameConfig.currentScene instanceof GameScene))
			((GameScene) GameConfig.currentScene).sendInvitePlayer(localInviteOption.playerId);
		else {
			InviteHelper.invitePlayer(this, localInviteOption.playerId);
		}
	}

	public void onPlayRandomBtnClick(Object sender) {
		GameConfig.sendRequest(this, 10, false, new Object[] { Integer.valueOf(GameConfig.gameId),
				Integer.valueOf(-1) });
	}

	public void onTableItemSelected(Object sender) {
		// Items that are not selected have any pending move cancelled, so only the chosen row
		// keeps its state.
		for (ListItem localListItem : (Vector<ListItem>) this.tableList.getListItem()) {
			if (!localListItem.selected)
				localListItem.cancelMove();
		}
		TableInfo localTableInfo = (TableInfo) this.tableList.selectedItem;
		if (localTableInfo != null) {
			// For game types where isGameTLType is true, the first selection shows tutorial 1
			// instead of joining, until the player's flag records it.
			if (GameScene.isGameTLType(GameConfig.gameId) && !GameConfig.player.tableTutorialShown) {
				GameConfig.showTutorial(1);
			} else {
				SoundManager.playSound(13);
				// A full table, playerCount >= maxPlayers, shows notice 201 carrying the table id
				// as user data instead of joining.
				if (localTableInfo.playerCount >= localTableInfo.maxPlayers) {
					GameConfig.showCNotifyMessage(201, "B\u00e0n \u0111\u00e3 \u0111\u1ee7 ng\u01b0\u1eddi ch\u01a1i", this)
							.setUserData(localTableInfo.id);
				} else {
					joinBoardByTable();
				}
			}
		}
	}

	public void onTableUpdateBtnClick(Object sender) {
		GameConfig.sendRequest(this, 11, true, null);
	}

	public void onViewBoardBtnClick(Object sender) {
		TableInfo localTableInfo = (TableInfo) this.tableList.selectedItem;
		if (localTableInfo == null) {
			GameConfig.showCNotifyMessage(-1, "Vui l\u00f2ng ch\u1ecdn b\u00e0n ch\u01a1i", this);
		} else {
			// Watching stores the table id in GameScene.selectedTableId, while joining sets it to
			// -1; request 41 sends the id and the game id as a byte.
			GameScene.selectedTableId = localTableInfo.id;
			GameConfig.sendRequest(this, 41, false, new Object[] { Integer.valueOf(localTableInfo.id),
					Byte.valueOf((byte) GameConfig.gameId) });
		}
	}

	public void plusMoneyClicked(Object sender) {
		// The top-up panel is set to its first tab before request 5 opens it.
		TopupPanel.getInstance().setActiveTab(0);
		GameConfig.sendRequest(null, 5, true, null);
	}

	/**
	 * Like onEnter it sets roomMode, the tab highlights and panel visibility for the group. It
	 * also swaps the game id within the pairs 2/23 and 21/24: group 2 moves to 23 or 24, groups 1
	 * and 3 move back to 2 or 21. Groups 1 and 2 then ask the server for new data, and group 3
	 * sends nothing.
	 */
	public void processRoomGroup(int group) {
		if (group == 2) {
			GameConfig.roomMode = 101;

			this.freeTabBtn.unSelectTab();
			this.betTabBtn.unSelectTab();
			this.soloTabBtn.setImageSelectTab();

			this.randomBetPanel.setVisible(false);
			this.tableList.setVisible(true);
			this.roomListNode.setVisible(true);
			this.actionBar.setVisible(true);
			if (GameConfig.gameId == 2) {
				GameConfig.gameId = 23;

				// After the swap, request 2 carries the new game id; games with no pair get
				// request 178 with the game id and mode 101.
				GameConfig.sendRequest(this, 2, true, new Object[] { Integer.valueOf(GameConfig.gameId) });
			} else if (GameConfig.gameId == 21) {
				GameConfig.gameId = 24;

				GameConfig.sendRequest(this, 2, true, new Object[] { Integer.valueOf(GameConfig.gameId) });
			} else {
				GameConfig.sendRequest(this, 178, true,
						new Object[] { Integer.valueOf(GameConfig.gameId), Integer.valueOf(101) });
			}
		} else if (group == 3) {
			GameConfig.roomMode = 1;

			this.soloTabBtn.unSelectTab();
			this.freeTabBtn.unSelectTab();
			this.betTabBtn.setImageSelectTab();

			this.tableList.setVisible(false);
			this.randomBetPanel.setVisible(true);
			this.roomListNode.setVisible(false);
			this.actionBar.setVisible(false);
			this.emptyTableLabel.setVisible(false);
			this.roomSelectSprite.setVisible(false);
			if (GameConfig.gameId == 23)
				GameConfig.gameId = 2;
			else if (GameConfig.gameId == 24)
				GameConfig.gameId = 21;
		} else {
			GameConfig.roomMode = 1;

			this.soloTabBtn.unSelectTab();
			this.freeTabBtn.setImageSelectTab();
			this.betTabBtn.unSelectTab();

			this.randomBetPanel.setVisible(false);
			this.tableList.setVisible(true);
			this.roomListNode.setVisible(true);
			this.actionBar.setVisible(true);
			if (GameConfig.gameId == 23)
				GameConfig.gameId = 2;
			else if (GameConfig.gameId == 24)
				GameConfig.gameId = 21;
			// Any group other than 2 or 3, including 0 from a failed parse, lands here and reloads
			// with request 2.
			GameConfig.sendRequest(this, 2, true, new Object[] { Integer.valueOf(GameConfig.gameId) });
		}
	}

	/**
	 * Finds the room button whose RoomInfo id equals GameConfig.player.roomId and moves the marker
	 * under it. With no match, j stays -1 and the marker is left as it was.
	 */
	public void setChoosenRoomGame(boolean animated) {
		float width = getWidth();
		MenuButton selectedButton = null;
		int i = 0;
		int j = -1;
		// Each of the five possible tags is checked; missing buttons and non-matching ones carry
		// the previous value forward, so selectedButton ends as the last matching button, or null.
		while (i < 5) {
			MenuButton button;
			RoomInfo roomInfo;
			if ((button = (MenuButton) this.roomListNode.getChildByTag(11269533 + i)) != null) {
				button.setTitleColor(ccColor3B.ccc3(255, 255, 255));
				roomInfo = (RoomInfo) button.getUserData();
				if ((roomInfo != null) && (roomInfo.id == GameConfig.player.roomId))
					j = i;
				else
					button = selectedButton;
			} else {
				button = selectedButton;
			}
			i++;
			selectedButton = button;
		}
		if (j != -1) {
			if (selectedButton != null)
				selectedButton.setTitleColor(ccColor3B.ccc3(255, 255, 255));
			// In group 3 the room row is hidden, so the marker is not shown there.
			if (GameConfig.roomGroup != 3) {
				this.roomSelectSprite.setVisible(true);
			}
			if (animated) {
				// The target x repeats setRoomList's formula: with width 480 and 60-unit buttons,
				// room index 1 gives 480 - 2 * 60 = 360.
				CCMoveTo localMoveTo = CCMoveTo.action(
						0.2F,
						CGPoint.ccp(width - (j + 1) * selectedButton.getContentSize().width
								* GameConfig.contentScale, 0.0F));
				this.roomSelectSprite.runAction(localMoveTo);
			} else {
				this.roomSelectSprite.setPosition(CGPoint.ccp(width - (j + 1) * selectedButton.getContentSize().width
						* GameConfig.contentScale, 0.0F));
			}
		}
	}

	/**
	 * Builds at most five room buttons, laid out right to left from the screen edge. Button j sits
	 * at width - (j + 1) * scaled width and is tagged 11269533 + j, which setChoosenRoomGame
	 * relies on. Old buttons are removed first, and so are the tables and the marker of the room
	 * chosen before.
	 */
	public void setRoomList(Vector rooms, Vector minBets, Vector maxBets) {
		// More than five rooms are cut to the first five; seven rooms give five buttons.
		int i = rooms.size();
		if (i > 5)
			i = 5;
		this.roomListNode.removeAllChildren(true);
		clearTableList();
		this.roomSelectSprite.setVisible(false);
		float width = getWidth();
		for (int j = 0; j < i; j++) {
			RoomInfo localRoomInfo = (RoomInfo) rooms.get(j);
			MenuButton localMenuButton = new MenuButton("game_room_normal.png", 1);
			localMenuButton.setClickTarget(this, "onClickRoomButton");
			localMenuButton.setTitle("Ph\u00f2ng " + localRoomInfo.number);
			localMenuButton.setUserData(localRoomInfo);
			localMenuButton.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
			localMenuButton.setPosition(CGPoint.ccp(width - (j + 1) * localMenuButton.getContentSize().width
					* GameConfig.contentScale, 0.0F));
			// The tag here is the key setChoosenRoomGame uses to find the button.
			this.roomListNode.addChild(localMenuButton, 1, 11269533 + j);
		}
	}

	public void setTableList(Vector tables) {
		// Passing an empty vector shows the empty-table label; any table hides it.
		this.tableList.setList(tables, this.tableBackground);
		this.tableList.onActivate();
		if (tables.size() > 0)
			this.emptyTableLabel.setVisible(false);
		else
			this.emptyTableLabel.setVisible(true);
	}

	public void updateBalanceLabel() {
		// Refreshes only the balance and the plus button position, using the same layout rule as
		// onActivate.
		this.goldLabel.setString(MoneyFormat.getDisplayAmount(GameConfig.player.money, '.'));
		this.plusButton
				.setPosition(this.goldLabel.getPosition().x + this.goldLabel.getContentSize().width
						* GameConfig.contentScale + 4.0F, 5.0F);
	}
}
