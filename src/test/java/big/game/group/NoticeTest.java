/*
 * Runs notices and persisted settings against the app started through AppHarness. One test goes
 * through each notice type's "Đồng ý" or "Hủy" action and reads the resulting request, intent or
 * screen text. Another saves settings, restarts the app and checks what comes back. The last shows
 * that the message input box sends its text, cut to its maximum length, to the scene that opened
 * it.
 */
package big.game.group;

import static big.game.group.AppHarness.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import client.net.connection.core.Frame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
	@Test
	public void okOfEachNoticeTypeDoesWhatItsTypeSays() throws Exception {
		startToHome();
		GameConfig.showCNotifyMessage(-1, "Xin chào", null);
		assertEquals("Xin chào", waitNotice());
		tapNotice("Đồng ý");
		assertNull(notice());

		// 29: Hủy buys nothing, Đồng ý buys the item in its data.
		GameConfig.showCNotifyMessage(29, "Mua?", null).setData(new Object[] {76});
		tapNotice("Hủy");
		GameConfig.showCNotifyMessage(29, "Mua?", null).setData(new Object[] {80});
		tapNotice("Đồng ý");
		// Only the purchase of item 80 reaches the server; the loop at the end confirms that item
		// 76 was never sent.
		assertArrayEquals(new Object[] {80}, request(NotifyBox.REQUEST_BUY_ITEM).params);
		String bought = waitNotice();
		assertTrue(bought, bought.startsWith("Đã mua Nhẫn vàng"));
		assertEquals(999850, GameConfig.player.money);
		tapNotice("Đồng ý");

		// Type 62 starts an SMS intent addressed to the number in the notice data.
		GameConfig.showCNotifyMessage(62, "Nạp?", null).setData(new Object[] {"8785"});
		tapNotice("Đồng ý");
		Intent sms = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:8785", sms.getDataString());

		// Type 72 shows NoticeData's title and body, and dump writes the notice's node text so
		// both can be searched for.
		NoticeData.title = "Tin mới";
		NoticeData.body = "Bản cập nhật";
		GameConfig.showCNotifyMessage(72, NoticeData.title, null);
		StringBuilder screen = new StringBuilder();
		notice().dump(screen, 0);
		assertTrue(screen.toString(), screen.indexOf("Tin mới") > 0 && screen.indexOf("Bản cập nhật") > 0);
		tapNotice("Đồng ý");

		GameConfig.gameId = 5;
		GameConfig.showCNotifyMessage(201, "Bàn đã đủ người chơi", null).setUserData(103);
		tapNotice("Đồng ý");
		// Type 201 sends the table id from its user data along with the current gameId as a byte.
		assertArrayEquals(new Object[] {103, (byte) 5}, request(41).params);
		for (Frame f : server.getRequests()) {
			assertFalse(f.code == NotifyBox.REQUEST_BUY_ITEM && f.getInt(0) == 76);
		}
	}

	@Test
	public void settingsSurviveARestartAndThePasswordOnlyWhenRemembered() throws Exception {
		startToLogin();
		GameConfig.settings.accountName = "tester";
		GameConfig.settings.systemId = "secret1";
		GameConfig.settings.autoLogin = true;
		GameConfig.settings.featureFlags = 6;
		GameConfig.saveUserDataStore();
		// The restart logs in at once because autoLogin is on and a password is stored.
		start(null);
		assertArrayEquals(new Object[] {"tester", "secret1", 0, false}, request(1).params);
		assertEquals(6, GameConfig.settings.featureFlags);

		waitFor(() -> GameConfig.currentScene instanceof HomeScreen);
		// With autoLogin off, the next start stops at the login form, which shows the name but not
		// the password.
		GameConfig.settings.autoLogin = false;
		GameConfig.saveUserDataStore();
		LoginScene login = startToLogin();
		assertEquals("tester", login.usernameField.getText());
		assertEquals("", login.passwordField.getText());
	}

	@Test
	public void inputBoxHandsItsTextToTheSceneThatOpenedIt() throws Exception {
		LoginScene login = startToLogin();
		GameConfig.messageInput.setText("tester");
		GameConfig.messageInput.setMaxLength(8);
		login.showMessageInput(0, "Nick cần lấy lại mật khẩu", 22);
		EditText field = (EditText) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getView();
		assertEquals("tester", field.getText().toString());
		// A maximum length of 8 cuts "nick1234567" to "nick1234" before it is sent.
		type("nick1234567");
		assertArrayEquals(new Object[] {"nick1234"}, request(125).params);
	}
}
