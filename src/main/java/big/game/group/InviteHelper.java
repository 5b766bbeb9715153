/*
 * Sends request 56 with the player id, showing the waiting box.
 */
package big.game.group;

public class InviteHelper {
	public static void invitePlayer(BaseScene sender, int playerId) {
		GameConfig.sendRequest(sender, 56, true, new Object[] { Integer.valueOf(playerId) });
	}
}
