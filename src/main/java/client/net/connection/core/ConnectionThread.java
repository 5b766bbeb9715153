package client.net.connection.core;

import big.engine.network.session.SessionState;
import big.game.group.ConnectionManager;
import big.game.group.GameConfig;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import org.cocos2d.actions.CCScheduler;

/**
 * Started once (SplashScene): connects to ServerManager's server, keeps GameConfig.connection
 * and reads the answers into GameConfig.messageQueue, which MessageDispatcher drains on the GL
 * thread. A connection closed on purpose is opened again at once; one lost while
 * GameConfig.reconnecting is tried again every reconnectDelayMillis up to maxWaitMillis; otherwise
 * a failed connect waits for the next request.
 */
public class ConnectionThread extends Thread
{
	private static ConnectionThread instance;
	private static final int IDLE_MILLIS = 200;
	private final Object lock = new Object();

	public static synchronized ConnectionThread getInstance()
	{
		if (instance == null)
			instance = new ConnectionThread();
		return instance;
	}

	private ConnectionThread()
	{
		super("connection");
		setDaemon(true);
	}

	@Override
	public synchronized void start()
	{
		super.start();
		// Called on the GL thread; the dispatcher then drains the queue every frame.
		CCScheduler.sharedScheduler().schedule(MessageDispatcher.getInstance(), "drain", 0);
	}

	// A request was queued: try to connect now.
	void wakeUp()
	{
		synchronized (lock)
		{
			lock.notifyAll();
		}
	}

	@Override
	public void run()
	{
		long downSince = 0;
		while (true)
		{
			Connection c = open();
			if (c != null)
			{
				downSince = 0;
				read(c);
				if (c.wasClosedByClient())
					continue;
			}
			if (GameConfig.reconnecting)
			{
				long now = System.currentTimeMillis();
				if (downSince == 0)
					downSince = now;
				if (now - downSince < GameConfig.maxWaitMillis)
				{
					pause(GameConfig.reconnectDelayMillis, false);
					continue;
				}
				downSince = 0;
				GameConfig.reconnecting = false;
				RequestSender.clearPending();
				post("Mất kết nối tới máy chủ, vui lòng thử lại sau");
			}
			else if (RequestSender.hasPending())
			{
				RequestSender.clearPending();
				post("Không kết nối được tới máy chủ, vui lòng thử lại sau");
			}
			pause(GameConfig.reconnectDelayMillis, true);
		}
	}

	private Connection open()
	{
		Socket s = new Socket();
		ConnectionManager.addPendingConnection(s);
		try
		{
			ServerManager m = ServerManager.getInstance();
			s.connect(new InetSocketAddress(m.getHost(), m.getPort()), 10000);
			s.setSoTimeout(IDLE_MILLIS);
			s.setTcpNoDelay(true);
			Connection c = new Connection(s);
			GameConfig.connection = c;
			SessionState.state = 1;
			RequestSender.flush(c);
			return c;
		}
		catch (IOException e)
		{
			try
			{
				s.close();
			}
			catch (IOException e2)
			{
			}
			return null;
		}
		finally
		{
			ConnectionManager.removePendingConnection(s);
		}
	}

	private void read(final Connection c)
	{
		try
		{
			DataInputStream in = new DataInputStream(new FilterInputStream(c.socket.getInputStream())
			{
				// A read timeout only means "nothing yet": check the connection, then read on.
				@Override
				public int read() throws IOException
				{
					while (true)
					{
						try
						{
							return super.read();
						}
						catch (SocketTimeoutException e)
						{
							idle(c);
						}
					}
				}

				@Override
				public int read(byte[] b, int off, int len) throws IOException
				{
					while (true)
					{
						try
						{
							return super.read(b, off, len);
						}
						catch (SocketTimeoutException e)
						{
							idle(c);
						}
					}
				}
			});
			while (!c.isClosed())
			{
				Frame f = Frame.read(in);
				c.waitingSince = 0;
				GameConfig.messageQueue.add(f);
			}
		}
		catch (IOException e)
		{
			// closed or lost
		}
		if (!c.isClosed())
			c.drop();
		if (GameConfig.connection == c)
			GameConfig.connection = null;
		SessionState.state = 0;
	}

	private void idle(Connection c) throws IOException
	{
		if (c.isClosed())
			throw new SocketException("closed");
		// Dropped by the client (a new session): open a fresh one.
		if (GameConfig.connection != c)
		{
			c.closeConnection(-1);
			throw new SocketException("replaced");
		}
		RequestSender.flush(c);
		long since = c.waitingSince;
		if (since > 0 && System.currentTimeMillis() - since > GameConfig.timeoutMillis)
		{
			c.waitingSince = 0;
			post("Máy chủ không trả lời, vui lòng thử lại sau");
		}
	}

	// A plain notice for the GL thread; the dispatcher closes the waiting box with it.
	private static void post(String text)
	{
		GameConfig.messageQueue.add(new Frame(MessageDispatcher.NOTICE, new Object[] { text }));
	}

	private void pause(long millis, boolean untilRequest)
	{
		synchronized (lock)
		{
			if (untilRequest && RequestSender.hasPending())
				return;
			try
			{
				lock.wait(Math.max(1, millis));
			}
			catch (InterruptedException e)
			{
			}
		}
	}
}
