/*
 * Shows a row of tab buttons above a background, with one content panel per tab stacked in
 * `frontPanel` over the background and only the active panel visible. The constructor sizes the
 * node as the background plus one tab-image height. `addTab` appends a button, a hidden panel, an
 * id and a title to parallel lists that share an index. `setActiveTab` walks those lists to show
 * one panel and highlight its button, and `onTabClick` maps a clicked button back to its index.
 */
package widgets;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

// Tab buttons along the top of a background; the area over the background shows the active
// tab's panel only.
public class TabPanel extends CCNode {
	private static final float TAB_GAP = 2;
	private static final float TAB_LEFT = 5;

	private final String tabImage;
	private final float fontSize;
	/**
	 * Holds every tab's panel, with the background's size.
	 */
	private final CCNode frontPanel = CCNode.node();
	private final float tabHeight;
	private final ArrayList<TabButton> buttons = new ArrayList<TabButton>();
	private final ArrayList<CCNode> panels = new ArrayList<CCNode>();
	private final ArrayList<Integer> ids = new ArrayList<Integer>();
	private final ArrayList<String> titles = new ArrayList<String>();
	private int activeTab;

	public TabPanel(String bg, String tabImage, float fontSize) {
		this.tabImage = tabImage;
		this.fontSize = fontSize;
		setAnchorPoint(0, 0);
		CCSprite background = CCSprite.sprite(bg);
		background.setAnchorPoint(0, 0);
		background.setPosition(0, 0);
		addChild(background);
		CGSize area = background.getContentSize();
		frontPanel.setAnchorPoint(0, 0);
		frontPanel.setPosition(0, 0);
		frontPanel.setContentSize(area);
		addChild(frontPanel, 1);
		// Measured from a spare sprite of the tab image, since no tab exists yet.
		tabHeight = CCSprite.sprite(tabImage).getContentSize().height;
		setContentSize(CGSize.make(area.width, area.height + tabHeight));
	}

	public void addTab(String title, CCNode panel, int id) {
		TabButton tab = new TabButton(tabImage, "", ccColor3B.ccc3(255, 255, 0), ccColor3B.ccc3(255, 255, 255));
		tab.setTitle(title, "Arial-BoldMT", fontSize, ccColor3B.ccc3(255, 255, 255));
		tab.setAnimatedWhenClick(false);
		// Tabs go left to right. Example: with two earlier tabs 60 wide, x = 5 + 62 + 62 = 129.
		float x = TAB_LEFT;
		for (TabButton b : buttons) {
			x += b.getContentSize().width + TAB_GAP;
		}
		// The y value is the background's height, so tabs stand on its top edge.
		tab.setPosition(x, frontPanel.getContentSize().height);
		tab.setClickTarget(this, "onTabClick");
		addChild(tab, 2);
		buttons.add(tab);
		panel.setVisible(false);
		frontPanel.addChild(panel);
		panels.add(panel);
		ids.add(id);
		titles.add(title);
		// The first tab added becomes active; later ones start unselected and leave the active tab
		// alone.
		if (panels.size() == 1) {
			setActiveTab(0);
		} else {
			tab.unSelectTab();
		}
	}

	public CCNode getFrontPanel() {
		return frontPanel;
	}

	// An index with no tab is ignored.
	public void setActiveTab(int index) {
		if (index < 0 || index >= panels.size()) {
			return;
		}
		activeTab = index;
		for (int i = 0; i < panels.size(); i++) {
			panels.get(i).setVisible(i == index);
			if (i == index) {
				buttons.get(i).setImageSelectTab();
			} else {
				buttons.get(i).unSelectTab();
			}
		}
	}

	public void onActivate() {
		// Reapplies the stored selection to the panels and buttons.
		setActiveTab(activeTab);
	}

	public void onTabClick(Object sender) {
		// `indexOf` gives -1 for a sender that is not one of the tabs, and `setActiveTab` ignores
		// it.
		setActiveTab(buttons.indexOf(sender));
	}
}
