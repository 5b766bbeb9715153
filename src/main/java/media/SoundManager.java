/*
 * Loads every sound_<id> asset into one shared SoundPool when loadAllSoundResource is called, then
 * plays a sound by its id through the static playSound. Each asset is first copied to the app's
 * files folder, and the pool's sample id is stored under the number parsed from the file name. The
 * volume field, which MediaController sets to 0 or 1, scales each play, and a volume of 0 plays
 * nothing at all.
 */
package media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import org.cocos2d.nodes.CCDirector;

/**
 * Plays the short sounds of assets/sound (sound_<id>.wav) through a SoundPool, by id.
 */
public class SoundManager
{
	private static SoundManager instance;
	private SoundPool pool;
	// sound id -> SoundPool id
	private final HashMap<Integer, Integer> sounds = new HashMap<>();
	public float volume = 1f;

	public static SoundManager getInstance()
	{
		if (instance == null)
			instance = new SoundManager();
		return instance;
	}

	public static void playSound(int id)
	{
		SoundManager m = getInstance();
		Integer sample = m.sounds.get(id);
		if (m.pool != null && sample != null && m.volume > 0)
			m.pool.play(sample, m.volume, m.volume, 1, 0, 1f);
	}

	public void loadAllSoundResource()
	{
		Context ctx = CCDirector.sharedDirector().getActivity();
		// The non-null pool makes a second call a no-op. With no activity, no pool is made, so a
		// later call can still load.
		if (ctx == null || pool != null)
			return;
		pool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME).build()).build();
		try
		{
			String[] names = ctx.getAssets().list("sound");
			if (names == null)
				return;
			File dir = new File(ctx.getFilesDir(), "sound");
			dir.mkdirs();
			for (String name : names)
			{
				if (!name.startsWith("sound_"))
					continue;
				// For "sound_12.wav" this is substring(6, 8), which is "12". A name with no number
				// throws, and the outer catch then skips all the files after it.
				int id = Integer.parseInt(name.substring(6, name.lastIndexOf('.')));
				// Assets may be stored compressed, so each sound is loaded from a plain file copy.
				File copy = new File(dir, name);
				try (InputStream in = ctx.getAssets().open("sound/" + name);
						OutputStream out = new FileOutputStream(copy))
				{
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) > 0)
						out.write(buf, 0, n);
				}
				// Only ids whose copy was written get an entry, and playSound ignores any other
				// id.
				sounds.put(id, pool.load(copy.getPath(), 1));
			}
		}
		catch (Exception e)
		{
			System.err.println("SoundManager: " + e);
		}
	}
}
