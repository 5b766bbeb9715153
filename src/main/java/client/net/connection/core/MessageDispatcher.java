package client.net.connection.core;

import big.engine.network.session.SessionState;
import big.game.group.ActiveAccountBox;
import big.game.group.GameConfig;
import big.game.group.GameItemCell;
import big.game.group.HelpScreen;
import big.game.group.HomeScreen;
import big.game.group.LoginScene;
import big.game.group.Player;
import big.game.group.RoomGroupScreen;
import big.game.group.RoomInfo;
import big.game.group.RulesScreen;
import big.game.group.TableInfo;
import big.game.group.TopUpCard;
import big.game.group.TopUpItem;
import big.game.group.TopupPanel;
import big.game.group.WaitingBoxManager;
import big.protocol.message.data.shop.CardTopupInfo;
import java.util.Vector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import widgets.InviteOption;
import widgets.PopupBox;
import widgets.ShopItem;

/**
 * Drains GameConfig.messageQueue on the GL thread (scheduled every frame by ConnectionThread) and
 * hands each answer to the screen it is for. Answers (the code is the request's):
 * 1/2048 login {true, int id, String name, String avatar, long money, int flags, long bits,
 * int games, then int id, String name a game} or {false, String text};
 * 2/178 rooms {int count, then int id, int number, int level, int flags, int min, int max a room};
 * 3/11 tables {int roomId, int number, int level, int flags, int count, then int id,
 * boolean hasPassword, int players, int maxPlayers a table};
 * 5 shop {int cards, then int type, int id, String name, String msisdn, String inputTitles,
 * String inputTypes, int validationMode a card; int sms, then int type, String title, String msisdn;
 * int items, then int id, String name, String description, int priceUsd, int priceGold,
 * byte bitIndex; int rows, then String title, String subtitle, String help, int cents, int gold};
 * 106/45/46 {String text}; 55 {int count, then int id, String name a player};
 * 90 balance {long money, long bits, String text}; 200 {String text} opens the code box;
 * any other {String text}, shown as a plain notice.
 */
public class MessageDispatcher
{
	// Local notice posted by ConnectionThread (connect failure, timeout).
	public static final int NOTICE = -1;
	private static MessageDispatcher instance;

	public static synchronized MessageDispatcher getInstance()
	{
		if (instance == null)
			instance = new MessageDispatcher();
		return instance;
	}

	public void drain(float dt)
	{
		while (!GameConfig.messageQueue.isEmpty())
		{
			Object o;
			try
			{
				o = GameConfig.messageQueue.remove(0);
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				return;
			}
			if (o instanceof Frame)
				dispatch((Frame) o);
		}
	}

	public void dispatch(Frame f)
	{
		WaitingBoxManager.getInstance().closeWaitingBox();
		switch (f.code)
		{
		case 1:
		case 2048:
			onLogin(f);
			break;
		case 2:
		case 178:
			onRoomList(f);
			break;
		case 3:
		case 11:
			onTableList(f);
			break;
		case 5:
			onShop(f);
			break;
		case 106:
			TopupPanel.getInstance().addDescriptCard(f.getString(0));
			break;
		case 45:
		{
			RulesScreen rules = RulesScreen.getInstance();
			rules.setText(f.getString(0));
			GameConfig.setScreen(rules, 0);
		}
		break;
		case 46:
		{
			HelpScreen help = HelpScreen.getInstance();
			help.setText(f.getString(0));
			GameConfig.setScreen(help, 0);
		}
		break;
		case 55:
			onInviteList(f);
			break;
		case 90:
			GameConfig.player.money = f.getLong(0);
			GameConfig.player.bits = f.getLong(1);
			if (GameConfig.currentScene instanceof RoomGroupScreen)
				((RoomGroupScreen) GameConfig.currentScene).updateBalanceLabel();
			showText(f.getString(2));
			break;
		case 200:
			new ActiveAccountBox(true, f.getString(0), GameConfig.currentScene).openActiveAccount();
			break;
		default:
			if (f.params.length > 0 && f.params[0] instanceof String)
				showText(f.getString(0));
			break;
		}
	}

	private static void showText(String text)
	{
		GameConfig.showCNotifyMessage(-1, text, GameConfig.currentScene);
	}

	private void onLogin(Frame f)
	{
		if (!f.getBoolean(0))
		{
			GameConfig.loginStep = 0;
			// Refused outside LoginScene (the splash's automatic login): the form shows the refusal.
			if (!(GameConfig.currentScene instanceof LoginScene))
				GameConfig.setScreen(LoginScene.getInstance(), 0);
			showText(f.getString(1));
			return;
		}
		Player p = GameConfig.player;
		p.id = f.getInt(1);
		p.displayName = f.getString(2);
		p.avatar = f.getString(3);
		p.money = f.getLong(4);
		p.flags = f.getInt(5);
		p.bits = f.getLong(6);
		int n = f.getInt(7);
		int[] ids = new int[n];
		String[] names = new String[n];
		for (int i = 0; i < n; i++)
		{
			ids[i] = f.getInt(8 + i * 2);
			names[i] = f.getString(9 + i * 2);
		}
		GameConfig.loginStep = 2;
		SessionState.state = 2;
		// From now on a lost connection is tried again (LoginScene turns it off).
		GameConfig.reconnecting = true;
		// Keeps the password only when the remember choice (autoLogin) is set.
		GameConfig.saveUserDataStore();
		HomeScreen home = HomeScreen.getInstance();
		home.setGameList(ids, names);
		GameConfig.setScreen(home, 0);
	}

	private void onRoomList(Frame f)
	{
		int n = f.getInt(0);
		Vector<RoomInfo> rooms = new Vector<>();
		Vector<Integer> mins = new Vector<>();
		Vector<Integer> maxs = new Vector<>();
		int levels = 0;
		for (int i = 0, k = 1; i < n; i++, k += 6)
		{
			RoomInfo r = new RoomInfo();
			r.id = f.getInt(k);
			r.number = f.getInt(k + 1);
			r.level = f.getInt(k + 2);
			r.flags = f.getInt(k + 3);
			rooms.add(r);
			mins.add(f.getInt(k + 4));
			maxs.add(f.getInt(k + 5));
			levels = Math.max(levels, r.level + 1);
		}
		int[][] ranges = new int[levels][];
		for (int i = 0; i < n; i++)
			ranges[rooms.get(i).level] = new int[] { mins.get(i), maxs.get(i) };
		GameConfig.betRanges = ranges;
		RoomGroupScreen screen = RoomGroupScreen.getInstance();
		screen.setRoomList(rooms, mins, maxs);
		if (GameConfig.currentScene != screen)
			GameConfig.setScreen(screen, 0);
	}

	private void onTableList(Frame f)
	{
		RoomInfo room = new RoomInfo();
		room.id = f.getInt(0);
		room.number = f.getInt(1);
		room.level = f.getInt(2);
		room.flags = f.getInt(3);
		GameConfig.currentRoom = room;
		GameConfig.player.roomId = room.id;
		GameConfig.player.roomLevel = room.level;
		int n = f.getInt(4);
		Vector<TableInfo> tables = new Vector<>();
		for (int i = 0, k = 5; i < n; i++, k += 4)
			tables.add(new TableInfo(f.getInt(k), f.getBoolean(k + 1), f.getInt(k + 2), f.getInt(k + 3)));
		RoomGroupScreen screen = RoomGroupScreen.getInstance();
		screen.setTableList(tables);
		screen.setChoosenRoomGame(true);
	}

	private void onShop(Frame f)
	{
		int k = 0;
		int n = f.getInt(k++);
		Vector<TopUpItem> cards = new Vector<>();
		CardTopupInfo[] infos = new CardTopupInfo[n];
		for (int i = 0; i < n; i++)
		{
			int type = f.getInt(k);
			CardTopupInfo info = new CardTopupInfo();
			info.id = f.getInt(k + 1);
			info.name = f.getString(k + 2);
			String msisdn = f.getString(k + 3);
			info.inputTitles = f.getString(k + 4);
			info.inputTypes = f.getString(k + 5);
			info.validationMode = f.getInt(k + 6);
			k += 7;
			infos[i] = info;
			cards.add(new TopUpItem(type, info.name, msisdn, info));
		}
		n = f.getInt(k++);
		Vector<TopUpItem> sms = new Vector<>();
		for (int i = 0; i < n; i++, k += 3)
			sms.add(new TopUpItem(f.getInt(k), f.getString(k + 1), f.getString(k + 2), null));
		n = f.getInt(k++);
		ShopItem[] items = new ShopItem[n];
		for (int i = 0; i < n; i++, k += 6)
			items[i] = new GameItemCell(f.getInt(k), f.getString(k + 1), f.getString(k + 2), f.getInt(k + 3),
					f.getInt(k + 4), (byte) f.getInt(k + 5));
		n = f.getInt(k++);
		Vector<TopUpCard> rows = new Vector<>();
		for (int i = 0; i < n; i++, k += 5)
			rows.add(new TopUpCard(f.getString(k), f.getString(k + 1), f.getString(k + 2), f.getInt(k + 3),
					f.getInt(k + 4)));

		TopupPanel panel = TopupPanel.getInstance();
		panel.setShopData(cards, sms, items, infos);
		panel.setShopInappPurchaseData(rows);
		PopupBox box = new PopupBox();
		box.setPanel(panel);
		box.setTitle("Nạp tiền");
		box.showPopup(GameConfig.rootLayer);
	}

	private void onInviteList(Frame f)
	{
		int n = f.getInt(0);
		if (n == 0)
		{
			showText("Không có người chơi nào để mời");
			return;
		}
		CCNode list = CCNode.node();
		float width = 0, y = 0;
		// Laid out top to bottom: the first player on top.
		for (int i = n - 1; i >= 0; i--)
		{
			InviteOption option = new InviteOption(f.getInt(1 + i * 2), f.getString(2 + i * 2));
			option.setClickTarget(GameConfig.currentScene, "onOptionMenuInvite");
			option.setAnchorPoint(CGPoint.ccp(0, 0));
			option.setPosition(CGPoint.ccp(0, y));
			list.addChild(option);
			y += option.getContentSize().height * GameConfig.contentScale + 4;
			width = Math.max(width, option.getContentSize().width);
		}
		list.setContentSize(CGSize.make(width, y * GameConfig.scaleFactor));
		PopupBox box = new PopupBox();
		box.setPanel(list);
		box.setTitle("Mời người chơi");
		box.showPopup(GameConfig.rootLayer);
	}
}
