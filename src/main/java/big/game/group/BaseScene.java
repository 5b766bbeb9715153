package big.game.group;

import org.cocos2d.nodes.CCScene;

/**
 * The base of every screen: the title, the menu and back buttons of the title bar, and the text
 * input box.
 */
public class BaseScene extends CCScene
{
	public int sceneId;
	public int messageBoxMode;
	// The scene shown before this one, set by GameConfig.setScreen.
	BaseScene previousScreen;

	public float getWidth()
	{
		return GameConfig.getWidth();
	}

	public float getHeight()
	{
		return GameConfig.getHeight();
	}

	// Called by GameConfig.setScreen each time the scene is shown.
	public void onActivate()
	{
	}

	@Override
	public void onEnter()
	{
		super.onEnter();
	}

	public void onMenuButtonClicked(Object sender)
	{
	}

	public void backToPreviousScreen()
	{
		if (getPreviousScreen() != null)
			GameConfig.setScreen(getPreviousScreen(), 2);
	}

	public BaseScene getPreviousScreen()
	{
		return previousScreen;
	}

	public void setTitleU(String title)
	{
		GameConfig.setTitleText(title);
	}

	// type is the input kind (0 plain text, the only one the callers use); mode tells
	// messageBoxInputExecute which question the text answers.
	public void showMessageInput(int type, String title, int mode)
	{
		messageBoxMode = mode;
		GameConfig.messageInput.show(this, title);
	}

	public void messageBoxInputExecute(String text)
	{
	}
}
