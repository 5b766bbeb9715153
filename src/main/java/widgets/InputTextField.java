/*
 * An image-backed field that keeps its real text apart from what its label shows. Every change
 * goes through setText, which cuts the text at the limit, then through refresh, which redraws the
 * label. The label shows the hint in grey when the text is empty, stars for a password, and the
 * text itself otherwise. A tap opens InputDialog, built from the hint, the text, the type and the
 * limit, and OK writes the result back through setText.
 */
package widgets;

import android.view.MotionEvent;
import android.text.InputType;

import java.util.Arrays;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

// A text field drawn as an image with a label; a tap opens an Android input dialog.
public class InputTextField extends TapLayer {
	private static final float FONT_SIZE = 14;
	private static final float PADDING = 6;
	// text types: 2 digits only, 65536 (bit) password
	public static final int TYPE_NUMERIC = 2;
	/**
	 * A flag tested by bit, so it can be added to TYPE_NUMERIC: 65538 means a numeric password.
	 */
	public static final int TYPE_PASSWORD = 65536;

	private final String font;
	private final CCLabel label;
	private String text = "";
	private String hint = "";
	/**
	 * The default means no cut, and a negative limit also skips the cut in setText.
	 */
	private int limit = Integer.MAX_VALUE;
	private int textType;

	public InputTextField(String font, String image) {
		this.font = font;
		CCSprite background = CCSprite.sprite(image);
		background.setAnchorPoint(0, 0);
		background.setPosition(0, 0);
		addChild(background);
		setContentSize(background.getContentSize());
		label = CCLabel.makeLabel("", font, FONT_SIZE);
		label.setAnchorPoint(0, 0.5f);
		label.setPosition(PADDING, getContentSize().height / 2);
		addChild(label, 1);
		// This runs before any hint or type is set, so the label starts empty and grey.
		refresh();
	}

	public void setLimit(int limit) {
		this.limit = limit;
		// Re-applies the new limit to the text already typed: "abcdef" with a limit of 4 becomes
		// "abcd".
		setText(text);
	}

	public void setHintText(String hint) {
		this.hint = hint == null ? "" : hint;
		refresh();
	}

	public void setTextType(int type) {
		textType = type;
		refresh();
	}

	public String getText() {
		return text;
	}

	public void setText(String value) {
		text = value == null ? "" : value;
		if (limit >= 0 && text.length() > limit) {
			text = text.substring(0, limit);
		}
		refresh();
	}

	public void clearText() {
		setText("");
	}

	// What the label shows: the hint when empty, one '*' per character for a password.
	public String getDisplayText() {
		// This is the label's fitted string, so it can differ from getText by the hint, the stars
		// and the width fitting.
		return label.getString();
	}

	private boolean isPassword() {
		return (textType & TYPE_PASSWORD) != 0;
	}

	private void refresh() {
		String shown;
		if (text.length() == 0) {
			shown = hint;
			label.setColor(ccColor3B.ccc3(150, 150, 150));
		} else {
			if (isPassword()) {
				char[] stars = new char[text.length()];
				Arrays.fill(stars, '*');
				shown = new String(stars);
			} else {
				shown = text;
			}
			label.setColor(ccColor3B.ccc3(0, 0, 0));
		}
		label.setString(CCLabel.adaptTextByWidth(shown, getContentSize().width - 2 * PADDING, font, FONT_SIZE));
	}

	private int inputType() {
		// Only the low 16 bits pick the class, so the password bit does not stop 65538 from
		// matching the numeric case.
		if ((textType & 0xFFFF) == TYPE_NUMERIC) {
			return isPassword() ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
					: InputType.TYPE_CLASS_NUMBER;
		}
		return isPassword() ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
				: InputType.TYPE_CLASS_TEXT;
	}

	@Override
	void onTap(MotionEvent event) {
		// The dialog's title is the hint, and its result goes through setText, so the limit and
		// refresh apply to the typed text too.
		InputDialog.show(hint, text, inputType(), limit, this::setText);
	}
}
