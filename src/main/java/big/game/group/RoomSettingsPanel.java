/*
 * Holds the sound setting popup: the constructor loads the saved choice into the static soundOn,
 * getInstance keeps one shared panel and re-ticks its box from soundOn on each call, and closing
 * the popup copies the box back to soundOn, stores it and re-inits MediaController.
 */
package big.game.group;

import android.content.Context;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import media.MediaController;
import widgets.LabeledCheckBox;

/**
 * The settings popup of the room screen: sound on or off, saved when the popup closes.
 */
public class RoomSettingsPanel extends CCNode {
	private static RoomSettingsPanel instance = null;
	// The "sound" key of the settings store, which MediaController reads.
	private static final String PREFS = "settings";
	public static boolean soundOn = true;
	private LabeledCheckBox soundCheckBox;

	public RoomSettingsPanel() {
		Context ctx = CCDirector.sharedDirector().getActivity();
		// Without an activity nothing is read and soundOn keeps its current value, true at first.
		if (ctx != null)
			soundOn = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("sound", true);
		setContentSize(CGSize.make(250 * GameConfig.scaleFactor, 80 * GameConfig.scaleFactor));
		soundCheckBox = new LabeledCheckBox("\u00c2m thanh", soundOn);
		soundCheckBox.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
		soundCheckBox.setPosition(CGPoint.ccp(20.0F, 30.0F));
		addChild(soundCheckBox);
	}

	public static RoomSettingsPanel getInstance() {
		if (instance == null)
			instance = new RoomSettingsPanel();
		instance.soundCheckBox.setChecked(soundOn);
		return instance;
	}

	public void onPopupPanelClosed(Object sender) {
		soundOn = soundCheckBox.isChecked();
		Context ctx = CCDirector.sharedDirector().getActivity();
		if (ctx != null)
			ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("sound", soundOn).apply();
		// Runs after the store is written; apply updates the in-memory preferences at once, so a
		// read of the key here already sees the new choice.
		MediaController.getInst().init();
	}
}
