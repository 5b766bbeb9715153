package widgets;

import big.game.group.AvatarView;

// A button whose face is a player's avatar view.
public class AvatarButton extends MenuButton {
	public AvatarButton(AvatarView view) {
		super(null, 1);
		view.setAnchorPoint(0, 0);
		view.setPosition(0, 0);
		addChild(view);
		setContentSize(view.getContentSize());
	}
}
