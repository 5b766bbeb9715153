// Stand-in for the game's server: answers the client's requests plainly from stubs/server/data.txt.
package server;

import client.net.connection.core.Frame;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Listens on 127.0.0.1 only. Every request is answered with a frame of the same code (formats in
 * client.net.connection.core.MessageDispatcher); texts echo the values received. The requests
 * received are kept for tests (getLastRequest, getRequests, waitForRequest).
 * Run: java -Dgame.port=9090 server.GameServer (port default 9090).
 */
public class GameServer
{
	private final ServerData data;
	private ServerSocket serverSocket;
	private Thread acceptThread;
	private final List<Socket> clients = new ArrayList<>();
	private final List<Frame> requests = new ArrayList<>();

	public GameServer() throws IOException
	{
		data = ServerData.load();
	}

	public static void main(String[] args) throws Exception
	{
		GameServer server = new GameServer();
		server.start(Integer.getInteger("game.port", 9090));
		System.out.println("Game server stand-in on 127.0.0.1:" + server.getPort());
		server.acceptThread.join();
	}

	/** Port 0 takes a free one (getPort tells which). */
	public synchronized void start(int port) throws IOException
	{
		serverSocket = new ServerSocket();
		serverSocket.setReuseAddress(true);
		serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
		final ServerSocket ss = serverSocket;
		acceptThread = new Thread(() -> {
			while (!ss.isClosed())
			{
				try
				{
					Socket s = ss.accept();
					synchronized (clients)
					{
						clients.add(s);
					}
					Thread t = new Thread(() -> serve(s), "game-server-client");
					t.setDaemon(true);
					t.start();
				}
				catch (IOException e)
				{
					// closed by stop
				}
			}
		}, "game-server");
		acceptThread.setDaemon(true);
		acceptThread.start();
	}

	public synchronized void stop()
	{
		try
		{
			if (serverSocket != null)
				serverSocket.close();
		}
		catch (IOException e)
		{
		}
		synchronized (clients)
		{
			for (Socket s : clients)
			{
				try
				{
					s.close();
				}
				catch (IOException e)
				{
				}
			}
			clients.clear();
		}
	}

	public int getPort()
	{
		return serverSocket.getLocalPort();
	}

	/** The last request received (code and params), or null. */
	public Frame getLastRequest()
	{
		synchronized (requests)
		{
			return requests.isEmpty() ? null : requests.get(requests.size() - 1);
		}
	}

	public List<Frame> getRequests()
	{
		synchronized (requests)
		{
			return new ArrayList<>(requests);
		}
	}

	public void clearRequests()
	{
		synchronized (requests)
		{
			requests.clear();
		}
	}

	/** The last request of this code, waiting up to millis for one to come; null if none. */
	public Frame waitForRequest(int code, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		synchronized (requests)
		{
			while (true)
			{
				for (int i = requests.size() - 1; i >= 0; i--)
					if (requests.get(i).code == code)
						return requests.get(i);
				long left = end - System.currentTimeMillis();
				if (left <= 0)
					return null;
				requests.wait(left);
			}
		}
	}

	// What one client's connection remembers.
	private static class Session
	{
		int roomId = 1;
		long money, bits;
	}

	private void serve(Socket s)
	{
		Session session = new Session();
		try
		{
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			while (true)
			{
				Frame request = Frame.read(in);
				synchronized (requests)
				{
					requests.add(request);
					requests.notifyAll();
				}
				Frame answer = answer(session, request);
				out.write(answer.encode());
				out.flush();
			}
		}
		catch (IOException e)
		{
			// client gone
		}
		finally
		{
			try
			{
				s.close();
			}
			catch (IOException e)
			{
			}
			synchronized (clients)
			{
				clients.remove(s);
			}
		}
	}

	private Frame answer(Session session, Frame f)
	{
		Object[] p = f.params;
		switch (f.code)
		{
		case 1:
		case 2048:
			return login(session, f);
		case 2:
			return rooms(f.code, f.getInt(0), 1);
		case 178:
			return rooms(f.code, f.getInt(0), f.getInt(1));
		case 3:
		case 11:
			session.roomId = p.length > 0 ? f.getInt(0) : session.roomId;
			return tables(f.code, session.roomId);
		case 5:
			return shop();
		case 55:
		{
			List<Object> a = new ArrayList<>();
			List<String[]> online = data.get("online");
			a.add(online.size());
			for (String[] r : online)
			{
				a.add(Integer.parseInt(r[1]));
				a.add(r[2]);
			}
			return new Frame(55, a.toArray());
		}
		case 90:
			return buy(session, f.getInt(0));
		case 106:
			return text(106, "Thẻ cào: {" + data.text("carddesc") + " - " + cardName(f.getInt(1)) + " (loại " + f.getInt(0)
					+ ", mã " + f.getInt(1) + ")}");
		case 45:
			return text(45, data.text("top") + "\n(trang " + f.getInt(0) + ", game " + f.getInt(2) + ")");
		case 46:
			return text(46, data.text("help") + " (game " + f.getInt(0) + ")");
		case 124:
			return text(124, data.text("rules"));
		case 125:
			return text(125, data.text("forgot") + " " + f.getString(0));
		case 2053:
			return text(2053, data.text("fberror"));
		case 10:
			return text(10, "Chơi ngay: game " + f.getInt(0));
		case 12:
			return text(12, "Vào bàn " + f.getInt(0) + ", mật khẩu \"" + f.getString(1) + "\", game " + f.getInt(2));
		case 14:
			return text(14, "Đã tạo bàn: game " + f.getInt(0) + ", cược " + f.getInt(1) + ", mật khẩu \""
					+ f.getString(2) + "\"");
		case 18:
			return text(18, "Người chơi " + f.getInt(0));
		case 41:
			return text(41, "Xem bàn " + f.getInt(0) + ", game " + f.getInt(1));
		case 56:
			return text(56, "Đã mời người chơi " + f.getInt(0));
		case 91:
			return text(91, "Xem thêm mục " + f.getInt(0));
		case 179:
			return text(179, "Chơi ngay mức cược " + f.getInt(2) + ", game " + f.getInt(0));
		case 200:
			return text(200, "Mã kích hoạt đã được gửi tới số " + f.getString(0) + ". Nhập mã để kích hoạt.");
		case 201:
			return text(201, "Đã kích hoạt tài khoản với mã " + f.getString(0));
		case 202:
			return text(202, "Đã gửi thẻ " + f.getInt(0) + ": " + String.join(", ", (String[]) p[1]));
		case 203:
			return text(203, "Đã đổi mức cược: " + f.getInt(0));
		default:
			return text(f.code, "Đã nhận yêu cầu " + f.code + " " + Arrays.deepToString(p));
		}
	}

	private static Frame text(int code, String text)
	{
		return new Frame(code, new Object[] { text });
	}

	// Any name with a password logs in (a Facebook login needs none).
	private Frame login(Session session, Frame f)
	{
		String name = f.getString(0);
		String password = f.getString(1);
		boolean facebook = f.params.length > 3 && f.getBoolean(3);
		if (!facebook && (name.isEmpty() || password.isEmpty()))
			return new Frame(f.code, new Object[] { false, "Sai tên đăng nhập hoặc mật khẩu: \"" + name + "\"" });
		String[] player = data.get("player").get(0);
		session.money = Long.parseLong(player[2]);
		session.bits = Long.parseLong(player[5]);
		List<Object> a = new ArrayList<>(Arrays.asList(true, Integer.parseInt(player[1]),
				name.isEmpty() ? "facebook" : name, player[3], session.money, Integer.parseInt(player[4]), session.bits));
		List<String[]> games = data.get("game");
		a.add(games.size());
		for (String[] g : games)
		{
			a.add(Integer.parseInt(g[1]));
			a.add(g[2]);
		}
		return new Frame(f.code, a.toArray());
	}

	private Frame rooms(int code, int gameId, int mode)
	{
		List<Object> a = new ArrayList<>();
		a.add(0);
		for (String[] r : data.get("room"))
		{
			if ((r[1].equals("*") || Integer.parseInt(r[1]) == gameId) && Integer.parseInt(r[2]) == mode)
			{
				for (int i = 3; i <= 8; i++)
					a.add(Integer.parseInt(r[i]));
				a.set(0, (Integer) a.get(0) + 1);
			}
		}
		return new Frame(code, a.toArray());
	}

	private Frame tables(int code, int roomId)
	{
		List<Object> a = new ArrayList<>();
		String[] room = null;
		for (String[] r : data.get("room"))
			if (Integer.parseInt(r[3]) == roomId)
				room = r;
		a.add(roomId);
		a.add(room == null ? 0 : Integer.parseInt(room[4]));
		a.add(room == null ? 0 : Integer.parseInt(room[5]));
		a.add(room == null ? 0 : Integer.parseInt(room[6]));
		a.add(0);
		int count = 0;
		for (String[] t : data.get("table"))
		{
			if (Integer.parseInt(t[1]) == roomId)
			{
				a.add(Integer.parseInt(t[2]));
				a.add(t[3].equals("1"));
				a.add(Integer.parseInt(t[4]));
				a.add(Integer.parseInt(t[5]));
				count++;
			}
		}
		a.set(4, count);
		return new Frame(code, a.toArray());
	}

	private Frame shop()
	{
		List<Object> a = new ArrayList<>();
		List<String[]> cards = data.get("card");
		a.add(cards.size());
		for (String[] c : cards)
			a.addAll(Arrays.asList(Integer.parseInt(c[1]), Integer.parseInt(c[2]), c[3], c[4], c[5], c[6],
					Integer.parseInt(c[7])));
		List<String[]> sms = data.get("sms");
		a.add(sms.size());
		for (String[] s : sms)
			a.addAll(Arrays.asList(Integer.parseInt(s[1]), s[2], s[3]));
		List<String[]> items = data.get("item");
		a.add(items.size());
		for (String[] i : items)
			a.addAll(Arrays.asList(Integer.parseInt(i[1]), i[2], i[3], Integer.parseInt(i[4]), Integer.parseInt(i[5]),
					Integer.parseInt(i[6])));
		List<String[]> rows = data.get("purchase");
		a.add(rows.size());
		for (String[] r : rows)
			a.addAll(Arrays.asList(r[1], r[2], r[3], Integer.parseInt(r[4]), Integer.parseInt(r[5])));
		return new Frame(5, a.toArray());
	}

	private Frame buy(Session session, int id)
	{
		for (String[] i : data.get("item"))
		{
			if (Integer.parseInt(i[1]) != id)
				continue;
			long bit = 1L << Integer.parseInt(i[6]);
			int price = Integer.parseInt(i[5]);
			String text;
			if ((session.bits & bit) != 0)
				text = "Bạn đã có " + i[2];
			else if (session.money < price)
				text = "Không đủ tiền để mua " + i[2];
			else
			{
				session.money -= price;
				session.bits |= bit;
				text = "Đã mua " + i[2] + " (mã " + id + ") với giá " + price + "G";
			}
			return new Frame(90, new Object[] { session.money, session.bits, text });
		}
		return new Frame(90, new Object[] { session.money, session.bits, "Không có bảo bối mã " + id });
	}

	private String cardName(int id)
	{
		for (String[] c : data.get("card"))
			if (Integer.parseInt(c[2]) == id)
				return c[3];
		return "";
	}
}
