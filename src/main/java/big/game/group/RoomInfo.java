package big.game.group;

// One room of a game, as the room list answer gives it.
public class RoomInfo {
	public int id;
	public int number;
	public int level;
	public int flags;
}
