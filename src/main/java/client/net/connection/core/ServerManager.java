package client.net.connection.core;

import android.content.Context;
import big.game.group.AppDelegate;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.cocos2d.nodes.CCDirector;

/**
 * The game servers, "host:port" per line of the asset servers.txt; serverId picks the entry
 * (the first one when out of range).
 */
public class ServerManager
{
	public static int serverId;
	private static ServerManager instance;
	private final List<String> servers = new ArrayList<>();
	// Set by setServers: init then keeps the given list.
	private boolean given;

	public static synchronized ServerManager getInstance()
	{
		if (instance == null)
			instance = new ServerManager();
		return instance;
	}

	public synchronized void init()
	{
		if (given)
			return;
		Context ctx = CCDirector.sharedDirector().getActivity();
		if (ctx == null)
			ctx = AppDelegate.getInstance();
		if (ctx == null)
			return;
		List<String> list = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(ctx.getAssets().open("servers.txt"),
				StandardCharsets.UTF_8)))
		{
			String line;
			while ((line = r.readLine()) != null)
			{
				line = line.trim();
				if (line.length() > 0 && !line.startsWith("#"))
					list.add(line);
			}
		}
		catch (Exception e)
		{
			System.err.println("servers.txt not read: " + e);
			return;
		}
		servers.clear();
		servers.addAll(list);
	}

	/** For tests: these entries replace the asset's, and init keeps them. */
	public synchronized void setServers(List<String> list)
	{
		servers.clear();
		servers.addAll(list);
		given = true;
	}

	private synchronized String entry()
	{
		if (servers.isEmpty())
			return "127.0.0.1:9090";
		return servers.get(serverId >= 0 && serverId < servers.size() ? serverId : 0);
	}

	public String getHost()
	{
		String e = entry();
		int i = e.lastIndexOf(':');
		return i < 0 ? e : e.substring(0, i);
	}

	public int getPort()
	{
		String e = entry();
		int i = e.lastIndexOf(':');
		return i < 0 ? 9090 : Integer.parseInt(e.substring(i + 1).trim());
	}
}
