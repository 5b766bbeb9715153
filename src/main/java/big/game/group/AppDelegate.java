package big.game.group;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import billing.BillingService;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

/**
 * The launcher activity: sets up the engine's view and director and GameConfig, then shows the splash.
 */
public class AppDelegate extends Activity
{
	// The design height in points; the width follows the screen's aspect.
	static final float DESIGN_HEIGHT = 320;
	private static AppDelegate instance;
	private CCGLSurfaceView glView;

	public static AppDelegate getInstance()
	{
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		instance = this;
		glView = new CCGLSurfaceView(this);
		setContentView(glView);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The activity is landscape only: the longer side is the width.
		float w = Math.max(dm.widthPixels, dm.heightPixels);
		float h = Math.min(dm.widthPixels, dm.heightPixels);
		float pixelsPerPoint = h / DESIGN_HEIGHT;
		GameConfig.screenWidth = DESIGN_HEIGHT * w / h;
		GameConfig.screenHeight = DESIGN_HEIGHT;
		GameConfig.scaleFactor = 1;
		GameConfig.contentScale = 1;

		CCDirector director = CCDirector.sharedDirector();
		director.attachInView(glView);
		director.setWinSize(GameConfig.screenWidth, DESIGN_HEIGHT, pixelsPerPoint);
		GameConfig.init(this);
		director.startAnimation();
		GameConfig.setScreen(SplashScene.getInstance(), 0);
	}

	/** Asks the billing service for the product; its answer is shown as a notice. */
	public void requestPurchase(String productId)
	{
		BillingService.Result result = BillingService.getInstance().purchase(productId);
		String text = result == BillingService.Result.PAID
				? "Giao dịch thành công: " + productId
				: "Giao dịch chưa được thực hiện: " + productId;
		GameConfig.showCNotifyMessage(-1, text, GameConfig.currentScene);
	}

	@Override
	protected void onDestroy()
	{
		CCDirector.sharedDirector().stopAnimation();
		super.onDestroy();
	}
}
