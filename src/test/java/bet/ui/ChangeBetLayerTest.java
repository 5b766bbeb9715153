/*
 * Drives ChangeBetLayer end to end through AppHarness. Each test enters room 2, opens the layer,
 * picks a preset or types an amount, then checks the request sent with code 203, the notice shown
 * and how the layer closes. `onClosed` is the layer's close target and records the scale and
 * attachment at the moment it is called.
 */
package bet.ui;

import static big.game.group.AppHarness.*;
import static org.junit.Assert.*;

import big.game.group.GameConfig;
import big.game.group.RoomGroupScreen;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import widgets.MenuButton;

@RunWith(RobolectricTestRunner.class)
public class ChangeBetLayerTest {
	/**
	 * -1 means the close target has not been called.
	 */
	private float scaleAtClose = -1;
	private boolean attachedAtClose;

	public void onClosed(Object box) {
		scaleAtClose = ((CCNode) box).getScale();
		attachedAtClose = ((CCNode) box).getParent() != null;
	}

	// The room screen, then "Phòng 2" (level 1: bets 100 to 1000).
	private RoomGroupScreen enterRoom2() throws Exception {
		RoomGroupScreen rooms = startToRooms("Tiến lên miền Nam");
		// A node under this tag, if present, is tapped first.
		CCNode tutorial = GameConfig.rootLayer.getChildByTag(12779951);
		if (tutorial != null) {
			tap(tutorial);
		}
		tap(button(rooms, "Phòng 2"));
		waitFor(() -> GameConfig.currentRoom != null && GameConfig.currentRoom.id == 2);
		// Lets the room screen settle before a layer is opened.
		frames(300);
		return rooms;
	}

	private ChangeBetLayer open(RoomGroupScreen rooms) throws Exception {
		ChangeBetLayer layer = new ChangeBetLayer(rooms);
		layer.setCloseBoxTarget(this, "onClosed");
		layer.openChangeBetLayer();
		// The layer starts at scale 0; the 400 ms of frames that follow let it grow to 1.
		assertEquals("grows from 0", 0f, layer.getScale(), 0f);
		frames(400);
		return layer;
	}

	private static MenuButton preset(ChangeBetLayer layer, int amount) {
		for (MenuButton b : all(layer, MenuButton.class)) {
			// Presets are found by user data equal to the amount.
			if (Integer.valueOf(amount).equals(b.getUserData())) {
				return b;
			}
		}
		return null;
	}

	private static void assertClosedAway(ChangeBetLayer layer, RoomGroupScreen rooms) throws Exception {
		// Waits for the layer to detach, then checks that the dim node under tag 3189790 has gone
		// with it.
		waitFor(() -> layer.getParent() == null);
		assertNull(rooms.getChildByTag(3189790));
	}

	@Test
	public void presetInRangeReachesServerAndLayerShrinksAway() throws Exception {
		RoomGroupScreen rooms = enterRoom2();
		ChangeBetLayer layer = open(rooms);
		assertNotNull("dim layer", rooms.getChildByTag(3189790));
		assertSame(rooms, layer.getParent());
		assertEquals(1f, layer.getScale(), 0.001f);
		// Cleared so `request(203)` can only match this tap.
		server.clearRequests();
		tap(preset(layer, 500));
		assertEquals(500, request(203).getInt(0));
		assertClosedAway(layer, rooms);
		// Scale 0 at the callback shows it ran after the shrink, and `attachedAtClose` shows the
		// layer was still attached when it ran.
		assertEquals("close target called after the shrink", 0f, scaleAtClose, 0.001f);
		assertTrue(attachedAtClose);
	}

	@Test
	public void typedAmountReachesServer() throws Exception {
		ChangeBetLayer layer = open(enterRoom2());
		server.clearRequests();
		typeInto(layer.amountInput, "700");
		// Typing alone sends nothing; only the confirm tap does.
		assertTrue(server.getRequests().isEmpty());
		tap(button(layer, "Xác nhận "));
		assertEquals(700, request(203).getInt(0));
		assertClosedAway(layer, RoomGroupScreen.getInstance());
	}

	@Test
	public void tapOutsideOnlyWobblesAndCancelCloses() throws Exception {
		ChangeBetLayer layer = open(enterRoom2());
		server.clearRequests();
		// A point near the screen corner, away from the layer.
		tapAt(2, 2);
		assertTrue("wobbles", layer.getScale() < 1f);
		frames(600);
		assertSame(RoomGroupScreen.getInstance(), layer.getParent());
		assertEquals(1f, layer.getScale(), 0.001f);
		// Still -1: the wobble did not close the layer.
		assertEquals(-1f, scaleAtClose, 0f);
		tap(button(layer, "Huỷ "));
		assertClosedAway(layer, RoomGroupScreen.getInstance());
		assertEquals(0f, scaleAtClose, 0.001f);
		assertTrue(server.getRequests().isEmpty());
	}

	// Out of range, preset or typed: a notice, nothing sent, the layer closes. The highest flag alone raises the maximum.
	@Test
	public void betRangeAndFlagRules() throws Exception {
		RoomGroupScreen rooms = enterRoom2();
		server.clearRequests();
		String[] expected = {"Vui lòng nhập tiền cược không nhỏ hơn 100$", "Vui lòng nhập tiền cược không lớn hơn 1000$",
				"Vui lòng nhập tiền cược không lớn hơn 10000$", "Vui lòng nhập tiền cược không lớn hơn 5000$",
				"Vui lòng nhập tiền cược không lớn hơn 2000$"};
		int[] flags = {0, 0, 0x200 | 0x100 | 0x080, 0x100 | 0x080, 0x080};
		int[] amounts = {50, 2000, 20000, 10000, 5000};
		// Each flag set is tried twice: even `i` taps a preset, odd `i` types the amount. Example:
		// `i` = 5 uses flags 0x100|0x080 with 10000 typed, and expects the 5000 notice.
		for (int i = 0; i < 2 * amounts.length; i++) {
			GameConfig.currentRoom.flags = flags[i / 2];
			ChangeBetLayer layer = open(rooms);
			if (i % 2 == 0) {
				tap(preset(layer, amounts[i / 2]));
			} else {
				typeInto(layer.amountInput, "" + amounts[i / 2]);
				tap(button(layer, "Xác nhận "));
			}
			assertEquals(expected[i / 2], waitNotice());
			assertClosedAway(layer, rooms);
			tapNotice("Đồng ý");
		}
		ChangeBetLayer layer = open(rooms);
		tap(button(layer, "Xác nhận "));
		// Confirming with no typed amount gives the below-minimum notice.
		assertEquals("empty typed amount is 0", expected[0], waitNotice());
		tapNotice("Đồng ý");
		// With this flag pair, 10000 is accepted.
		GameConfig.currentRoom.flags = 0x200 | 0x080;
		layer = open(rooms);
		tap(preset(layer, 10000));
		assertEquals(10000, request(203).getInt(0));
		// Exactly one 203 request since the clear at the start shows that none of the rejected
		// attempts sent anything.
		assertEquals(1, server.getRequests().stream().filter(f -> f.code == 203).count());
	}
}
