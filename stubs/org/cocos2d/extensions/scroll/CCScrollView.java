// Part of a stand-in for the 2D engine (no drawing): a viewport whose content is moved by the
// content offset.
package org.cocos2d.extensions.scroll;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCScrollView extends CCLayer {
	public int direction;
	private CGSize viewSize;
	// The children added to the view; its position is the content offset.
	private final CCNode container = CCNode.node();

	private CCScrollView(CGSize size) {
		setViewSize(size);
		super.addChild(container, 0, -1);
	}

	public static CCScrollView view(CGSize size) {
		return new CCScrollView(size);
	}

	public void setViewSize(CGSize size) {
		viewSize = CGSize.make(size.width, size.height);
		setContentSize(viewSize);
	}

	@Override
	public CCNode addChild(CCNode child, int z, int tag) {
		return container.addChild(child, z, tag);
	}

	public void setContentOffset(CGPoint offset) {
		container.setPosition(offset.x, offset.y);
	}
}
