/*
 * Opens the shop from the room screen's plus button and exercises each tab in turn. It covers the
 * tab set and how a feature flag cuts it down, the card form's checks and submit request, and the
 * SMS composer intent and invite item. It also covers a store row's help and purchase notices and
 * buying in the treasure tab. The last test builds a TopupPanel directly with setShopData to check
 * which treasure ids it keeps. Lists are read through getListItem and nodes found by text with the
 * AppHarness helpers.
 */
package big.game.group;

import static big.game.group.AppHarness.all;
import static big.game.group.AppHarness.button;
import static big.game.group.AppHarness.notice;
import static big.game.group.AppHarness.request;
import static big.game.group.AppHarness.tap;
import static big.game.group.AppHarness.tapNotice;
import static big.game.group.AppHarness.waitNotice;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import client.net.connection.core.Frame;
import client.net.connection.core.MessageDispatcher;
import com.facebook.SignIn;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import org.cocos2d.actions.CCScheduler;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import widgets.InputTextField;
import widgets.PopupBox;
import widgets.ShopItem;
import widgets.TabButton;

@RunWith(RobolectricTestRunner.class)
public class TopupPanelTest {
	// Room screen (its first-visit tutorial tapped away) -> plus -> request 5 -> the shop popup.
	private static TopupPanel openShop() throws Exception {
		RoomGroupScreen rooms = RoomGroupScreenTest.rooms("Tiến lên miền Nam");
		tap(rooms.plusButton);
		request(5);
		TopupPanel panel = TopupPanel.getInstance();
		// The panel is a singleton and the shop answer arrives asynchronously, so it is only ready
		// once it is attached to a popup.
		AppHarness.waitFor(() -> panel.getParent() instanceof PopupBox);
		return panel;
	}

	private static String texts(CCNode root) {
		StringBuilder sb = new StringBuilder();
		for (CCLabel l : all(root, CCLabel.class)) {
			// A '|' follows every label, so "|5$|200G|" below matches two whole, adjacent labels.
			sb.append(l.getString()).append('|');
		}
		return sb.toString();
	}

	private static List<String> tabs(TopupPanel panel) {
		List<String> out = new ArrayList<>();
		for (TabButton b : all(panel, TabButton.class)) {
			out.add(b.getTitle());
		}
		return out;
	}

	@Test
	public void shopShowsItsTabsOrOnlyGooglePlayWithFlag0x80() throws Exception {
		assertEquals(List.of("Nạp thẻ", "Nạp SMS", "Google Play", "Bảo bối"), tabs(openShop()));
		// 0x81 is 0x80 with 0x01 added; bit 0x80 leaves only the store tab, seen when the shop is
		// opened again.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putInt("featureFlags", 0x81).commit();
		assertEquals(List.of("Google Play"), tabs(openShop()));
	}

	@Test
	public void cardFormAsksTheServerChecksTheFieldsAndSendsTheCard() throws Exception {
		TopupPanel panel = openShop();
		tap((CCNode) panel.cardList.getListItem().get(0));
		Frame help = request(106);
		// The first card item sends byte 1 and short 1, and the answer text "(loại 1, mã 1)"
		// echoes them back.
		assertArrayEquals(new Object[] {(byte) 1, (short) 1}, help.params);
		AppHarness.waitFor(() -> texts(panel.cardPanel).contains("(loại 1, mã 1)"));
		assertTrue(texts(panel.cardPanel).contains("Nhập mã thẻ"));
		assertFalse(texts(panel.cardPanel).contains("Thẻ cào:"));
		List<InputTextField> fields = all(panel.detailPanel, InputTextField.class);
		assertEquals(2, fields.size());
		tap(button(panel.detailPanel, "Nạp"));
		// With both fields empty, the code field is checked first and named in the notice.
		assertEquals("Bạn chưa nhậpMã thẻ", waitNotice());
		tapNotice("Đồng ý");
		AppHarness.typeInto(fields.get(0), "123");
		tap(button(panel.detailPanel, "Nạp"));
		// Three digits are rejected as badly formed, while the twelve-digit code below passes.
		assertEquals("Bạn nhập không đúngMã thẻ", waitNotice());
		tapNotice("Đồng ý");
		AppHarness.typeInto(fields.get(0), "123456789012");
		AppHarness.typeInto(fields.get(1), "12345678901");
		// The server's answer would replace the sent notice: hold the answers until it is read.
		CCScheduler.sharedScheduler().unschedule(MessageDispatcher.getInstance(), "drain");
		tap(button(panel.detailPanel, "Nạp"));
		assertTrue(notice().getText().startsWith("Bạn đã gửi thông tin thẻ cho server"));
		Frame card = request(202);
		assertEquals(1, card.getInt(0));
		// The code and serial go as one string array, in the order they were typed.
		assertArrayEquals(new String[] {"123456789012", "12345678901"}, (String[]) card.params[1]);
		// Restores draining on the shared scheduler; without it, answers would stay held after
		// this test.
		CCScheduler.sharedScheduler().schedule(MessageDispatcher.getInstance(), "drain", 0);
	}

	@Test
	public void smsItemOpensTheComposerAndInviteItemClosesThePopup() throws Exception {
		TopupPanel panel = openShop();
		tap(button(panel, "Nạp SMS"));
		tap((CCNode) panel.smsList.getListItem().get(0));
		// Notice type 62 carries the SMS number as its data, and confirming it starts an
		// ACTION_SENDTO intent to that number.
		assertEquals(62, notice().getType());
		assertArrayEquals(new Object[] {"8585"}, notice().getData());
		tapNotice("Đồng ý");
		Intent sms = shadowOf(AppHarness.app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:8585", sms.getDataString());

		tap(button(panel, "Nạp thẻ"));
		// Three drags scroll the card list so the fourth item can be tapped.
		for (int i = 0; i < 3; i++) {
			AppHarness.drag(panel.cardList, 120);
		}
		TopUpItem invite = (TopUpItem) panel.cardList.getListItem().get(3);
		assertEquals(3, invite.getTopupType());
		int invites = SignIn.getInstance().inviteCount;
		tap(invite);
		assertEquals(invites + 1, SignIn.getInstance().inviteCount);
		// The panel's parent is the popup, so a null grandparent shows the popup was removed.
		assertNull(panel.getParent().getParent());
	}

	@Test
	public void googlePlayRowShowsPriceHelpAndAsksTheBilling() throws Exception {
		TopupPanel panel = openShop();
		tap(button(panel, "Google Play"));
		TopUpCard row = (TopUpCard) panel.purchaseList.getListItem().get(0);
		// A row holds exactly two labels: the gold amount and the price.
		assertEquals("100000|1.99$|", texts(row));
		// The first menu button on the row gives help only; tapping the row itself tries the
		// purchase and ends in a not-done notice naming the product id.
		tap(all(row, widgets.MenuButton.class).get(0));
		assertEquals("Mua 100000 vàng qua Google Play", waitNotice());
		tapNotice("Đồng ý");
		tap(row);
		assertEquals("Giao dịch chưa được thực hiện: gold.pack1", waitNotice());
	}

	@Test
	public void treasureTabBuysAnUnownedItemOnly() throws Exception {
		TopupPanel panel = openShop();
		tap(button(panel, "Bảo bối"));
		Vector<?> items = panel.treasureList.getListItem();
		// The first item is unowned and the second owned, shown by the "Đã mua" label.
		assertEquals(3, items.size());
		GameItemCell armour = (GameItemCell) items.get(0), charm = (GameItemCell) items.get(1);
		assertTrue(texts(armour).contains("|5$|200G|"));
		assertFalse(texts(armour).contains("Đã mua"));
		assertTrue(texts(charm).contains("Đã mua"));
		tap(armour);
		// Type 29 asks for confirmation, and request 90 with id 76 goes out only after "Đồng ý".
		assertEquals(29, notice().getType());
		tapNotice("Đồng ý");
		assertEquals(76, request(90).getInt(0));
		waitNotice();
		tapNotice("Đồng ý");
		AppHarness.drag(panel.treasureList, 100);
		tap(charm);
		// An owned item opens no notice.
		assertNull(notice());
	}

	@Test
	public void treasureTabKeepsOnlyTheListedItems() {
		ShopItem[] items = new ShopItem[16];
		for (int i = 0; i < items.length; i++) {
			// Sixteen cells with ids 75 to 90.
			items[i] = new GameItemCell(75 + i, "", "", 1, 1, (byte) 0);
		}
		TopupPanel panel = new TopupPanel();
		panel.setShopData(new Vector<>(), new Vector<>(), items, null);
		List<Integer> ids = new ArrayList<>();
		for (Object o : panel.treasureList.getListItem()) {
			ids.add(((GameItemCell) o).getId());
		}
		// From 75..90 the panel drops 75, 77, 79, 89 and 90 and keeps the other eleven, in order.
		assertEquals(List.of(76, 78, 80, 81, 82, 83, 84, 85, 86, 87, 88), ids);
	}
}
