package widgets;

// A button naming a player who can be invited.
public class InviteOption extends MenuButton {
	public int playerId;

	public InviteOption(int playerId, String name) {
		super("buttons1.png", 1);
		this.playerId = playerId;
		setTitle(name);
	}
}
