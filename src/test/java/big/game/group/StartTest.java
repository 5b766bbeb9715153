/*
 * Starts the app with no stored account and records each distinct loading text the splash shows
 * until the login scene appears. It then checks that the 10% and 40% steps were among them and
 * that the login panel is visible with the username field showing its placeholder.
 */
package big.game.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashRunsToTheLoginScene() throws Exception {
		AppHarness.start(null);
		List<String> steps = new ArrayList<>();
		AppHarness.waitFor(() -> {
			if (GameConfig.currentScene instanceof SplashScene) {
				String s = SplashScene.getInstance().loadingLabel.getString();
				// Only a change from the last recorded text is added, since the predicate runs on
				// every poll.
				if (steps.isEmpty() || !steps.get(steps.size() - 1).equals(s)) {
					steps.add(s);
				}
			}
			return GameConfig.currentScene instanceof LoginScene;
		});
		assertTrue(steps.toString(), steps.contains("Vui lòng đợi...10.0%"));
		assertTrue(steps.toString(), steps.contains("Vui lòng đợi...40.0%"));
		AppHarness.frames(1000);
		LoginScene login = LoginScene.getInstance();
		assertTrue(login.loginPanel.getVisible());
		assertEquals("Tài khoản", login.usernameField.getDisplayText());
	}
}
