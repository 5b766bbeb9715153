package widgets;

import org.cocos2d.nodes.CCNode;

// A ListPanel laid out in a grid of `columns` cells per row.
public class ItemList extends ListPanel {
	public ItemList(int columns, CCNode container, float left, float bottom, float right, float top) {
		super(container, left, bottom, right, top);
		this.columns = Math.max(1, columns);
	}
}
