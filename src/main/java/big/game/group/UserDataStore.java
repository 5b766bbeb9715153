package big.game.group;

/**
 * The stored account and login choices (saved by GameConfig.saveUserDataStore).
 */
public class UserDataStore
{
	public String accountName = "";
	public String systemId = "";
	public boolean needFacebookLogin;
	public boolean needSystemLogin;
	public boolean autoLogin;
	public boolean dataReady;
	public int loginState;
	public int serverId;
	public int featureFlags;
}
