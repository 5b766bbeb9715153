/*
 * Builds the create-table form once and reuses it, so the bet and password fields keep their text
 * between shows until setTable clears them. On OK the bet text must parse as an int. The game id,
 * the bet and the password then go out as request 14 with the waiting box shown, and the panel
 * closes its PopupBox parent if it has one.
 */
package big.game.group;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import widgets.InputTextField;
import widgets.MenuButton;
import widgets.PopupBox;

/**
 * The create-table panel shown in a PopupBox: a bet, an optional password and an OK button.
 */
public class BoardConfig extends CCNode {
	private static BoardConfig instance = null;
	private int opponentId = -1;
	private boolean isCreateBoard = true;
	private InputTextField betField;
	private InputTextField passwordField;

	public BoardConfig() {
		// Only the content size follows scaleFactor; the children below use unscaled positions,
		// laid out top to bottom: the bet row near y 110, the password row near y 65 and OK at y
		// 10.
		setContentSize(CGSize.make(300 * GameConfig.scaleFactor, 150 * GameConfig.scaleFactor));

		CCLabel betLabel = CCLabel.makeLabel("Ti\u1ec1n c\u01b0\u1ee3c:", "ArialMT", 14.0F);
		betLabel.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		betLabel.setPosition(CGPoint.ccp(10.0F, 110.0F));
		betLabel.setColor(ccColor3B.ccc3(255, 255, 255));
		addChild(betLabel);

		betField = new InputTextField("ArialMT", "login_tf.png");
		betField.setTextType(InputTextField.TYPE_NUMERIC);
		// A twelve-digit entry such as 500000000000 is over the int range, so onOkClick treats it
		// like an empty bet and shows the notice.
		betField.setLimit(12);
		betField.setHintText("Ti\u1ec1n c\u01b0\u1ee3c");
		betField.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		betField.setPosition(CGPoint.ccp(90.0F, 105.0F));
		addChild(betField);

		CCLabel passwordLabel = CCLabel.makeLabel("M\u1eadt kh\u1ea9u:", "ArialMT", 14.0F);
		passwordLabel.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		passwordLabel.setPosition(CGPoint.ccp(10.0F, 65.0F));
		passwordLabel.setColor(ccColor3B.ccc3(255, 255, 255));
		addChild(passwordLabel);

		passwordField = new InputTextField("ArialMT", "login_tf.png");
		passwordField.setTextType(InputTextField.TYPE_PASSWORD);
		passwordField.setLimit(20);
		passwordField.setHintText("Kh\u00f4ng b\u1eaft bu\u1ed9c");
		passwordField.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		passwordField.setPosition(CGPoint.ccp(90.0F, 60.0F));
		addChild(passwordField);

		MenuButton okButton = new MenuButton("btn_right.png", 1);
		okButton.setTitle("OK");
		okButton.setClickTarget(this, "onOkClick");
		okButton.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		okButton.setPosition(CGPoint.ccp(90.0F, 10.0F));
		addChild(okButton);
	}

	public static BoardConfig getInstance() {
		if (instance == null)
			instance = new BoardConfig();
		return instance;
	}

	public void setOpponentId(int id) {
		this.opponentId = id;
	}

	public void setIsCreateBoard(boolean create) {
		this.isCreateBoard = create;
	}

	// Resets the form before the panel is shown again.
	public void setTable() {
		betField.clearText();
		passwordField.clearText();
	}

	public void onOkClick(Object sender) {
		int bet;
		try {
			// Empty or non-numeric text throws here; the notice then opens with no target and no
			// request is sent.
			bet = Integer.parseInt(betField.getText().trim());
		} catch (Exception e) {
			GameConfig.showCNotifyMessage(-1, "Vui l\u00f2ng nh\u1eadp ti\u1ec1n c\u01b0\u1ee3c", null);
			return;
		}
		GameConfig.sendRequest(this, 14, true, new Object[] { Integer.valueOf(GameConfig.gameId), Integer.valueOf(bet),
				passwordField.getText() });
		// Outside a PopupBox the panel stays on screen after the request is sent.
		if (getParent() instanceof PopupBox)
			((PopupBox) getParent()).hidePopup();
	}
}
