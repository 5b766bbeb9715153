package widgets;

import org.cocos2d.layers.CCLayer;

// A row of a ListPanel; subclasses show the pressed state.
public class ListCell extends CCLayer {
	public ListCell() {
		setAnchorPoint(0, 0);
	}

	// the finger went down on this cell
	public void onBeginSelect() {
	}

	// the tap on this cell completed
	public void onEndSelect() {
	}

	// back to the normal look (the tap became a drag, or the list was reset)
	public void resetState() {
	}
}
