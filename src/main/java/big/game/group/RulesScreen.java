package big.game.group;

/**
 * Shows the text of answer 45 (the top list) and goes back to the screen that asked for it.
 */
public class RulesScreen extends HelpScreen {
	private static RulesScreen instance = null;
	public int page;
	public boolean loaded;

	public RulesScreen() {
		this.sceneId = 3;
		this.title = "Cao th\u1ee7";
	}

	public static void clearInstance() {
		instance = null;
	}

	public static RulesScreen getInstance() {
		if (instance == null)
			instance = new RulesScreen();
		return instance;
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		loaded = true;
	}
}
