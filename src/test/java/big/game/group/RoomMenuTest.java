/*
 * Drives the room-group screen of one game through its action bar, bottom avatar, plus button and
 * title-bar menu. After each tap it checks the string send gives for the expected request code,
 * then the popup or scene that follows. The helpers find a label by text prefix, open the menu
 * through its image button on the root layer, and take the first popup on the root layer. Each
 * test starts from rooms(...), and most steps close the resulting notice before the next tap.
 */
package big.game.group;

import static big.game.group.AppHarness.*;
import static big.game.group.RoomGroupScreenTest.*;
import static org.junit.Assert.*;

import android.content.Context;
import java.util.List;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import widgets.AvatarButton;
import widgets.InputTextField;
import widgets.LabeledCheckBox;
import widgets.MenuButton;
import widgets.PopupBox;

@RunWith(RobolectricTestRunner.class)
public class RoomMenuTest {
	static CCLabel label(CCNode root, String text) {
		// Matches by prefix, so trailing text after the wanted words does not matter; gives null
		// when no label matches.
		return all(root, CCLabel.class).stream().filter(l -> l.getString().startsWith(text)).findFirst().orElse(null);
	}

	// Opens the title bar's menu and returns its item.
	static CCLabel menu(RoomGroupScreen s, String item) throws Exception {
		tap(imageButton(GameConfig.rootLayer, "bt_menu.png"));
		// The item is looked up under the screen itself, not the root layer, so the opened menu
		// must sit inside s.
		return label(s, item);
	}

	static PopupBox popup() {
		List<PopupBox> p = all(GameConfig.rootLayer, PopupBox.class);
		// Null when nothing is open, which is how the tests check that a popup has closed.
		return p.isEmpty() ? null : p.get(0);
	}

	@Test
	public void actionBarAvatarAndPlus() throws Exception {
		RoomGroupScreen s = rooms("Tiến lên miền Nam");
		List<MenuButton> bar = all(s.actionBar, MenuButton.class);
		// The first bar button sends the same params, 1 and -1, as the menu's first item in
		// menuItems.
		assertEquals("[1, -1]", send(bar.get(0), 10));
		closeNotice();
		tap(button(s.actionBar, "Tạo bàn mới"));
		assertNotNull(label(popup(), "Cấu hình bàn"));
		// The form is a singleton; its first field takes the amount and the second the password,
		// matching the order of the params checked below.
		List<InputTextField> fields = all(BoardConfig.getInstance(), InputTextField.class);
		typeInto(fields.get(0), "5000");
		typeInto(fields.get(1), "mk");
		assertEquals("[1, 5000, mk]", send(button(BoardConfig.getInstance(), "OK"), 14));
		assertNull(popup());
		closeNotice();
		send(button(s.roomListNode, "Phòng 2"), 3);
		// Only after room 2 has been chosen does the third bar button send [2].
		assertEquals("[2]", send(bar.get(2), 11));
		assertEquals("[1001]", send(all(s.bottomPanel, AvatarButton.class).get(0), 18));
		closeNotice();
		assertEquals("[]", send(s.plusButton, 5));
		// The plus request carries no params, and the shop panel arrives later inside a popup, so
		// the test waits instead of asserting at once.
		waitFor(() -> popup() != null && all(popup(), TopupPanel.class).size() == 1);
	}

	@Test
	public void menuItems() throws Exception {
		RoomGroupScreen s = rooms("Tiến lên miền Nam");
		assertEquals("[1, -1]", send(menu(s, "Chơi ngay"), 10));
		closeNotice();
		send(menu(s, "Mời người chơi"), 55);
		waitFor(() -> popup() != null);
		assertEquals("[2001]", send(button(popup(), "minh_anh"), 56));
		closeNotice();
		// As at the end of this test, the untitled button closes the popup.
		tap(button(popup(), ""));
		assertEquals("[0, false, 1]", send(menu(s, "Cao thủ"), 45));
		waitFor(() -> GameConfig.currentScene == RulesScreen.getInstance());
		assertNotNull(label(RulesScreen.getInstance(), "1. minh_anh 5.000.000"));
		tap(imageButton(GameConfig.rootLayer, "bt_back.png"));
		assertSame(s, GameConfig.currentScene);
		assertEquals("[1]", send(menu(s, "Hướng dẫn"), 46));
		waitFor(() -> GameConfig.currentScene == HelpScreen.getInstance());
		assertNotNull(label(HelpScreen.getInstance(), "Hướng dẫn: chọn phòng"));
		tap(imageButton(GameConfig.rootLayer, "bt_back.png"));
		assertSame(s, GameConfig.currentScene);
		tap(menu(s, "Cấu hình"));
		LabeledCheckBox sound = all(popup(), LabeledCheckBox.class).get(0);
		tap(sound);
		assertFalse(sound.isChecked());
		tap(button(popup(), ""));
		assertNull(popup());
		// The default of true makes this fail unless the unchecked box was written to settings
		// when the popup closed.
		assertFalse(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("sound", true));
	}
}
