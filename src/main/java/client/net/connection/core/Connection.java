package client.net.connection.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The socket to the chosen server. Frames are encoded on the caller's thread and written on a
 * writer thread of their own, so the GL thread never blocks on the network.
 */
public class Connection
{
	final Socket socket;
	private final OutputStream out;
	private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "connection-writer");
		t.setDaemon(true);
		return t;
	});
	private volatile boolean closed, closedByClient;
	// When the oldest unanswered request was sent (0: none waits); ConnectionThread checks it.
	volatile long waitingSince;

	public Connection(Socket socket) throws IOException
	{
		this.socket = socket;
		this.out = socket.getOutputStream();
	}

	public void send(int code, Object[] params)
	{
		final byte[] bytes = new Frame(code, params).encode();
		if (closed)
			return;
		if (waitingSince == 0)
			waitingSince = System.currentTimeMillis();
		try
		{
			writer.execute(() -> {
				try
				{
					out.write(bytes);
					out.flush();
				}
				catch (IOException e)
				{
					drop();
				}
			});
		}
		catch (java.util.concurrent.RejectedExecutionException e)
		{
			// closed meanwhile
		}
	}

	/** Closed on purpose (reason only kept for the log); ConnectionThread opens a fresh one. */
	public void closeConnection(int reason)
	{
		closedByClient = true;
		drop();
	}

	// Closed by the network or the server.
	void drop()
	{
		closed = true;
		writer.shutdown();
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
		}
	}

	public boolean isClosed()
	{
		return closed;
	}

	boolean wasClosedByClient()
	{
		return closedByClient;
	}

	public void sendChangeBet(int amount)
	{
		send(203, new Object[] { amount });
	}

	public void sendActivePhone(String phone)
	{
		send(200, new Object[] { phone });
	}

	public void sendActiveCode(String code)
	{
		send(201, new Object[] { code });
	}

	public void sendCardInput(int id, String[] values)
	{
		send(202, new Object[] { id, values });
	}
}
