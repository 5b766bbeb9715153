package utils;

import org.cocos2d.nodes.CCNode;

public class NodeUtils
{
	// Removes every child of node that has the tag, not only the first one.
	public static void removeAllChildByTag(CCNode node, int tag, boolean cleanup)
	{
		if (node == null)
			return;
		CCNode child;
		while ((child = node.getChildByTag(tag)) != null)
		{
			node.removeChild(child, cleanup);
		}
	}
}
