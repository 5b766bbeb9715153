/*
 * Tests the client network layer. It covers Frame encoding and reading for each parameter type and
 * for bad input, and a request reaching the harness server with its answer shown as a notice. It
 * also covers a room list answer filling the room screen and the bet ranges, and the notices shown
 * when the server is closed or never answers. Requests go through GameConfig.sendRequest, and the
 * tests check that the waiting box shows while a request is out and is gone once the answer or
 * failure notice arrives.
 */
package client.net.connection.core;

import static big.game.group.AppHarness.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import big.game.group.GameConfig;
import big.game.group.RoomGroupScreen;
import big.game.group.WaitingBoxManager;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import widgets.MenuButton;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	@Test
	public void framesRoundTripEveryParamType() throws Exception {
		// One value of each supported type, with extremes, an empty string and an empty array to
		// cover the edges.
		Object[] params = {Integer.MIN_VALUE, Long.MAX_VALUE, "Phòng 1", "", true, (byte) -1, (short) -2,
				new String[] {"Mã thẻ", ""}, new String[0]};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new Frame(12, params).encode());
		// Two frames back to back, the second with null params, check that each read stops exactly
		// at its frame's end.
		out.write(new Frame(5, null).encode());
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));
		Frame first = Frame.read(in);
		assertEquals(12, first.code);
		assertArrayEquals(params, first.params);
		assertEquals(5, Frame.read(in).code);
		// No bytes remain, so the two reads used up the stream exactly.
		assertEquals(0, in.available());

		try {
			// encode throws IllegalArgumentException for a value type the format has no tag for.
			new Frame(1, new Object[] {1.5}).encode();
			fail("a double has no type in the format");
		} catch (IllegalArgumentException expected) {
		}
		// Each bad byte array must make read throw IOException instead of returning a frame.
		for (byte[] bad : new byte[][] {{0, 0, 0, 2, 0, 0}, {0, 0, 0, 5, 0, 0, 0, 1, 99}}) {
			try {
				Frame.read(new DataInputStream(new ByteArrayInputStream(bad)));
				fail("read a bad frame");
			} catch (IOException expected) {
			}
		}
	}

	@Test
	public void requestReachesTheServerAndItsAnswerShows() throws Exception {
		startToHome();
		assertArrayEquals(new Object[] {"tester", "secret1", 0, false}, request(1).params);
		// The true flag goes with the waiting box that shows right after.
		GameConfig.sendRequest(null, 12, true, new Object[] {102, "mật khẩu", (byte) 1});
		assertTrue(WaitingBoxManager.getInstance().isShowing());
		assertArrayEquals(new Object[] {102, "mật khẩu", (byte) 1}, request(12).params);
		// The notice echoes all three params, which shows they arrived intact.
		assertEquals("Vào bàn 102, mật khẩu \"mật khẩu\", game 1", waitNotice());
		assertFalse(WaitingBoxManager.getInstance().isShowing());
	}

	@Test
	public void aRoomListFillsTheRoomScreen() throws Exception {
		RoomGroupScreen screen = startToRooms("Tiến lên miền Nam");
		List<MenuButton> rooms = roomButtons(screen);
		assertEquals(5, rooms.size());
		for (int i = 0; i < 5; i++) {
			assertEquals("Phòng " + (i + 1), rooms.get(i).getTitle());
			// Each room button lies left of the one before it; index 0 has nothing to compare
			// with.
			assertTrue(i == 0 || rooms.get(i).getPosition().x < rooms.get(i - 1).getPosition().x);
		}
		assertArrayEquals(new int[] {1000, 10000}, GameConfig.getBetRange(2));
		assertArrayEquals(new int[] {100000, 1000000}, GameConfig.getBetRange(4));

		// A second list (solo rooms) replaces the buttons and the ranges.
		GameConfig.sendRequest(null, 178, true, new Object[] {1, 101});
		waitFor(() -> roomButtons(screen).size() == 2);
		assertEquals(2, GameConfig.betRanges.length);
		assertArrayEquals(new int[] {1000, 100000}, GameConfig.getBetRange(1));
		// Index 4 is past the two ranges now held and reads as {0, 0} instead of throwing.
		assertArrayEquals(new int[] {0, 0}, GameConfig.getBetRange(4));
	}

	@Test
	public void aServerThatIsDownOrSilentEndsTheWaitWithANotice() throws Exception {
		startToLogin();
		waitFor(() -> GameConfig.connection != null);
		// Saved so the finally block restores the shared timeout for later tests.
		long timeout = GameConfig.timeoutMillis;
		try (ServerSocket silent = new ServerSocket(0)) {
			// Binding a socket and closing it leaves a port with nothing listening.
			ServerSocket down = new ServerSocket(0);
			down.close();
			ServerManager.getInstance().setServers(Collections.singletonList("127.0.0.1:" + down.getLocalPort()));
			// Dropping the current connection makes the next request connect using the new server
			// list.
			GameConfig.connection.closeConnection(0);
			GameConfig.sendRequest(null, 124, true, null);
			assertTrue(waitNotice().startsWith("Không kết nối được tới máy chủ"));
			assertFalse(WaitingBoxManager.getInstance().isShowing());
			tapNotice("Đồng ý");

			// The silent socket accepts at TCP level but never answers, so the short timeout ends
			// the wait within the test.
			GameConfig.timeoutMillis = 500;
			ServerManager.getInstance().setServers(Collections.singletonList("127.0.0.1:" + silent.getLocalPort()));
			GameConfig.sendRequest(null, 124, true, null);
			assertTrue(WaitingBoxManager.getInstance().isShowing());
			assertTrue(waitNotice().startsWith("Máy chủ không trả lời"));
			assertFalse(WaitingBoxManager.getInstance().isShowing());
		} finally {
			GameConfig.timeoutMillis = timeout;
		}
	}

	private static List<MenuButton> roomButtons(RoomGroupScreen screen) {
		List<MenuButton> rooms = all(screen, MenuButton.class);
		// Keeps only buttons titled "Phòng …", dropping the other buttons and untitled ones.
		rooms.removeIf(b -> b.getTitle() == null || !b.getTitle().startsWith("Phòng "));
		return rooms;
	}
}
