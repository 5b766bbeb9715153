/*
 * Checks the login screen's widgets and the item list. The title-bar context menu reports its
 * selected id and starts a dial intent, while a tap outside only closes it. Text fields mask
 * passwords and cut input at a limit. An ItemList in a two-column layout maps a screen tap to a
 * cell and calls its target once. Taps use screen coordinates through tapAt, so the positions
 * depend on the layout sizes given in the comments.
 */
package big.game.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCScene;
import org.cocos2d.types.CGSize;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import widgets.ItemList;
import widgets.ListItem;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	// The title bar's menu button (60x30) is 5 points from the right end of the 38-point bar.
	private static void openMenu(LoginScene login) throws InterruptedException {
		AppHarness.tapAt(445, 301);
		// A missed tap fails here rather than later in the item lookup.
		assertTrue(login.contextMenu.getVisible());
	}

	@Test
	public void contextMenuItemGivesItsIdAndATapElsewhereOnlyClosesIt() throws Exception {
		LoginScene login = AppHarness.startToLogin();
		openMenu(login);
		for (CCLabel l : AppHarness.all(login.contextMenu, CCLabel.class)) {
			if (l.getString().equals("Gọi tổng đài")) { // the fourth item, id 4 (no item has id 3)
				AppHarness.tap(l);
			}
		}
		// selectedId keeps the id of the last item chosen.
		assertEquals(4, login.contextMenu.selectedId);
		assertFalse(login.contextMenu.getVisible());
		Intent dial = shadowOf(AppHarness.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:" + GameConfig.hotline, dial.getDataString());

		openMenu(login);
		AppHarness.tapAt(282, 127); // the register button under the open menu's reach
		AppHarness.frames(1000);
		assertFalse(login.contextMenu.getVisible());
		// The outside tap leaves selectedId at 4, starts no activity and does not open the
		// register panel underneath, so closing the menu uses it up.
		assertEquals(4, login.contextMenu.selectedId);
		assertNull(shadowOf(AppHarness.app).getNextStartedActivity());
		assertFalse(login.registerPanel.getVisible());
	}

	@Test
	public void passwordIsMaskedAndTypedTextIsCutAtTheLimit() throws Exception {
		LoginScene login = AppHarness.startToLogin();
		AppHarness.typeInto(login.passwordField, "abc123");
		assertEquals("abc123", login.passwordField.getText());
		assertEquals("******", login.passwordField.getDisplayText());
		AppHarness.typeInto(login.usernameField, "abcdefghijklmnopqrstuvwxy");
		// Twenty-five letters are cut to the first twenty, which the username field shows
		// unmasked.
		assertEquals("abcdefghijklmnopqrst", login.usernameField.getText());
		assertEquals("abcdefghijklmnopqrst", login.usernameField.getDisplayText());
	}

	private final List<Object> picked = new ArrayList<>();

	/**
	 * The list calls this by the name given to setItemSelectedTarget.
	 */
	public void onPicked(Object sender) {
		picked.add(sender);
	}

	// Four 100x40 cells in the table screen's two-column list on a 200x100 area at (100, 100):
	// rows from the top, so the last cell spans (200..300, 118..158) on the screen.
	@Test
	public void tapOnListCellSelectsItAndCallsTheTarget() throws Exception {
		AppHarness.startToLogin();
		CCScene scene = CCScene.node();
		CCNode container = CCNode.node();
		container.setContentSize(CGSize.make(200, 100));
		container.setPosition(100, 100);
		scene.addChild(container);
		ItemList list = new ItemList(2, container, 0, 0, 0, 0);
		list.setItemSelectedTarget(this, "onPicked");
		container.addChild(list);
		Vector<ListItem> cells = new Vector<>();
		for (int i = 0; i < 4; i++) {
			ListItem cell = new ListItem();
			cell.setContentSize(CGSize.make(100, 40));
			cells.add(cell);
		}
		list.setList(cells, container);
		CCDirector.sharedDirector().replaceScene(scene);
		// x 250 lies in 200..300 (right column) and y 130 in 118..158 (last row), so this hits
		// cell 3.
		AppHarness.tapAt(250, 130);
		assertSame(cells.get(3), list.selectedItem);
		assertTrue(cells.get(3).selected && !cells.get(0).selected);
		// The target gets the list itself as sender, not the cell.
		assertEquals(List.of(list), picked);
		AppHarness.tapAt(150, 110); // below the last row: no cell
		assertSame(cells.get(3), list.selectedItem);
		// A miss neither changes the selection nor calls the target again.
		assertEquals(1, picked.size());
	}
}
