package big.game.group;

/**
 * The logged-in player, filled from the server's answers.
 */
public class Player
{
	public int id;
	public String displayName = "";
	public String avatar = "";
	public long money;
	public int flags;
	public long bits;
	public int roomId;
	public int roomLevel;
	public boolean roomTutorialShown;
	public boolean tableTutorialShown;
}
