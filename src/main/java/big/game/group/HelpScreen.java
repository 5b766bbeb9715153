/*
 * A cached help scene whose text is set from outside through setText; back returns to the scene
 * given by setParentScreen, not to previousScreen.
 */
package big.game.group;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import widgets.MultiLineLabel;

/**
 * Shows the text of answer 46 and goes back to the screen that asked for it.
 */
public class HelpScreen extends BaseScene {
	private static HelpScreen instance = null;
	private BaseScene parentScreen;
	private MultiLineLabel textLabel;
	String title = "H\u01b0\u1edbng d\u1eabn";

	public HelpScreen() {
		this.sceneId = 4;
		// The label spans the width less 10-point margins and starts 45 points below the top, just
		// under the 38-point title bar; with a height of 320 its top sits at 275.
		textLabel = new MultiLineLabel("ArialMT", ccColor3B.ccc3(255, 255, 255), 13.0F, getWidth() - 20.0F,
				getHeight() - 60.0F, 100);
		textLabel.setAnchorPoint(0.0F, 1.0F);
		textLabel.setPosition(CGPoint.ccp(10.0F, getHeight() - 45.0F));
		addChild(textLabel);
	}

	public static void clearInstance() {
		instance = null;
	}

	public static HelpScreen getInstance() {
		if (instance == null)
			instance = new HelpScreen();
		return instance;
	}

	public void setParentScreen(BaseScene scene) {
		this.parentScreen = scene;
	}

	public void setText(String text) {
		textLabel.setText(text);
	}

	@Override
	public void onEnter() {
		super.onEnter();
		setTitleU(title);
	}

	@Override
	public void backToPreviousScreen() {
		// With no parent screen set, back does nothing.
		if (parentScreen != null)
			GameConfig.setScreen(parentScreen, 0);
	}
}
