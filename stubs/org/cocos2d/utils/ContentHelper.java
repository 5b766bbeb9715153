// Part of a stand-in for the 2D engine (no drawing): where images not in the assets come from.
package org.cocos2d.utils;

import java.io.InputStream;

public class ContentHelper {
	private static final ContentHelper instance = new ContentHelper();

	private ExternalLoader externalLoader;

	public interface ExternalLoader {
		// null if there is no such file
		InputStream open(String name);
	}

	private ContentHelper() {
	}

	public static ContentHelper sharedHelper() {
		return instance;
	}

	public void setExternalLoader(ExternalLoader loader) {
		externalLoader = loader;
	}

	public ExternalLoader getExternalLoader() {
		return externalLoader;
	}
}
