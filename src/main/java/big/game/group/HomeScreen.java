package big.game.group;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import ui.GameScene;
import widgets.MenuButton;

/**
 * The screen after login: one button per game the login answer lists.
 */
public class HomeScreen extends BaseScene {
	private static HomeScreen instance = null;
	private CCNode gameListNode;

	public HomeScreen() {
		this.sceneId = 1;
		CCSprite background = CCSprite.sprite("background.jpg");
		background.setAnchorPoint(CGPoint.ccp(0.5F, 0.5F));
		background.setPosition(CGPoint.ccp(getWidth() / 2.0F, getHeight() / 2.0F));
		addChild(background);

		gameListNode = CCNode.node();
		addChild(gameListNode);
	}

	public static void clearInstance() {
		instance = null;
	}

	public static HomeScreen getInstance() {
		if (instance == null)
			instance = new HomeScreen();
		return instance;
	}

	/**
	 * Lays the buttons out three to a row, centred, rows counted down from below the title bar.
	 */
	public void setGameList(int[] ids, String[] names) {
		gameListNode.removeAllChildren(true);
		float width = getWidth();
		for (int i = 0; i < ids.length; i++) {
			MenuButton button = new MenuButton("home_game_button.png", 1);
			button.setTitle(i < names.length ? names[i] : GameScene.getGameTitle(ids[i]));
			button.setUserData(Integer.valueOf(ids[i]));
			button.setClickTarget(this, "onGameClick");
			float w = button.getContentSize().width * GameConfig.contentScale;
			float h = button.getContentSize().height * GameConfig.contentScale;
			int row = i / 3;
			int col = i % 3;
			int inRow = Math.min(3, ids.length - row * 3);
			float left = (width - inRow * w - (inRow - 1) * 10.0F) / 2.0F;
			button.setAnchorPoint(CGPoint.ccp(0.0F, 0.0F));
			button.setPosition(CGPoint.ccp(left + col * (w + 10.0F), getHeight() - 60.0F - (row + 1) * (h + 10.0F)));
			gameListNode.addChild(button);
		}
	}

	public void onGameClick(Object sender) {
		GameConfig.gameId = ((Integer) ((MenuButton) sender).getUserData()).intValue();
		// The game starts on its first tab, whose rooms request 2 asks for.
		GameConfig.roomGroup = 1;
		GameConfig.sendRequest(this, 2, true, new Object[] { Integer.valueOf(GameConfig.gameId) });
	}

	@Override
	public void onEnter() {
		super.onEnter();
		setTitleU("Ch\u1ecdn game");
	}

	@Override
	public void backToPreviousScreen() {
		// A new LoginScene, so it shows the login panel only, as on the first entry.
		LoginScene.clearInstance();
		GameConfig.setScreen(LoginScene.getInstance(), 0);
	}
}
