/*
 * Drives the login scene through AppHarness. It covers the checks on the login form and the
 * register panel, the remember-me option, re-entry to the scene, quick play with the device
 * account, Facebook sign-in, the context menu, and the session reset when the scene is entered
 * again. A failed check is verified with expectNotice, which taps, compares the notice text and
 * dismisses the notice. A check that passes is verified by the params of the request the test
 * server receives.
 */
package big.game.group;

import static big.game.group.AppHarness.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.InputFilter;
import android.widget.EditText;
import client.net.connection.core.Connection;
import client.net.connection.core.Frame;
import com.facebook.SignIn;
import java.io.File;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import widgets.MenuButton;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * The notice text for an account name that fails the rule of 4 to 20 letters or digits. Both
	 * "ab!" on the login form and the 3-character "abc" on the register panel trigger it.
	 */
	static final String BAD_NAME =
			"Tên đăng nhập không hợp lệ, phải có độ dài từ 4 đến 20 ký tự, không chứa ký tự đặc biệt.";

	@Test
	public void formLoginChecksThenLogsIn() throws Exception {
		LoginScene s = startToLogin();
		typeInto(s.passwordField, "secret1");
		expectNotice(imageButton(s.loginPanel, "bt_login_dn.png"), "Vui lòng nhập tên nick");
		// A failed login check empties the password field, which is why the password is typed
		// again before each retry.
		assertEquals("", s.passwordField.getText());
		typeInto(s.usernameField, "ab!");
		typeInto(s.passwordField, "secret1");
		expectNotice(imageButton(s.loginPanel, "bt_login_dn.png"), BAD_NAME);
		assertEquals("", s.passwordField.getText());
		typeInto(s.usernameField, "tester");
		expectNotice(imageButton(s.loginPanel, "bt_login_dn.png"), "Vui lòng nhập mật khẩu");
		typeInto(s.passwordField, "secret1");
		tap(s.rememberCheckBox); // forced on at start: now off, so the password is not kept
		tap(imageButton(s.loginPanel, "bt_login_dn.png"));
		// The params are name, password, 0 and false. Registering puts 2 in the third place, and
		// Facebook puts true in the fourth.
		assertArrayEquals(new Object[] {"tester", "secret1", 0, false}, request(1).params);
		waitFor(() -> GameConfig.currentScene instanceof HomeScreen);
		assertFalse(GameConfig.settings.autoLogin);
		// Reading "" rather than the default "?" shows that systemId was stored empty because
		// remember was off.
		assertEquals("", app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("systemId", "?"));
	}

	@Test
	public void registerPanelChecksThenRegisters() throws Exception {
		LoginScene s = startToLogin();
		tap(imageButton(s.loginPanel, "bt_login_dk.png"));
		frames(1000);
		// The register panel's bt_login_tv.png button leads back to the login panel.
		tap(imageButton(s.registerPanel, "bt_login_tv.png"));
		frames(1000);
		assertTrue(s.loginPanel.getVisible() && !s.registerPanel.getVisible());
		tap(imageButton(s.loginPanel, "bt_login_dk.png"));
		frames(1000);
		MenuButton reg = imageButton(s.registerPanel, "bt_login_dk.png");
		typeInto(s.registerUsernameField, "abc");
		expectNotice(reg, BAD_NAME);
		typeInto(s.registerUsernameField, "newbie");
		typeInto(s.registerPasswordField, "abc");
		// The register checks fail one at a time in this order: name rule, password shorter than
		// 4, confirm empty, confirm not matching.
		expectNotice(reg, "Vui lòng nhập mật khẩu có ít nhất 4 ký tự");
		typeInto(s.registerPasswordField, "pass1");
		expectNotice(reg, "Vui lòng nhập lại mật khẩu");
		typeInto(s.registerConfirmField, "pass2");
		expectNotice(reg, "Mật khẩu nhập lại không trùng");
		typeInto(s.registerConfirmField, "pass1");
		tap(reg);
		assertArrayEquals(new Object[] {"newbie", "pass1", 2, false}, request(1).params);
	}

	// Register -> home -> back: the login panel alone shows, as on the first entry.
	@Test
	public void reenteringLoginShowsTheLoginPanelOnly() throws Exception {
		LoginScene s = startToLogin();
		tap(imageButton(s.loginPanel, "bt_login_dk.png"));
		frames(1000);
		typeInto(s.registerUsernameField, "newbie");
		typeInto(s.registerPasswordField, "pass1");
		typeInto(s.registerConfirmField, "pass1");
		tap(imageButton(s.registerPanel, "bt_login_dk.png"));
		waitFor(() -> GameConfig.currentScene instanceof HomeScreen);
		// The home screen's back button leads to the login scene again.
		tap(imageButton(GameConfig.rootLayer, "bt_back.png"));
		frames(1000);
		LoginScene again = (LoginScene) GameConfig.currentScene;
		assertTrue(again.loginPanel.getVisible() && !again.registerPanel.getVisible());
	}

	// Quick play needs a device account and an id longer than 10; else the form's check runs.
	@Test
	public void quickPlayUsesTheDeviceAccount() throws Exception {
		LoginScene s = startToLogin();
		shadowOf(AccountManager.get(app)).addAccount(new Account("player1", "com.google"));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789");
		// "0123456789" has only 10 characters, so quick play does not go ahead and the form's
		// empty-name check shows its notice instead.
		expectNotice(imageButton(s, "bt_quick_play.png"), "Vui lòng nhập tên nick");
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789a");
		tap(imageButton(s, "bt_quick_play.png"));
		// With an 11-character id, the device account name is sent as the name and the id as the
		// password.
		assertArrayEquals(new Object[] {"player1", "0123456789a", 0, false}, request(2048).params);
	}

	@Test
	public void facebookButtonSignsInAndLogsIn() throws Exception {
		LoginScene s = startToLogin();
		tap(imageButton(s.loginPanel, "bt_login_fb.png"));
		// The name is the sign-in test user id and the password is "token-" plus that id; true in
		// the last place marks this path.
		assertArrayEquals(new Object[] {SignIn.TEST_USER_ID, "token-" + SignIn.TEST_USER_ID, 0, true},
				request(1).params);
		waitFor(() -> GameConfig.currentScene instanceof HomeScreen);
	}

	@Test
	public void menuItemsAndCallButton() throws Exception {
		start("tester:"); // a stored name without password stays on the login screen
		waitFor(() -> GameConfig.currentScene instanceof LoginScene);
		frames(1000);
		LoginScene s = LoginScene.getInstance();
		// Row 0 opens an input dialog filled with the stored name and limited to 100 characters by
		// the first filter.
		menuItem(s, 0);
		EditText edit = (EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
		assertEquals("tester", edit.getText().toString());
		assertEquals(100, ((InputFilter.LengthFilter) edit.getFilters()[0]).getMax());
		// Input that is only spaces counts as empty, while " tester2 " below is sent trimmed to
		// "tester2".
		type("   ");
		assertEquals("Vui lòng nhập tên nick", waitNotice());
		tapNotice("Đồng ý");
		menuItem(s, 0);
		type(" tester2 ");
		assertArrayEquals(new Object[] {"tester2"}, request(125).params);
		closeNotice();
		menuItem(s, 1);
		request(124);
		closeNotice();
		File cached = new File(app.getCacheDir(), "x.png");
		cached.createNewFile();
		// The file is created first so that row 2's clearing can be seen to delete cache files as
		// well as the stored accountName.
		menuItem(s, 2);
		assertEquals("Dữ liệu trong máy đã được xóa", waitNotice());
		assertEquals("", app.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("accountName", "?"));
		assertFalse(cached.exists());
		tapNotice("Đồng ý");
		// The hotline item's dial is WidgetsTest's (the menu's id rule).
		menuItem(s, 4);
		request(2053);
		closeNotice();
		tap(imageButton(s, "btn_call.png"));
		assertDial();
	}

	// Entering LoginScene (the home screen's back) drops the session; a new login then works.
	@Test
	public void enteringLoginResetsTheSession() throws Exception {
		RoomGroupScreen rooms = startToRooms("Tiến lên miền Nam");
		Connection c = GameConfig.connection;
		assertTrue(GameConfig.rootLayer.getChildByTag(GameConfig.TUTORIAL_TAG) != null);
		// A notice and a stale queued frame are set up so that the reset can be seen to clear
		// both.
		GameConfig.showCNotifyMessage(-1, "x", null);
		GameConfig.messageQueue.add(new Frame(124, new Object[] {"stale"}));
		HomeScreen.getInstance().backToPreviousScreen();
		assertTrue(GameConfig.messageQueue.isEmpty());
		assertTrue(c.isClosed());
		assertNull(GameConfig.rootLayer.getChildByTag(GameConfig.TUTORIAL_TAG));
		assertNull(notice());
		// The reset drops the room screen, so a later visit builds a new instance.
		assertNotSame(rooms, RoomGroupScreen.getInstance());
		frames(1000);
		// Clearing the requests lets request(1) match only the login made after the reset.
		server.clearRequests();
		LoginScene s = LoginScene.getInstance();
		tap(imageButton(s.loginPanel, "bt_login_dn.png"));
		// The login form still holds "tester" after the reset, so tapping login sends it without
		// any typing.
		assertEquals("tester", request(1).params[0]);
		waitFor(() -> GameConfig.currentScene instanceof HomeScreen);
	}

	/**
	 * Dismissing the notice with "Đồng ý" leaves no notice open when the next step begins.
	 */
	static void expectNotice(MenuButton button, String text) throws Exception {
		tap(button);
		assertEquals(text, waitNotice());
		tapNotice("Đồng ý");
	}

	static void menuItem(LoginScene s, int row) throws Exception {
		tap(imageButton(GameConfig.rootLayer, "bt_menu.png"));
		assertTrue(s.contextMenu.getVisible());
		// Rows are 30 units tall from the top, and y aims at a row's middle; for example, row 2 is
		// at height minus 75. Converting to world space is needed because tapAt takes screen
		// coordinates.
		float y = s.contextMenu.getContentSize().height - 30 * row - 15; // rows of 30 from the top
		CGPoint p = s.contextMenu.convertToWorldSpace(CGPoint.ccp(20, y));
		tapAt(p.x, p.y);
	}

	static void assertDial() {
		// The next started activity must be a dial intent whose data is "tel:" followed by the
		// configured hotline.
		Intent i = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, i.getAction());
		assertEquals("tel:" + GameConfig.hotline, i.getDataString());
	}
}
