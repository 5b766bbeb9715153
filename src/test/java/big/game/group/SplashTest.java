/*
 * Starts the app through AppHarness under different stored settings and checks how the splash logs
 * in. A stored account logs straight in, and the device-account path needs a system account and
 * sends its name with the device id. The Facebook path sends the sign-in test user, and a refused
 * login ends on the login form. Flags are written to the "settings" preferences before each start,
 * and requests are checked on the harness server.
 */
package big.game.group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import com.facebook.SignIn;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private final Application ctx = RuntimeEnvironment.getApplication();

	// A stored account logs in once, with no login screen between.
	@Test
	public void storedAccountLogsInStraightToHome() throws Exception {
		AppHarness.start("tester:secret1");
		// A one-element array lets the lambda record, across polls, whether the login scene ever
		// showed.
		boolean[] sawLogin = {false};
		AppHarness.waitFor(() -> {
			sawLogin[0] |= GameConfig.currentScene instanceof LoginScene;
			return GameConfig.currentScene instanceof HomeScreen;
		});
		assertFalse(sawLogin[0]);
		// The params are name, password, 0 and false; the last flag is true only on the Facebook
		// path below.
		assertArrayEquals(new Object[] {"tester", "secret1", 0, false}, AppHarness.request(1).params);
		// Exactly one code-1 request, so the app neither retried nor logged in twice.
		assertEquals(1, AppHarness.server.getRequests().stream().filter(f -> f.code == 1).count());
	}

	// needSystemLogin: no device account -> the notice; with one -> 2048; needFacebookLogin -> the sign-in.
	@Test
	public void deviceAndFacebookLogins() throws Exception {
		prefs().putBoolean("needSystemLogin", true).commit();
		AppHarness.start(null);
		assertEquals("Bạn cần đăng nhập gmail vào máy", AppHarness.waitNotice());
		// Frames keep running after the notice to show that, with no account, no code-2048 request
		// follows.
		AppHarness.frames(500);
		assertNull(lastRequest(2048));

		shadowOf(AccountManager.get(ctx)).addAccount(new Account("player1", "com.google"));
		Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		// needSystemLogin is still set from above, so this start takes the device-account path and
		// sends the account name with the id.
		AppHarness.start(null);
		assertArrayEquals(new Object[] {"player1", "a1b2c3d4e5f60718", 0, false}, AppHarness.request(2048).params);

		// With needFacebookLogin also set, the login goes out as code 1 with the sign-in's test
		// user id, a token built from it and the flag true.
		prefs().putBoolean("needFacebookLogin", true).commit();
		AppHarness.start(null);
		assertArrayEquals(new Object[] {SignIn.TEST_USER_ID, "token-" + SignIn.TEST_USER_ID, 0, true},
				AppHarness.request(1).params);
		AppHarness.waitFor(() -> GameConfig.currentScene instanceof HomeScreen);
	}

	// A login refused on the splash leads to the login screen with the refusal; the form then logs in.
	@Test
	public void refusedLoginLeadsToTheLoginForm() throws Exception {
		prefs().putBoolean("needSystemLogin", true).commit();
		shadowOf(AccountManager.get(ctx)).addAccount(new Account("player1", "com.google"));
		// An empty device id is sent as it is, and the server refuses it with the account name in
		// the notice.
		Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "");
		AppHarness.start(null);
		assertArrayEquals(new Object[] {"player1", "", 0, false}, AppHarness.request(2048).params);
		assertEquals("Sai tên đăng nhập hoặc mật khẩu: \"player1\"", AppHarness.waitNotice());
		AppHarness.tapNotice("Đồng ý");
		assertTrue(GameConfig.currentScene instanceof LoginScene);
		LoginScene s = (LoginScene) GameConfig.currentScene;
		AppHarness.frames(1000);
		AppHarness.typeInto(s.usernameField, "tester");
		AppHarness.typeInto(s.passwordField, "secret1");
		AppHarness.tap(AppHarness.imageButton(s.loginPanel, "bt_login_dn.png"));
		AppHarness.waitFor(() -> GameConfig.currentScene instanceof HomeScreen);
	}

	private android.content.SharedPreferences.Editor prefs() {
		// The store is shared with the app; commit writes at once, so the next start reads it.
		return ctx.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
	}

	private static client.net.connection.core.Frame lastRequest(int code) {
		// Gives the first request with that code, or null when the server never got one.
		return AppHarness.server.getRequests().stream().filter(f -> f.code == code).findFirst().orElse(null);
	}
}
