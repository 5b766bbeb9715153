/*
 * Drives the room screen through AppHarness's server and tap helpers. It checks entry from the
 * home screen, room lists and their tables, the room marker, joining a table, password tables and
 * full tables, the free, solo and bet tabs, the chess games' game-id remapping, and the tutorial
 * images. The helpers find nodes by type or tag, and send ties one tap to the params of the
 * request it causes.
 */
package big.game.group;

import static big.game.group.AppHarness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import java.util.Arrays;
import java.util.List;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import widgets.MenuButton;

@RunWith(RobolectricTestRunner.class)
public class RoomGroupScreenTest {
	// The tutorial image showing, or null.
	static String tutorial() {
		CCNode t = GameConfig.rootLayer.getChildByTag(GameConfig.TUTORIAL_TAG);
		// The tutorial node's first child is the sprite whose image name identifies the tutorial
		// step.
		return t == null ? null : ((CCSprite) t.getChildren().get(0)).getImageName();
	}

	// The room screen of that game, its first tutorial tapped away.
	static RoomGroupScreen rooms(String game) throws Exception {
		RoomGroupScreen s = startToRooms(game);
		// A tap at the screen centre dismisses the first tutorial.
		tapAt(240, 160);
		assertNull(tutorial());
		return s;
	}

	// Clears the server's requests, taps the node and returns the params of the request sent.
	static String send(CCNode node, int code) throws Exception {
		server.clearRequests();
		tap(node);
		String params = Arrays.toString(request(code).params);
		// Waiting for the waiting box to close means the reply has been handled before the caller
		// checks the screen.
		waitFor(() -> !WaitingBoxManager.getInstance().isShowing());
		return params;
	}

	static TableInfo table(RoomGroupScreen s, int id) {
		// Returns null when no table with that id is on screen.
		return all(s, TableInfo.class).stream().filter(t -> t.id == id).findFirst().orElse(null);
	}

	// The room marker, when it shows.
	static CCSprite marker(RoomGroupScreen s) {
		return all(s.bottomPanel, CCSprite.class).stream()
				.filter(c -> "game_room_select.png".equals(c.getImageName())).findFirst().orElse(null);
	}

	@Test
	public void homeGameOpensTheRoomScreen() throws Exception {
		tap(button(startToHome(), "Tiến lên miền Nam"));
		assertEquals("[1]", Arrays.toString(request(2).params));
		waitFor(() -> GameConfig.currentScene instanceof RoomGroupScreen);
		RoomGroupScreen s = RoomGroupScreen.getInstance();
		List<MenuButton> rooms = all(s.roomListNode, MenuButton.class);
		assertEquals(5, rooms.size());
		for (int i = 0; i < 5; i++) {
			MenuButton b = rooms.get(i);
			assertEquals("Phòng " + (i + 1), b.getTitle());
			// Rooms are laid out right to left; for example, with a width of 80, room 1 is at x
			// 400 and room 2 at x 320.
			assertEquals(480 - (i + 1) * b.getContentSize().width, b.getPosition().x, 0.5);
		}
		assertEquals("tester", s.nameLabel.getString());
		assertEquals("1.000.000", s.goldLabel.getString());
		assertEquals("Tự do", s.freeTabBtn.getTitle());
		assertEquals("tutorial_0.png", tutorial());
		tapAt(240, 160);
		assertNull(tutorial());
		// Back home, then a game with the chess titles; no tutorial the second time.
		tap(imageButton(GameConfig.rootLayer, "bt_back.png"));
		assertSame(HomeScreen.getInstance(), GameConfig.currentScene);
		tap(button(HomeScreen.getInstance(), "Cờ tướng"));
		// The game reuses the same RoomGroupScreen instance.
		waitFor(() -> GameConfig.currentScene == s);
		assertEquals("Cờ chậm", s.freeTabBtn.getTitle());
		assertEquals("Cờ nhanh", s.soloTabBtn.getTitle());
		assertNull(tutorial());
	}

	@Test
	public void roomButtonLoadsItsTables() throws Exception {
		RoomGroupScreen s = rooms("Tiến lên miền Nam");
		// No marker shows until a room is chosen.
		assertNull(marker(s));
		MenuButton room1 = button(s.roomListNode, "Phòng 1");
		assertEquals("[1]", send(room1, 3));
		waitFor(() -> all(s, TableInfo.class).size() == 3);
		assertFalse(s.emptyTableLabel.getVisible());
		// Frames are played so the marker can finish moving to the chosen room.
		frames(300);
		assertEquals(room1.getPosition().x, marker(s).getPosition().x, 0.5);
		MenuButton room3 = button(s.roomListNode, "Phòng 3");
		assertEquals("[3]", send(room3, 3));
		// Room 3 has no tables, so the empty label shows.
		waitFor(() -> s.emptyTableLabel.getVisible());
		assertEquals(0, all(s, TableInfo.class).size());
		frames(300);
		assertEquals(room3.getPosition().x, marker(s).getPosition().x, 0.5);
	}

	// A new room list (here another tab's) drops the tables and the marker of the room chosen before.
	@Test
	public void newRoomListClearsTheTablesAndMarker() throws Exception {
		RoomGroupScreen s = rooms("Tiến lên miền Nam");
		tap(button(s.roomListNode, "Phòng 2"));
		waitFor(() -> table(s, 201) != null);
		frames(300);
		assertNotNull(marker(s));
		send(s.soloTabBtn, 178);
		// The solo tab's room list has two rooms, and loading it removes the earlier tables and
		// marker.
		waitFor(() -> all(s.roomListNode, MenuButton.class).size() == 2);
		assertEquals(0, all(s, TableInfo.class).size());
		assertNull(marker(s));
	}

	@Test
	public void tableTapJoinsAsksPasswordOrTellsFull() throws Exception {
		RoomGroupScreen s = rooms("Tiến lên miền Nam");
		tap(button(s.roomListNode, "Phòng 1"));
		waitFor(() -> all(s, TableInfo.class).size() == 3);
		server.clearRequests();
		tap(table(s, 101));
		assertEquals("tutorial_1.png", tutorial());
		tapAt(240, 160);
		// waitForRequest returns null when no request with code 12 arrives within 500 ms.
		assertNull("the tutorial joins nothing", server.waitForRequest(12, 500));
		// The params are table id, password (empty here) and game id, which is 1 here and 2 for Cờ
		// tướng.
		assertEquals("[101, , 1]", send(table(s, 101), 12));
		closeNotice();
		tap(table(s, 102));
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Mật khẩu:", shadowOf(d).getTitle().toString());
		server.clearRequests();
		type("bi mat");
		// The password typed in the dialog is sent with the join.
		assertEquals("[102, bi mat, 1]", Arrays.toString(request(12).params));
		closeNotice();
		tap(table(s, 103));
		assertTrue(noticeShowing(201));
		// A full table shows notice 201 with the table id as its user data.
		assertEquals(103, notice().getUserData());
	}

	@Test
	public void tabsSoloBetAndFree() throws Exception {
		RoomGroupScreen s = rooms("Tiến lên miền Nam");
		// The solo tab sends the game and mode 101, and GameConfig.roomMode changes to 101.
		assertEquals("[1, 101]", send(s.soloTabBtn, 178));
		waitFor(() -> all(s.roomListNode, MenuButton.class).size() == 2);
		assertEquals(101, GameConfig.roomMode);
		server.clearRequests();
		tap(s.soloTabBtn);
		assertNull("the active tab does nothing", server.waitForRequest(178, 500));
		tap(s.betTabBtn);
		List<MenuButton> bets = all(s.randomBetPanel, MenuButton.class);
		assertEquals(12, bets.size());
		assertFalse(s.roomListNode.getVisible());
		// The seventh bet button sends the game, -1 and the amount 5000.
		assertEquals("[1, -1, 5000]", send(bets.get(6), 179));
		closeNotice();
		assertEquals("[1]", send(s.freeTabBtn, 2));
		assertEquals(1, GameConfig.roomMode);
		assertFalse(s.randomBetPanel.getVisible());
	}

	@Test
	public void tabsRemapTheChessGames() throws Exception {
		RoomGroupScreen s = rooms("Cờ tướng");
		// For Cờ tướng (game id 2), solo sends 23 and free sends 2, while the bet tab sends
		// nothing and leaves gameId at 2. For Cờ úp, solo sends 24 and free sends 21.
		assertEquals("[23]", send(s.soloTabBtn, 2));
		server.clearRequests();
		tap(s.betTabBtn);
		assertEquals(2, GameConfig.gameId);
		assertNull(server.waitForRequest(2, 500));
		assertEquals("[23]", send(s.soloTabBtn, 2));
		assertEquals("[2]", send(s.freeTabBtn, 2));
		tap(imageButton(GameConfig.rootLayer, "bt_back.png"));
		tap(button(HomeScreen.getInstance(), "Cờ úp"));
		waitFor(() -> GameConfig.currentScene == s);
		assertEquals("[24]", send(s.soloTabBtn, 2));
		assertEquals("[21]", send(s.freeTabBtn, 2));
	}

	// Back home and the same game again: the first tab shows selected over its rooms, the other tab asks.
	@Test
	public void reenteredGameStartsOnItsFirstTab() throws Exception {
		RoomGroupScreen s = rooms("Cờ tướng");
		assertEquals("[23]", send(s.soloTabBtn, 2));
		tap(imageButton(GameConfig.rootLayer, "bt_back.png"));
		assertEquals("[2]", send(button(HomeScreen.getInstance(), "Cờ tướng"), 2));
		waitFor(() -> GameConfig.currentScene == s);
		// A red component of 255 on the tab's sprite shows it is selected.
		assertEquals(255, ((CCSprite) s.freeTabBtn.getChildren().get(0)).getColor().r);
		assertEquals("[23]", send(s.soloTabBtn, 2));
	}

	@Test
	public void tableBranchesOfOtherGames() throws Exception {
		RoomGroupScreen s = rooms("Cờ tướng");
		tap(button(s.roomListNode, "Phòng 1"));
		waitFor(() -> all(s, TableInfo.class).size() == 3);
		// Not a TL game: no tutorial, the table is joined at once.
		assertEquals("[101, , 2]", send(table(s, 101), 12));
		assertNull(tutorial());
		closeNotice();
		// A full table's notice: OK watches it.
		tap(table(s, 103));
		// "Đồng ý" on the full-table notice sends table id and game id 2 with code 41, and records
		// the table as selected.
		assertEquals("[103, 2]", send(button(notice(), "Đồng ý"), 41));
		assertEquals(103, ui.GameScene.selectedTableId);
	}
}
