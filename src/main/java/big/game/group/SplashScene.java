/*
 * Drives the splash screen, which shows a background, a "Vui lòng đợi..." label and a progress
 * bar, and loads the game in timed steps before handing off to login. onEnter schedules
 * timeHandle, and each call runs one loading stage and moves the bar. At step 50 it starts the
 * server manager and the connection thread. If the settings are already marked dataReady, it then
 * calls processScene, which picks the Facebook, system-account, stored-account or login-screen
 * path. The instance is a lazily created singleton, so its progressStep counter and widgets
 * persist across uses.
 */
package big.game.group;

import bacay.maubinh.tienlenmiennam.xitoonline.R;
import client.net.connection.core.ConnectionThread;
import client.net.connection.core.ServerManager;
import client.net.resource.loader.ExternalResourceLoader;
import core.ResourceCache;
import core.StateCache;
import media.MediaController;
import media.SoundManager;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import utils.FacebookHelper;
import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.utils.ContentHelper;

public class SplashScene extends BaseScene
{
	CCSprite backgroundSprite;
	CCNode progressLayer;
	int progressStep=0;
	CCProgressTimer progressBar = null;
	CCLabel loadingLabel;
	boolean dataLoaded;
	/**
	 * Loads the user data store and touches both caches before building any nodes. It then places
	 * the background centred at (240,160), the progress layer at (148,68) and the label at
	 * (190,90), with the bar starting at 0%.
	 */
	private SplashScene()
	{
		GameConfig.loadUserDataStore();
		ResourceCache.getInstance();
		StateCache.getInstance();
		backgroundSprite=new CCSprite("splash_bg.png");
		
	
		backgroundSprite.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		backgroundSprite.setPosition(CGPoint.ccp(240, 160));
		addChild(backgroundSprite);
		progressLayer =CCNode.node();
		progressLayer.setAnchorPoint(CGPoint.ccp(0, 0));
		progressLayer.setPosition(CGPoint.ccp(148, 68));
		addChild(progressLayer, 1);
		loadingLabel =CCLabel.makeLabel("Vui lòng đợi...", "ArialMT", 12);
		loadingLabel.setColor(ccColor3B.ccc3(255, 255, 255));
		loadingLabel.setAnchorPoint(CGPoint.ccp(0, 0));
		loadingLabel.setPosition(CGPoint.ccp(190, 90));
		addChild( loadingLabel );
		loadingLabel.setVisible( true );
		
		progressBar = CCProgressTimer.progress("splash_pr.png");
		progressBar.setType(2);
		progressBar.setPercentage(0);
		progressBar.setVisible(true);
		progressBar.setAnchorPoint(CGPoint.ccp(0, 0));
		progressBar.setPosition(0, 0);
		progressLayer.addChild(progressBar);
	}
	private static SplashScene splashInstance=null;
	/**
	 * Builds the scene on the first call and returns that same object afterwards, so loading
	 * progress is never reset by a later call.
	 */
	public static SplashScene getInstance()
	{
		if(splashInstance ==null)
		{
			splashInstance =new SplashScene();
		}
		return splashInstance;
	}

	@Override
	public void onActivate()
	{
		CCNode loading=GameConfig.rootLayer.getChildByTag(WaitingBoxManager.TAG);
		if( loading != null )
		{ 
			loading.setVisible(false);
		}
		super.onActivate();
	}
	
	
	@Override
	public void onEnter()
	{
		super.onEnter();
		schedule("timeHandle", 0.4f);
	}
	/**
	 * Marks data ready, stores the current server id and saves settings before any login starts.
	 * Facebook login takes priority. Next comes system-account login, which sends request 2048.
	 * Otherwise request 1 is sent when both the account name and the system id are stored, and the
	 * LoginScene is shown when either is missing.
	 */
	public void processScene()
	{
		setSplassPercent(100);
		GameConfig.settings.dataReady=true;
		GameConfig.settings.serverId=ServerManager.serverId;
		GameConfig.saveUserDataStore();
		ContentHelper.sharedHelper().setExternalLoader(new ExternalResourceLoader());
		if( GameConfig.settings.needFacebookLogin )
		{
			FacebookHelper.getInstance().login();
		} else
		if( GameConfig.settings.needSystemLogin )
		{
			
			// If either the account name or the system id is empty, both are refilled from the
			// device; if the account name is still empty afterwards, the user is told to sign in a
			// Gmail account.
			if( GameConfig.settings.accountName.length() == 0 ||GameConfig.settings.systemId.length() == 0 )
			{
				GameConfig.settings.accountName = MoneyFormat.getSystemAccountName( AppDelegate.getInstance() ) ;
				GameConfig.settings.systemId = MoneyFormat.getSysId( AppDelegate.getInstance()  ) ;
			}
			GameConfig.settings.loginState = 0;
			GameConfig.settings.needFacebookLogin = false;
			GameConfig.settings.needSystemLogin = true;
			GameConfig.settings.autoLogin=true;
			if( GameConfig.settings.accountName.length()> 0 )
			{
				GameConfig.sendRequest (this, 2048,true,null);
			} else
			{
				GameConfig.showCNotifyMessage( -1, "Bạn cần đăng nhập gmail vào máy", null );
			}
		}else
		{
			if( GameConfig.settings.accountName.length() > 0 && GameConfig.settings.systemId.length() > 0 )
			{
				GameConfig.settings.loginState=0;
				GameConfig.settings.autoLogin=true;
				GameConfig.sendRequest (this, 1,true,null);
			}
			else
			{
				GameConfig.setScreen( LoginScene.getInstance(), 0 );
			}
		}
	}
	
	
	/**
	 * The value is a float, so the label reads, for example, "Vui lòng đợi...10.0%" for a value of
	 * 10.
	 */
	public void setSplassPercent(float value)
	{
		
		if( !loadingLabel.getVisible() )
			loadingLabel.setVisible(true);
		
		loadingLabel.setString("Vui lòng đợi..." + value + "%");
		
		progressBar.setPercentage(value);
	}
	// loading runs one step per tick, advancing by 10 until it reaches 50
	public void timeHandle(float dt)
	{
		switch(progressStep)
		{
		case 0:
		{
			ResourceCache.getInstance();
			GameConfig.loadUserDataStore();
		}
		break;
		case 10:
		{
			setSplassPercent(10);
			CCTexture2D.loadFont( "ArialMT.ttf" );
			CCTexture2D.loadFont( "Arial-BoldMT.ttf" );
			GameConfig.lastNewsId = GameConfig.getLastNewsId();
			GameConfig.textData=MoneyFormat.getTextFromFile( AppDelegate.getInstance(), R.raw.cp );
		}
		break;
		case 20:
		{
			setSplassPercent(20);
			SoundManager.getInstance().loadAllSoundResource();
		}
		break;
		case 30:
		{
			setSplassPercent(30);
			(new Thread(new SplashWorker(this))).start();
		}
		break;
		case 40:
		{
			setSplassPercent( 40 );
			MediaController.getInst().init();
			dataLoaded =true;
		}
		break;
		}
		// Trace: the first tick comes 0.4s after onEnter with step 0, and later ticks follow every
		// 0.2s for steps 10 to 40. On step 50 no case matches, the timer is stopped and the
		// connection work runs. The counter then becomes 60, and no further tick happens because
		// the timer is off.
		if(progressStep<50)
		{
			unschedule("timeHandle");
			schedule("timeHandle", 0.2f);
		}
		else
		{
			unschedule("timeHandle");
			ServerManager.getInstance().init();
			ServerManager.serverId=GameConfig.settings.serverId;
			if(!ConnectionThread.getInstance().isAlive())
			{
				ConnectionThread.getInstance().start();
			}
			// processScene only runs from here when saved settings already have dataReady set;
			// otherwise this method does nothing more.
			if(GameConfig.settings.dataReady)
			{
				processScene();
			}
		}
		progressStep+=10;
	}
}
