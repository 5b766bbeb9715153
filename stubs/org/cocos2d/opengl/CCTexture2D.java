// Part of a stand-in for the 2D engine (no drawing): keeps the fonts loaded from the assets.
package org.cocos2d.opengl;

import java.util.HashMap;

import android.content.Context;
import android.graphics.Typeface;

import org.cocos2d.nodes.CCDirector;

public class CCTexture2D {
	private static final HashMap<String, Typeface> fonts = new HashMap<String, Typeface>();

	private CCTexture2D() {
	}

	// loads assets/<file> and keeps it under the name without ".ttf"
	public static Typeface loadFont(String file) {
		String name = file.endsWith(".ttf") ? file.substring(0, file.length() - 4) : file;
		Context ctx = CCDirector.sharedDirector().getActivity();
		Typeface tf = null;
		try {
			if (ctx != null) {
				tf = Typeface.createFromAsset(ctx.getAssets(), file);
			}
		} catch (RuntimeException e) {
			tf = null;
		}
		if (tf == null) {
			System.err.println("warning: font not loaded: " + file);
			return Typeface.DEFAULT;
		}
		synchronized (fonts) {
			fonts.put(name, tf);
		}
		return tf;
	}

	public static Typeface getFont(String name) {
		Typeface tf;
		synchronized (fonts) {
			tf = fonts.get(name);
		}
		return tf != null ? tf : Typeface.DEFAULT;
	}
}
