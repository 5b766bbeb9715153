/*
 * The caller gets the box back from showCNotifyMessage and attaches what OK needs: data through
 * setData, or the table id through setUserData. The constructor lays a dimmed backdrop and a
 * centred panel, with a title for type 72 and a body label; types 29, 62 and 201 also get a cancel
 * button. Either button removes the box first, and only OK then acts on the type and data.
 */
package big.game.group;

import android.content.Intent;
import android.net.Uri;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;
import ui.GameScene;
import widgets.MenuButton;
import widgets.MultiLineLabel;

/**
 * The notice shown by GameConfig.showCNotifyMessage on rootLayer (tag 16773125). It is modal: it
 * takes every touch its own buttons do not. OK does what the type says: -1 closes; 29 buys the item
 * in data[0]; 62 opens the SMS composer for the number in data[0]; 72 shows NoticeData; 201 watches
 * the table whose id is the userData.
 */
public class NotifyBox extends ModalLayer
{
	public static final int TAG = 16773125;
	// Request code chosen for buying an item: {itemId}.
	public static final int REQUEST_BUY_ITEM = 90;

	private final int type;
	private final String text;
	private Object[] data;

	public NotifyBox(int type, String text)
	{
		// Priority -130 sits ahead of the screen's touches, and the buttons take -131 so their
		// taps reach them before this layer swallows the touch.
		super(-130);
		this.type = type;
		this.text = text == null ? "" : text;
		float w = GameConfig.getWidth();
		float h = GameConfig.getHeight();
		addChild(CCColorLayer.node(ccColor4B.ccc4(0, 0, 0, 120), w * GameConfig.scaleFactor,
				h * GameConfig.scaleFactor));

		CCSprite panel = CCSprite.sprite("notify_bg.png");
		panel.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		panel.setPosition(CGPoint.ccp(w / 2, h / 2));
		addChild(panel);
		float pw = panel.getContentSize().width * GameConfig.contentScale;
		float ph = panel.getContentSize().height * GameConfig.contentScale;

		ccColor3B white = ccColor3B.ccc3(255, 255, 255);
		// The body starts 16 points below the panel top, or 36 when the type 72 title fills that
		// strip, and its height stops 50 points short of that start to leave room for the buttons'
		// row; with a 200-point panel that gives 184 and 134, or 164 and 114.
		float textTop = ph - 16;
		if (type == 72)
		{
			CCLabel title = CCLabel.makeLabel(NoticeData.title, "Arial-BoldMT", 15);
			title.setColor(white);
			title.setAnchorPoint(CGPoint.ccp(0.5f, 1));
			title.setPosition(CGPoint.ccp(pw / 2, ph - 12));
			panel.addChild(title);
			textTop = ph - 36;
		}
		MultiLineLabel body = new MultiLineLabel("ArialMT", white, 13, (pw - 30) * GameConfig.scaleFactor,
				(textTop - 50) * GameConfig.scaleFactor, 5);
		body.setMargin(0, 0);
		body.setText(type == 72 ? NoticeData.body : this.text);
		body.setAnchorPoint(0.5f, 1);
		body.setPosition(CGPoint.ccp(pw / 2, textTop));
		panel.addChild(body);

		MenuButton ok = new MenuButton("buttons1.png", 1);
		ok.setTitle("Đồng ý");
		ok.setClickTarget(this, "onOkClick");
		ok.setTouchPriority(-131);
		ok.setAnchorPoint(CGPoint.ccp(0, 0));
		float bw = ok.getContentSize().width * GameConfig.contentScale;
		panel.addChild(ok);
		if (type == 29 || type == 62 || type == 201)
		{
			// The two buttons sit 10 points either side of the panel's middle.
			ok.setPosition(CGPoint.ccp(pw / 2 - bw - 10, 12));
			MenuButton cancel = new MenuButton("buttons1.png", 1);
			cancel.setTitle("Hủy");
			cancel.setClickTarget(this, "onCancelClick");
			cancel.setTouchPriority(-131);
			cancel.setAnchorPoint(CGPoint.ccp(0, 0));
			cancel.setPosition(CGPoint.ccp(pw / 2 + 10, 12));
			panel.addChild(cancel);
		}
		else
		{
			ok.setPosition(CGPoint.ccp((pw - bw) / 2, 12));
		}
	}

	public void setData(Object[] data)
	{
		this.data = data;
	}

	public Object[] getData()
	{
		return data;
	}

	public String getText()
	{
		return text;
	}

	public int getType()
	{
		return type;
	}

	public void onOkClick(Object sender)
	{
		// Closing first means a failing action below still leaves the box gone; without data,
		// types 29 and 62 only close.
		close();
		switch (type)
		{
		case 29:
			if (data != null && data.length > 0)
				GameConfig.sendRequest(null, REQUEST_BUY_ITEM, true, new Object[] { data[0] });
			break;
		case 62:
			if (data != null && data.length > 0)
			{
				try
				{
					Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + data[0]));
					AppDelegate.getInstance().startActivity(sms);
				}
				catch (Exception e)
				{
				}
			}
			break;
		case 201:
			Object tableId = getUserData();
			if (tableId != null)
			{
				// The userData's text must be an integer, such as 57 or "57"; the game id is sent
				// as a byte.
				int id = Integer.parseInt(tableId.toString());
				GameScene.selectedTableId = id;
				GameConfig.sendRequest(null, 41, false,
						new Object[] { Integer.valueOf(id), Byte.valueOf((byte) GameConfig.gameId) });
			}
			break;
		default:
			break;
		}
	}

	public void onCancelClick(Object sender)
	{
		close();
	}

	private void close()
	{
		if (getParent() != null)
			removeFromParentAndCleanup(true);
	}
}
