package core;

import java.util.HashMap;

/**
 * Screen states kept by name between visits.
 */
public class StateCache
{
	private static StateCache instance;
	public final HashMap<String, Object> items = new HashMap<>();

	public static synchronized StateCache getInstance()
	{
		if (instance == null)
			instance = new StateCache();
		return instance;
	}
}
