/*
 * Writes a cached news file before the app starts and checks which notice the startup shows for
 * it: a type 72 notice filled from the title and body, or a plain notice with the raw text.
 */
package big.game.group;

import static big.game.group.AppHarness.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotifyTaskTest {
	// The cached news the splash's SplashWorker reads and hands to NotifyTask.
	private static void news(String text) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "news.txt");
		// The file holds a first line "7", then the news text.
		Files.write(f.toPath(), ("7\n" + text).getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void titledNewsShowsNotice72() throws Exception {
		// Split on ";", the first part becomes the title and the second the body; the third part
		// is not used.
		news("Khuyến mãi;Nạp thẻ được tặng 50%;thừa");
		start(null);
		waitNotice();
		assertEquals(72, notice().getType());
		assertEquals("Khuyến mãi", NoticeData.title);
		assertEquals("Nạp thẻ được tặng 50%", NoticeData.body);
	}

	@Test
	public void newsWithoutBodyShowsPlainNotice() throws Exception {
		// With nothing after the ";", the whole text is shown as a plain notice of type -1.
		news("a;");
		start(null);
		assertEquals("a;", waitNotice());
		assertEquals(-1, notice().getType());
	}
}
