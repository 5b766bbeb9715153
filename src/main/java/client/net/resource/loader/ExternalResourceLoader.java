/*
 * Opens a file by name from the running activity's cache folder as a stream for the cocos2d
 * content helper; any failure returns null instead of throwing.
 */
package client.net.resource.loader;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.utils.ContentHelper;

/**
 * Images downloaded at run time, kept in the app's cache folder.
 */
public class ExternalResourceLoader implements ContentHelper.ExternalLoader {
	@Override
	public InputStream open(String name) {
		Context ctx = CCDirector.sharedDirector().getActivity();
		if (ctx == null || name == null || name.length() == 0)
			return null;
		// The name is resolved against the cache folder, so a name with path separators reaches a
		// subfolder.
		File file = new File(ctx.getCacheDir(), name);
		try {
			return file.isFile() ? new FileInputStream(file) : null;
		} catch (Exception e) {
			return null;
		}
	}
}
