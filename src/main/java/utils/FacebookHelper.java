package utils;

import big.game.group.GameConfig;
import com.facebook.SignIn;
import org.cocos2d.nodes.CCDirector;

/**
 * Facebook login and friend invite through the sign-in service (a stand-in in stubs/).
 */
public class FacebookHelper
{
	private static FacebookHelper instance;

	public static FacebookHelper getInstance()
	{
		if (instance == null)
			instance = new FacebookHelper();
		return instance;
	}

	// Signs in, then logs in to the game server with the Facebook user id and token.
	public void login()
	{
		SignIn.Session session = SignIn.getInstance().logIn(CCDirector.sharedDirector().getActivity());
		if (session == null)
			return;
		GameConfig.settings.needFacebookLogin = true;
		GameConfig.settings.needSystemLogin = false;
		GameConfig.settings.accountName = session.userId;
		GameConfig.settings.systemId = session.token;
		GameConfig.settings.loginState = 0;
		GameConfig.settings.autoLogin = true;
		GameConfig.sendRequest(null, 1, true, null);
	}

	public void inviteFriendNoLogin()
	{
		SignIn.getInstance().invite(CCDirector.sharedDirector().getActivity());
	}
}
