package big.game.group;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import client.net.connection.core.ConnectionThread;
import client.net.connection.core.Frame;
import client.net.connection.core.MessageDispatcher;
import client.net.connection.core.ServerManager;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.cocos2d.actions.CCActionManager;
import org.cocos2d.actions.CCScheduler;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.GameServer;
import widgets.MenuButton;

/**
 * Runs the app as a user would: the game server stand-in in process, AppDelegate under Robolectric,
 * frames on the main looper, taps through the view and text typed into the input dialogs.
 */
public class AppHarness {
	public static GameServer server;
	public static AppDelegate app;

	/** Starts the app from a clean state; account "name:password" is stored first when given. */
	public static void start(String account) throws Exception {
		reset();
		if (account != null) {
			int i = account.indexOf(':');
			RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
					.putString("accountName", account.substring(0, i)).putString("systemId", account.substring(i + 1))
					.putBoolean("autoLogin", true).commit();
		}
		app = Robolectric.buildActivity(AppDelegate.class).setup().get();
	}

	/** Starts the app and waits for the login scene. */
	public static LoginScene startToLogin() throws Exception {
		start(null);
		waitFor(() -> GameConfig.currentScene instanceof LoginScene);
		frames(1000);
		return (LoginScene) GameConfig.currentScene;
	}

	/** Starts the app with a stored account and waits for the home screen the login leads to. */
	public static HomeScreen startToHome() throws Exception {
		start("tester:secret1");
		waitFor(() -> GameConfig.currentScene instanceof HomeScreen);
		frames(300);
		return HomeScreen.getInstance();
	}

	/** Home -> the game's button -> the room screen with its rooms. */
	public static RoomGroupScreen startToRooms(String gameName) throws Exception {
		startToHome();
		tap(button(HomeScreen.getInstance(), gameName));
		waitFor(() -> GameConfig.currentScene instanceof RoomGroupScreen && !noticeShowing(-1));
		frames(300);
		return RoomGroupScreen.getInstance();
	}

	// Static state of the app and engine from an earlier test in this JVM is dropped; the
	// connection thread (started once) and the server are kept.
	static void reset() throws Exception {
		if (server == null) {
			server = new GameServer();
			server.start(0);
		}
		server.clearRequests();
		ServerManager.getInstance().setServers(Collections.singletonList("127.0.0.1:" + server.getPort()));
		for (Class<?> c : new Class<?>[] {SplashScene.class, LoginScene.class, RoomGroupScreen.class, TopupPanel.class,
				HomeScreen.class, RulesScreen.class, HelpScreen.class, BoardConfig.class, RoomSettingsPanel.class,
				WaitingBoxManager.class, bet.ui.CountdownTimer.class, media.SoundManager.class,
				media.MediaController.class, utils.FacebookHelper.class, core.ResourceCache.class,
				core.StateCache.class, AppDelegate.class}) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
					f.setAccessible(true);
					f.set(null, null);
				}
			}
		}
		for (Object engine : new Object[] {CCDirector.sharedDirector(), CCScheduler.sharedScheduler(),
				CCActionManager.sharedManager(), CCTouchDispatcher.sharedDispatcher()}) {
			wipe(engine);
		}
		GameConfig.player = new Player();
		GameConfig.settings = new UserDataStore();
		GameConfig.connection = null;
		GameConfig.messageQueue.clear();
		GameConfig.currentScene = null;
		GameConfig.loginStep = 0;
		GameConfig.lastRequestCode = -1;
		GameConfig.reconnecting = false;
		GameConfig.gameId = GameConfig.roomGroup = GameConfig.roomMode = 0;
		GameConfig.currentRoom = null;
		GameConfig.betRanges = null;
		GameConfig.lastNewsId = 0;
		ui.GameScene.selectedTableId = -1;
		TopupPanel.cardInputOpen = false;
		if (ConnectionThread.getInstance().isAlive()) {
			CCScheduler.sharedScheduler().schedule(MessageDispatcher.getInstance(), "drain", 0);
		}
	}

	// Empties an engine singleton: its lists and maps, its flags and references.
	private static void wipe(Object o) throws Exception {
		for (Field f : o.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			f.setAccessible(true);
			Object v = f.get(o);
			if (v instanceof Collection) {
				((Collection<?>) v).clear();
			} else if (v instanceof Map) {
				((Map<?, ?>) v).clear();
			} else if (!Modifier.isFinal(f.getModifiers())) {
				if (f.getType() == boolean.class) {
					f.setBoolean(o, false);
				} else if (!f.getType().isPrimitive()) {
					f.set(o, null);
				}
			}
		}
	}

	/** Plays ms of frames on the main looper, letting the network threads work between them. */
	public static void frames(int ms) throws InterruptedException {
		for (int t = 0; t < ms; t += 20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(2);
		}
	}

	/** Plays frames until the condition holds (at most 10 s of real time). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			frames(20);
		}
	}

	/** A tap at the middle of the node, through the engine's view. */
	public static void tap(CCNode node) throws InterruptedException {
		assertNotNull("nothing to tap", node);
		CGPoint p = node.convertToWorldSpace(CGPoint.ccp(node.getContentSize().width / 2,
				node.getContentSize().height / 2));
		tapAt(p.x, p.y);
	}

	/** A tap at a point of the screen in design points (y up). */
	public static void tapAt(float x, float y) throws InterruptedException {
		float ppp = Math.min(app.getResources().getDisplayMetrics().widthPixels,
				app.getResources().getDisplayMetrics().heightPixels) / 320f;
		float sx = x * ppp, sy = (320 - y) * ppp;
		View view = ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sx, sy, 0));
		frames(40);
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, sx, sy, 0));
		frames(40);
	}

	/** A drag from the middle of the node by dy design points (up when positive), as a list is scrolled. */
	public static void drag(CCNode node, float dy) throws InterruptedException {
		CGPoint p = node.convertToWorldSpace(CGPoint.ccp(node.getContentSize().width / 2,
				node.getContentSize().height / 2));
		float ppp = Math.min(app.getResources().getDisplayMetrics().widthPixels,
				app.getResources().getDisplayMetrics().heightPixels) / 320f;
		View view = ((ViewGroup) app.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < 3; i++) {
			float y = 320 - p.y - (i == 0 ? 0 : dy);
			view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 40, actions[i], p.x * ppp, y * ppp, 0));
			frames(40);
		}
	}

	/** Types text into the input dialog that is open and presses its OK. */
	public static void type(String text) throws InterruptedException {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull("no input dialog", dialog);
		assertTrue("input dialog closed", dialog.isShowing());
		EditText edit = find(dialog.getWindow().getDecorView(), EditText.class);
		edit.setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		frames(40);
	}

	/** Taps the field, then types the text into the dialog it opens. */
	public static void typeInto(CCNode field, String text) throws InterruptedException {
		tap(field);
		type(text);
	}

	private static <T> T find(View v, Class<T> type) {
		if (type.isInstance(v)) {
			return type.cast(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), type);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** The notice showing, or null. */
	public static NotifyBox notice() {
		CCNode n = GameConfig.rootLayer.getChildByTag(NotifyBox.TAG);
		return n instanceof NotifyBox && n.getVisible() && n.getParent() != null ? (NotifyBox) n : null;
	}

	public static boolean noticeShowing(int type) {
		return notice() != null && notice().getType() == type;
	}

	/** Waits for a notice and returns its text. */
	public static String waitNotice() throws InterruptedException {
		waitFor(() -> notice() != null);
		return notice().getText();
	}

	/** Taps the notice's button with that title ("Đồng ý" or "Hủy"). */
	public static void tapNotice(String title) throws InterruptedException {
		tap(button(notice(), title));
	}

	/** Waits for the notice an answer shows, the waiting box gone, and taps its OK. */
	public static void closeNotice() throws InterruptedException {
		waitFor(() -> notice() != null && !WaitingBoxManager.getInstance().isShowing());
		tapNotice("Đồng ý");
	}

	/** The visible button whose image is that file, under root. */
	public static MenuButton imageButton(CCNode root, String image) {
		for (MenuButton b : all(root, MenuButton.class)) {
			if (image.equals(((CCSprite) b.getChildren().get(0)).getImageName())) {
				return b;
			}
		}
		return null;
	}

	/** The visible button with that title under the node. */
	public static MenuButton button(CCNode root, String title) {
		for (MenuButton b : all(root, MenuButton.class)) {
			if (title.equals(b.getTitle())) {
				return b;
			}
		}
		return null;
	}

	/** Every visible node of that class under root, in order. */
	public static <T> List<T> all(CCNode root, Class<T> type) {
		List<T> out = new ArrayList<>();
		if (root == null || !root.getVisible()) {
			return out;
		}
		if (type.isInstance(root)) {
			out.add(type.cast(root));
		}
		for (CCNode c : root.getChildren()) {
			out.addAll(all(c, type));
		}
		return out;
	}

	/** Waits for the server to get a request with that code. */
	public static Frame request(int code) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			for (Frame f : server.getRequests()) {
				if (f.code == code) {
					return f;
				}
			}
			frames(20);
		}
		throw new AssertionError("no request " + code);
	}
}
