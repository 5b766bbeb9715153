// Part of a stand-in for the 2D engine (no drawing): a text node measured with the font.
package org.cocos2d.nodes;

import android.graphics.Paint;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private String text;
	private final String fontName;
	private final float fontSize;
	private ccColor3B color = ccColor3B.ccc3(255, 255, 255);

	private CCLabel(String text, String font, float size) {
		fontName = font;
		fontSize = size;
		setAnchorPoint(0.5f, 0.5f);
		setString(text);
	}

	public static CCLabel makeLabel(String text, String font, float size) {
		return new CCLabel(text, font, size);
	}

	public void setString(String s) {
		text = s == null ? "" : s;
		String[] lines = text.split("\n", -1);
		float w = 0;
		for (String line : lines) {
			w = Math.max(w, measure(line, fontName, fontSize));
		}
		setContentSize(CGSize.make(w, lines.length * fontSize * 1.2f));
	}

	public String getString() {
		return text;
	}

	public void setColor(ccColor3B c) {
		color = c;
	}

	public ccColor3B getColor() {
		return color;
	}

	// text if it fits in width, else the longest prefix + "..." that fits
	public static String adaptTextByWidth(String text, float width, String font, float size) {
		if (text == null || measure(text, font, size) <= width) {
			return text;
		}
		for (int n = text.length() - 1; n > 0; n--) {
			String s = text.substring(0, n) + "...";
			if (measure(s, font, size) <= width) {
				return s;
			}
		}
		return "...";
	}

	private static float measure(String s, String font, float size) {
		Paint paint = new Paint();
		paint.setTypeface(CCTexture2D.getFont(font));
		paint.setTextSize(size);
		return paint.measureText(s);
	}
}
