package big.game.group;

import android.content.Context;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.cocos2d.actions.CCScheduler;
import org.cocos2d.nodes.CCDirector;

/**
 * The splash's background loading, run on its own thread. It reads the cached news (cache dir
 * "news.txt": the news id on the first line, then "title;body" or a plain text) and shows it through
 * NotifyTask when it is newer than the last one shown. On a first start (settings.dataReady false)
 * it hands the scene on to processScene once the splash's steps are done.
 */
public class SplashWorker implements Runnable
{
	private final SplashScene scene;

	public SplashWorker(SplashScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void run()
	{
		final CCDirector director = CCDirector.sharedDirector();
		String news = readNews();
		if (news != null)
			director.runOnGLThread(new NotifyTask(this, news));
		if (!GameConfig.settings.dataReady)
		{
			// The scheduler runs on the GL thread, like the splash's own steps.
			director.runOnGLThread(() -> CCScheduler.sharedScheduler().schedule(this, "handOn", 0));
		}
	}

	// Waits for the splash's last step (50), which processes the scene only when data is ready.
	public void handOn(float dt)
	{
		if (scene.progressStep <= 50)
			return;
		CCScheduler.sharedScheduler().unschedule(this, "handOn");
		scene.processScene();
	}

	private String readNews()
	{
		try
		{
			Context ctx = CCDirector.sharedDirector().getActivity();
			File file = new File(ctx.getCacheDir(), "news.txt");
			if (!file.isFile())
				return null;
			String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
			int eol = text.indexOf('\n');
			if (eol < 0)
				return null;
			int id = Integer.parseInt(text.substring(0, eol).trim());
			String message = text.substring(eol + 1).trim();
			if (id <= GameConfig.getLastNewsId() || message.length() == 0)
				return null;
			GameConfig.setLastNewsId(id);
			return message;
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
