package big.game.group;

import java.io.InputStream;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.utils.ContentHelper;

/**
 * A player's photo: the avatar image when the external loader has it, else the default image,
 * scaled to fit the view's size.
 */
public class AvatarView extends CCNode {
	private String defaultImage;
	private CCSprite photo;

	public AvatarView(String avatar, String defaultImage) {
		this.defaultImage = defaultImage;
		resetPhoto(avatar);
	}

	public void setCSize(CGSize size) {
		setContentSize(size);
		fitPhoto();
	}

	public void resetPhoto(String avatar) {
		if (photo != null)
			removeChild(photo, true);
		photo = CCSprite.sprite(hasExternalImage(avatar) ? avatar : defaultImage);
		photo.setAnchorPoint(CGPoint.ccp(0.5F, 0.5F));
		addChild(photo);
		if (getContentSize().width == 0 && getContentSize().height == 0)
			setContentSize(photo.getContentSize());
		fitPhoto();
	}

	private static boolean hasExternalImage(String name) {
		ContentHelper.ExternalLoader loader = ContentHelper.sharedHelper().getExternalLoader();
		if (loader == null || name == null || name.length() == 0)
			return false;
		try (InputStream in = loader.open(name)) {
			return in != null;
		} catch (Exception e) {
			return false;
		}
	}

	// Centres the photo and scales it to fit inside the content size.
	private void fitPhoto() {
		CGSize size = getContentSize();
		CGSize image = photo.getContentSize();
		if (image.width > 0 && image.height > 0)
			photo.setScale(Math.min(size.width / image.width, size.height / image.height));
		photo.setPosition(CGPoint.ccp(size.width * GameConfig.contentScale / 2.0F,
				size.height * GameConfig.contentScale / 2.0F));
	}
}
