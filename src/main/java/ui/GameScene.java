package ui;

import big.game.group.BaseScene;
import big.game.group.GameConfig;

/**
 * The base of the game table screens; the room screen reads its table id and game titles.
 */
public class GameScene extends BaseScene {
	// The table being watched; -1 when joining to play.
	public static int selectedTableId = -1;

	public static String getGameTitle(int id) {
		switch (id) {
		case 1:
			return "Ti\u1ebfn l\u00ean mi\u1ec1n Nam";
		case 5:
			return "Ti\u1ebfn l\u00ean mi\u1ec1n B\u1eafc";
		case 2:
			return "C\u1edd t\u01b0\u1edbng";
		case 21:
			return "C\u1edd \u00fap";
		case 23:
			return "C\u1edd t\u01b0\u1edbng nhanh";
		case 24:
			return "C\u1edd \u00fap nhanh";
		default:
			return "Game " + id;
		}
	}

	// The Tiến lên games, which show the table tutorial before the first join.
	public static boolean isGameTLType(int id) {
		return id == 1 || id == 5;
	}

	public void sendInvitePlayer(int playerId) {
		GameConfig.sendRequest(this, 56, true, new Object[] { Integer.valueOf(playerId) });
	}
}
