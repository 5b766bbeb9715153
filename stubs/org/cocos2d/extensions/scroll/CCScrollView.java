// Part of a stand-in for the 2D engine (no drawing): a scrolling viewport (no scrolling done here).
package org.cocos2d.extensions.scroll;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCScrollView extends CCLayer {
	public int direction;
	private CGSize viewSize;
	private CGPoint contentOffset = CGPoint.zero();

	private CCScrollView(CGSize size) {
		setViewSize(size);
	}

	public static CCScrollView view(CGSize size) {
		return new CCScrollView(size);
	}

	public void setViewSize(CGSize size) {
		viewSize = CGSize.make(size.width, size.height);
	}

	public void setContentOffset(CGPoint offset) {
		contentOffset = CGPoint.ccp(offset.x, offset.y);
	}

	public CGPoint getContentOffset() {
		return CGPoint.ccp(contentOffset.x, contentOffset.y);
	}
}
