package big.game.group;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import client.net.connection.core.Connection;
import client.net.connection.core.RequestSender;
import java.io.File;
import java.util.Vector;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;
import utils.NodeUtils;
import widgets.MenuButton;

/**
 * The one global state of the client: screen size and scales, the scene showing, the player, the
 * stored settings, the connection and the overlays on rootLayer (title bar, notices, waiting box,
 * tutorials).
 */
public class GameConfig
{
	public static float scaleFactor = 1, contentScale = 1;
	public static float screenWidth = 480, screenHeight = 320;
	public static CCLayer rootLayer;
	public static BaseScene currentScene;
	public static Player player = new Player();
	public static UserDataStore settings = new UserDataStore();
	public static Connection connection;
	public static Vector<Object> messageQueue = new Vector<>();
	public static int loginStep, lastRequestCode = -1;
	public static long timeoutMillis = 20000, reconnectDelayMillis = 10000, maxWaitMillis = 200000;
	public static boolean reconnecting;
	public static int gameId, roomGroup, roomMode;
	public static RoomInfo currentRoom;
	// Index = room level, {min, max}; written by the network dispatch.
	public static int[][] betRanges;
	public static String textData = "", hotline = "1900";
	public static int lastNewsId;
	public static TextInputBox messageInput;

	static final int TUTORIAL_TAG = 12779951;
	private static final float TITLE_HEIGHT = 38;
	private static Context appContext;
	private static CCColorLayer titleBar;
	private static MenuButton menuButton;
	private static MenuButton backButton;
	private static CCLabel titleLabel;

	public static float getWidth()
	{
		return screenWidth;
	}

	public static float getHeight()
	{
		return screenHeight;
	}

	// Called by AppDelegate once the screen size is known.
	public static void init(Context ctx)
	{
		appContext = ctx;
		// A new activity builds a new root; the old one leaves the scene it was on.
		if (rootLayer != null && rootLayer.getParent() != null)
			rootLayer.removeFromParentAndCleanup(true);
		rootLayer = CCLayer.node();
		rootLayer.setContentSize(CGSize.make(getWidth() * scaleFactor, getHeight() * scaleFactor));

		titleBar = CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 160), getWidth() * scaleFactor,
				TITLE_HEIGHT * scaleFactor);
		titleBar.setPosition(CGPoint.ccp(0, getHeight() - TITLE_HEIGHT));
		rootLayer.addChild(titleBar, 10);
		TitleBarHandler handler = new TitleBarHandler();

		backButton = new MenuButton("bt_back.png", 1);
		backButton.setAnchorPoint(CGPoint.ccp(0, 0));
		backButton.setPosition(CGPoint.ccp(5,
				(TITLE_HEIGHT - backButton.getContentSize().height * contentScale) / 2));
		backButton.setClickTarget(handler, "onBackClick");
		titleBar.addChild(backButton);

		menuButton = new MenuButton("bt_menu.png", 1);
		menuButton.setAnchorPoint(CGPoint.ccp(0, 0));
		menuButton.setPosition(CGPoint.ccp(getWidth() - menuButton.getContentSize().width * contentScale - 5,
				(TITLE_HEIGHT - menuButton.getContentSize().height * contentScale) / 2));
		menuButton.setClickTarget(handler, "onMenuClick");
		titleBar.addChild(menuButton);

		titleLabel = CCLabel.makeLabel("", "Arial-BoldMT", 16);
		titleLabel.setColor(ccColor3B.ccc3(255, 255, 255));
		titleLabel.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		titleLabel.setPosition(CGPoint.ccp(getWidth() / 2, TITLE_HEIGHT / 2));
		titleBar.addChild(titleLabel);

		messageInput = new TextInputBox();
	}

	/** The title bar's buttons call into the scene showing. */
	public static class TitleBarHandler
	{
		public void onMenuClick(Object sender)
		{
			if (currentScene != null)
				currentScene.onMenuButtonClicked(sender);
		}

		public void onBackClick(Object sender)
		{
			if (currentScene != null)
				currentScene.backToPreviousScreen();
		}
	}

	static void setTitleText(String title)
	{
		if (titleLabel != null)
			titleLabel.setString(title == null ? "" : title);
	}

	// transition is the caller's animation wish; the stand-in engine shows the scene at once.
	public static void setScreen(BaseScene scene, int transition)
	{
		if (scene == null)
			return;
		BaseScene old = currentScene;
		if (old != scene)
		{
			// Going back keeps the target's own previous screen; the splash and login scenes
			// are never gone back to.
			if (old == null || old instanceof SplashScene || old instanceof LoginScene)
				scene.previousScreen = null;
			else if (old.previousScreen != scene)
				scene.previousScreen = old;
			setTitleText("");
		}
		if (rootLayer != null)
		{
			if (rootLayer.getParent() != null)
				rootLayer.removeFromParentAndCleanup(false);
			scene.addChild(rootLayer, 1000);
		}
		currentScene = scene;
		CCDirector director = CCDirector.sharedDirector();
		if (director.getRunningScene() == null)
			director.runWithScene(scene);
		else if (director.getRunningScene() != scene)
			director.replaceScene(scene);
		scene.onActivate();
		updateTitlePanelButtonVisible();
	}

	public static void updateTitlePanelButtonVisible()
	{
		if (titleBar == null)
			return;
		boolean splash = currentScene == null || currentScene instanceof SplashScene;
		titleBar.setVisible(!splash);
		menuButton.setVisible(!splash);
		// HomeScreen's back leads to LoginScene (a new login).
		backButton.setVisible(!splash && !(currentScene instanceof LoginScene)
				&& (currentScene.getPreviousScreen() != null || currentScene instanceof HomeScreen));
	}

	/**
	 * Shows a notice on rootLayer in place of an older one. Types: -1 plain; 29 buy an item
	 * (data[0] the item id); 62 top up by SMS (data[0] the number); 72 NoticeData; 201 table full
	 * (userData the table id).
	 */
	public static NotifyBox showCNotifyMessage(int type, String text, Object target)
	{
		NotifyBox box = new NotifyBox(type, text);
		if (rootLayer != null)
		{
			NodeUtils.removeAllChildByTag(rootLayer, NotifyBox.TAG, true);
			rootLayer.addChild(box, 1030, NotifyBox.TAG);
		}
		return box;
	}

	public static void sendRequest(Object sender, int code, boolean showWaiting, Object[] params)
	{
		if (showWaiting)
			WaitingBoxManager.getInstance().showWaitingBox();
		lastRequestCode = code;
		RequestSender.send(code, params);
	}

	public static int[] getBetRange(int level)
	{
		if (betRanges != null && level >= 0 && level < betRanges.length && betRanges[level] != null)
			return betRanges[level];
		return new int[] { 0, 0 };
	}

	// Overlay n (0 the room screen, 1 the table list) until it is tapped.
	public static void showTutorial(int n)
	{
		if (rootLayer == null)
			return;
		if (n == 0)
			player.roomTutorialShown = true;
		else if (n == 1)
			player.tableTutorialShown = true;
		NodeUtils.removeAllChildByTag(rootLayer, TUTORIAL_TAG, true);
		CCLayer overlay = new ModalLayer(-110)
		{
			@Override
			public boolean ccTouchesEnded(MotionEvent event)
			{
				if (getParent() != null)
					removeFromParentAndCleanup(true);
				return true;
			}
		};
		CCSprite image = CCSprite.sprite("tutorial_" + n + ".png");
		image.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		image.setPosition(CGPoint.ccp(getWidth() / 2, getHeight() / 2));
		overlay.addChild(image);
		rootLayer.addChild(overlay, 1010, TUTORIAL_TAG);
	}

	// Drops the cached screens so the next login builds them again.
	public static void clearGameInstances()
	{
		RoomGroupScreen.clearInstance();
		TopupPanel.clearInstance();
		HomeScreen.clearInstance();
		RulesScreen.clearInstance();
		HelpScreen.clearInstance();
	}

	private static Context context()
	{
		Context ctx = CCDirector.sharedDirector().getActivity();
		return ctx != null ? ctx : appContext;
	}

	private static SharedPreferences prefs()
	{
		Context ctx = context();
		return ctx == null ? null : ctx.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public static void loadUserDataStore()
	{
		SharedPreferences p = prefs();
		if (p == null)
			return;
		settings.accountName = p.getString("accountName", "");
		settings.systemId = p.getString("systemId", "");
		settings.needFacebookLogin = p.getBoolean("needFacebookLogin", false);
		settings.needSystemLogin = p.getBoolean("needSystemLogin", false);
		settings.autoLogin = p.getBoolean("autoLogin", false);
		settings.dataReady = p.getBoolean("dataReady", false);
		settings.loginState = p.getInt("loginState", 0);
		settings.serverId = p.getInt("serverId", 0);
		settings.featureFlags = p.getInt("featureFlags", 0);
	}

	public static void saveUserDataStore()
	{
		SharedPreferences p = prefs();
		if (p == null)
			return;
		p.edit()
				.putString("accountName", settings.accountName)
				// The password is kept only when the account is to be remembered.
				.putString("systemId", settings.autoLogin ? settings.systemId : "")
				.putBoolean("needFacebookLogin", settings.needFacebookLogin)
				.putBoolean("needSystemLogin", settings.needSystemLogin)
				.putBoolean("autoLogin", settings.autoLogin)
				.putBoolean("dataReady", settings.dataReady)
				.putInt("loginState", settings.loginState)
				.putInt("serverId", settings.serverId)
				.putInt("featureFlags", settings.featureFlags)
				.commit();
	}

	// Forgets the stored account.
	public static void clearInfoData()
	{
		settings.accountName = "";
		settings.systemId = "";
		settings.needFacebookLogin = false;
		settings.needSystemLogin = false;
		settings.loginState = 0;
		saveUserDataStore();
	}

	public static void clearCache()
	{
		Context ctx = context();
		if (ctx != null)
			deleteContents(ctx.getCacheDir());
	}

	private static void deleteContents(File dir)
	{
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null)
			return;
		for (File f : files)
		{
			if (f.isDirectory())
				deleteContents(f);
			f.delete();
		}
	}

	public static void clearNews()
	{
		lastNewsId = 0;
		SharedPreferences p = prefs();
		if (p != null)
			p.edit().putInt("lastNewsId", 0).commit();
	}

	public static int getLastNewsId()
	{
		SharedPreferences p = prefs();
		return p == null ? lastNewsId : p.getInt("lastNewsId", 0);
	}

	// Stores the id of the last news shown (SplashWorker).
	static void setLastNewsId(int id)
	{
		lastNewsId = id;
		SharedPreferences p = prefs();
		if (p != null)
			p.edit().putInt("lastNewsId", id).commit();
	}
}
