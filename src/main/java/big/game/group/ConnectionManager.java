package big.game.group;

import client.net.connection.core.RequestSender;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * The connections being opened (ConnectionThread registers each socket while it connects), so a
 * new session can drop them with the requests still waiting for one.
 */
public class ConnectionManager
{
	private static final List<Socket> pending = new ArrayList<>();

	public static synchronized void addPendingConnection(Socket socket)
	{
		pending.add(socket);
	}

	public static synchronized void removePendingConnection(Socket socket)
	{
		pending.remove(socket);
	}

	public static synchronized void closeAllPendingConnection()
	{
		for (Socket s : pending)
		{
			try
			{
				s.close();
			}
			catch (IOException e)
			{
			}
		}
		pending.clear();
		RequestSender.clearPending();
	}
}
