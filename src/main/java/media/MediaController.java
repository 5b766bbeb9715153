package media;

import android.content.Context;
import org.cocos2d.nodes.CCDirector;

/**
 * Holds the sound setting and hands it to the SoundManager.
 */
public class MediaController
{
	private static MediaController instance;

	public static MediaController getInst()
	{
		if (instance == null)
			instance = new MediaController();
		return instance;
	}

	// Sound is on unless the "sound" setting is stored as off.
	public void init()
	{
		Context ctx = CCDirector.sharedDirector().getActivity();
		boolean on = ctx == null || ctx.getSharedPreferences("settings", Context.MODE_PRIVATE)
				.getBoolean("sound", true);
		SoundManager.getInstance().volume = on ? 1f : 0f;
	}
}
