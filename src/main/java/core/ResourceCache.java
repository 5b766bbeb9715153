package core;

import java.util.HashMap;

/**
 * Loaded resources kept by name for the whole run.
 */
public class ResourceCache
{
	private static ResourceCache instance;
	public final HashMap<String, Object> items = new HashMap<>();

	public static synchronized ResourceCache getInstance()
	{
		if (instance == null)
			instance = new ResourceCache();
		return instance;
	}
}
