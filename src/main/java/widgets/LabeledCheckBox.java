/*
 * A tappable control with a box sprite, a tick sprite over it and a white label to the right of
 * the box. The constructor sizes the node to fit all three. The checked state is held in one field
 * and shown only by the tick's visibility, and setChecked keeps the two in step.
 */
package widgets;

import android.view.MotionEvent;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

// A box with a tick and a label to its right; a tap toggles the tick.
public class LabeledCheckBox extends TapLayer {
	private final CCSprite tick;
	private boolean checked;

	public LabeledCheckBox(String text, boolean checked) {
		CCSprite box = CCSprite.sprite("checkbox.png");
		CGSize boxSize = box.getContentSize();
		CCLabel label = CCLabel.makeLabel(text, "ArialMT", 14);
		label.setColor(ccColor3B.ccc3(255, 255, 255));
		float height = Math.max(boxSize.height, label.getContentSize().height);
		// The width is the box, a 5-point gap and the label. The height is whichever of the box
		// and the label is taller, so both can centre on it.
		setContentSize(CGSize.make(boxSize.width + 5 + label.getContentSize().width, height));

		box.setAnchorPoint(0, 0.5f);
		box.setPosition(0, height / 2);
		addChild(box);
		tick = CCSprite.sprite("checkbox_tick.png");
		tick.setAnchorPoint(0.5f, 0.5f);
		tick.setPosition(boxSize.width / 2, height / 2);
		addChild(tick, 1);
		label.setAnchorPoint(0, 0.5f);
		label.setPosition(boxSize.width + 5, height / 2);
		addChild(label);

		// This is called after the tick exists, so the tick's visibility matches the state it
		// starts with.
		setChecked(checked);
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		tick.setVisible(checked);
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	void onTap(MotionEvent event) {
		setChecked(!checked);
	}
}
