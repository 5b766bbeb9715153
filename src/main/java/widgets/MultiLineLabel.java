package widgets;

import java.util.ArrayList;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

// Text wrapped at word breaks into rows of labels; at most `lines` rows that fit in `height`,
// the last row cut with "..." when text is left over. Its height is that of the rows shown.
public class MultiLineLabel extends CCNode {
	private final String font;
	private final ccColor3B color;
	private final float size;
	private final float width;
	private final float height;
	private final int lines;
	private float marginX = 2;
	private float marginY = 2;
	private String text = "";

	public MultiLineLabel(String font, ccColor3B color, float size, float width, float height, int lines) {
		this.font = font;
		this.color = color;
		this.size = size;
		this.width = width;
		this.height = height;
		this.lines = lines;
		setAnchorPoint(0, 0);
		layout();
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		layout();
	}

	public void setMargin(float x, float y) {
		marginX = x;
		marginY = y;
		layout();
	}

	// Emoticons are shown as the text they are written with; there are no emoticon images.
	public void setEmoParse(boolean parse) {
	}

	private void layout() {
		removeAllChildren(true);
		CCLabel probe = CCLabel.makeLabel("Ag", font, size);
		float lineHeight = probe.getContentSize().height;
		float maxWidth = width - 2 * marginX;
		ArrayList<String> rows = new ArrayList<String>();
		for (String paragraph : text.split("\n", -1)) {
			String row = "";
			for (String word : paragraph.split(" ")) {
				if (word.length() == 0) {
					continue;
				}
				String candidate = row.length() == 0 ? word : row + " " + word;
				probe.setString(candidate);
				if (row.length() == 0 || probe.getContentSize().width <= maxWidth) {
					row = candidate;
				} else {
					rows.add(row);
					row = word;
				}
			}
			rows.add(row);
		}
		if (text.length() == 0) {
			rows.clear();
		}
		int maxRows = Math.max(1, Math.min(lines, (int) ((height - 2 * marginY) / lineHeight)));
		if (rows.size() > maxRows) {
			StringBuilder rest = new StringBuilder();
			for (int i = maxRows - 1; i < rows.size(); i++) {
				rest.append(i == maxRows - 1 ? "" : " ").append(rows.get(i));
			}
			while (rows.size() >= maxRows) {
				rows.remove(rows.size() - 1);
			}
			rows.add(rest.toString());
		}
		float total = rows.size() * lineHeight + 2 * marginY;
		setContentSize(CGSize.make(width, total));
		for (int i = 0; i < rows.size(); i++) {
			// every row is cut to the width: a single long word, or the last row of a cut text
			CCLabel label = CCLabel.makeLabel(CCLabel.adaptTextByWidth(rows.get(i), maxWidth, font, size), font, size);
			label.setColor(color);
			label.setAnchorPoint(0, 1);
			label.setPosition(marginX, total - marginY - i * lineHeight);
			addChild(label);
		}
	}
}
