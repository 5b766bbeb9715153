/*
 * Tests ActiveAccountBox end to end. A phone-number box sends request 200 and gives way to a code
 * box, which sends 201. Rejected input shows a notice and closes the box without sending.
 * `onClosed` records the scale the box has when its close target runs.
 */
package big.game.group;

import static big.game.group.AppHarness.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActiveAccountBoxTest {
	/**
	 * -1 means the close target has not been called.
	 */
	private float scaleAtClose = -1;

	public void onClosed(Object box) {
		scaleAtClose = ((ActiveAccountBox) box).getScale();
	}

	private ActiveAccountBox open(boolean byCode) throws Exception {
		// The first argument picks the code box (true) or the phone box (false).
		ActiveAccountBox box = new ActiveAccountBox(byCode, "", GameConfig.currentScene);
		box.setCloseBoxTarget(this, "onClosed");
		box.openActiveAccount();
		frames(400);
		return box;
	}

	private static ActiveAccountBox codeBox() {
		for (ActiveAccountBox b : all(GameConfig.rootLayer, ActiveAccountBox.class)) {
			// Finds the attached code box, which is opened after the phone step.
			if (b.byCode && b.getParent() != null) {
				return b;
			}
		}
		return null;
	}

	@Test
	public void phoneThenCodeReachTheServer() throws Exception {
		startToHome();
		ActiveAccountBox box = open(false);
		assertNotNull("dim layer", GameConfig.rootLayer.getChildByTag(3189790));
		assertEquals(1f, box.getScale(), 0.001f);
		server.clearRequests();
		typeInto(box.codeInput, "0912345678");
		tap(button(box, "Gửi"));
		assertEquals("0912345678", request(200).getString(0));
		// Waits for the phone box to detach and the code box to appear.
		waitFor(() -> box.getParent() == null && codeBox() != null);
		assertEquals("close target called after the shrink", 0f, scaleAtClose, 0.001f);
		ActiveAccountBox code = codeBox();
		frames(400);
		typeInto(code.codeInput, "123456");
		tap(button(code, "Gửi"));
		assertEquals("123456", request(201).getString(0));
		waitFor(() -> code.getParent() == null);
		assertNull(GameConfig.rootLayer.getChildByTag(3189790));
	}

	// Rejected input: a notice, nothing sent, the box closes; the close button closes it too.
	@Test
	public void inputChecksAndClose() throws Exception {
		startToHome();
		server.clearRequests();
		// Cases by index: an empty phone number, a number with letters, and a code too short (`i`
		// == 2 opens the code box).
		String[] typed = {"", "12ab5678", "12345"};
		String[] expected = {"Vui lòng nhập số điện thoại.", "Số điện thoại không hợp lệ",
				"Vui lòng nhập đúng mã code kích hoạt."};
		for (int i = 0; i < typed.length; i++) {
			ActiveAccountBox box = open(i == 2);
			// The empty case opens no dialog and just taps the send button.
			if (typed[i].length() > 0) {
				typeInto(box.codeInput, typed[i]);
			}
			tap(button(box, "Gửi"));
			assertEquals(expected[i], waitNotice());
			waitFor(() -> box.getParent() == null);
			tapNotice("Đồng ý");
		}
		ActiveAccountBox box = open(true);
		// Reset so that only a close after this point counts.
		scaleAtClose = -1;
		tapAt(2, 2);
		frames(600);
		assertEquals("a tap outside leaves it open", -1f, scaleAtClose, 0f);
		// The first visible MenuButton under the box is taken as its close button.
		tap(all(box, widgets.MenuButton.class).get(0));
		waitFor(() -> box.getParent() == null);
		assertEquals(0f, scaleAtClose, 0.001f);
		// Neither a 200 nor a 201 request was sent in any of these cases.
		assertTrue(server.getRequests().stream().noneMatch(f -> f.code == 200 || f.code == 201));
	}
}
