package big.game.group;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import client.net.connection.core.Frame;
import client.net.connection.core.ServerManager;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.GameServer;

/**
 * The start: runs the game server stand-in in process and the app (AppDelegate) under Robolectric,
 * plays the frames for a while and prints each scene shown (the renderer stand-in's dump), each
 * step of the splash, each notice and each request the server gets.
 * Not a test (no *Test name): run it with -Dtest=StartApp. Settings:
 * -Dstart.account=name:password stores that account first (the app then logs in by itself);
 * -Dstart.seconds=10 the game time played; -Dgame.port=0 the server's port (0: a free one).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		GameServer server = new GameServer();
		server.start(Integer.getInteger("game.port", 0));
		ServerManager.getInstance().setServers(Collections.singletonList("127.0.0.1:" + server.getPort()));
		System.out.println("== game server stand-in on 127.0.0.1:" + server.getPort());
		try
		{
			storeAccount(System.getProperty("start.account", ""));
			Robolectric.buildActivity(AppDelegate.class).setup();
			play(server, Integer.getInteger("start.seconds", 10));
		}
		finally
		{
			server.stop();
		}
	}

	// Puts the account into the settings store GameConfig reads (SharedPreferences "settings").
	private static void storeAccount(String account)
	{
		int i = account.indexOf(':');
		if (i <= 0)
			return;
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putString("accountName", account.substring(0, i))
				.putString("systemId", account.substring(i + 1))
				.putBoolean("autoLogin", true)
				.commit();
		System.out.println("== stored account: " + account.substring(0, i));
	}

	private static void play(GameServer server, int seconds) throws InterruptedException
	{
		BaseScene shownScene = null;
		String splashText = null;
		String noticeText = null;
		int requestsSeen = 0;
		// A new scene is printed once it has settled (its panels come in with short actions):
		// when its dump has stayed the same for half a second, or after 3 seconds.
		String pendingDump = null;
		int pendingSince = 0, unchangedSince = 0;
		for (int ms = 0; ms <= seconds * 1000; ms += 100)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// Lets the network and loading threads work between frames.
			Thread.sleep(10);

			List<Frame> requests = server.getRequests();
			for (; requestsSeen < requests.size(); requestsSeen++)
				System.out.println("== " + time(ms) + " server got request " + requests.get(requestsSeen));

			BaseScene scene = GameConfig.currentScene;
			if (scene != shownScene)
			{
				if (pendingDump != null)
					print(ms, "scene " + name(shownScene), pendingDump);
				shownScene = scene;
				pendingDump = dump(scene);
				pendingSince = unchangedSince = ms;
			}
			if (scene instanceof SplashScene)
			{
				// The splash shows each loading step.
				String text = ((SplashScene) scene).loadingLabel.getString();
				if (!text.equals(splashText))
				{
					splashText = text;
					print(ms, "scene SplashScene, loading: " + text, dump(scene));
				}
				pendingDump = null;
			}
			else if (pendingDump != null)
			{
				String now = dump(scene);
				if (!now.equals(pendingDump))
				{
					pendingDump = now;
					unchangedSince = ms;
				}
				else if (ms - unchangedSince >= 500 || ms - pendingSince >= 3000)
				{
					print(ms, "scene " + name(scene), pendingDump);
					pendingDump = null;
				}
			}

			CCNode notice = GameConfig.rootLayer == null ? null : GameConfig.rootLayer.getChildByTag(NotifyBox.TAG);
			String text = notice instanceof NotifyBox && notice.getVisible() ? ((NotifyBox) notice).getText() : null;
			if (text != null && !text.equals(noticeText))
				System.out.println("== " + time(ms) + " notice: " + text);
			noticeText = text;
		}
		if (pendingDump != null)
			print(seconds * 1000, "scene " + name(shownScene), pendingDump);
		System.out.println("== " + time(seconds * 1000) + " end, scene " + name(shownScene));
	}

	private static String name(BaseScene scene)
	{
		return scene == null ? "none" : scene.getClass().getSimpleName();
	}

	private static String dump(CCNode scene)
	{
		StringBuilder out = new StringBuilder();
		if (scene != null)
			scene.dump(out, 1);
		return out.toString();
	}

	private static void print(int ms, String title, String dump)
	{
		System.out.println("== " + time(ms) + " " + title + "\n" + dump);
	}

	private static String time(int ms)
	{
		return String.format("%5.1fs", ms / 1000f);
	}
}
