package client.net.connection.core;

import big.game.group.GameConfig;
import big.game.group.UserDataStore;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the frame of each request GameConfig.sendRequest names and sends it, or keeps it until
 * ConnectionThread has a connection. Params per code (as the callers pass them):
 * 1, 2048 login {String accountName, String systemId, int loginState, boolean needFacebookLogin}
 * (read from GameConfig.settings); 2 rooms {int gameId}; 178 rooms {int gameId, int mode};
 * 3 tables {int roomId}; 11 reload tables {int roomId} (the player's room); 5 shop {};
 * 10 play now {int gameId, int -1}; 12 join {int tableId, String password, byte gameId};
 * 14 create table {int gameId, int bet, String password}; 18 player info {int playerId};
 * 41 watch {int tableId, byte gameId}; 45 top list {int page, boolean, int gameId};
 * 46 help {int gameId}; 55 players to invite {}; 56 invite {int playerId}; 90 buy item {int id};
 * 91 see more {int kind}; 106 card help {byte type, short cardId}; 124 rules {};
 * 125 forgot password {String name}; 179 play at bet {int gameId, int -1, int amount};
 * 2053 Facebook error {}. Connection sends 200-203 itself.
 */
public class RequestSender
{
	private static final List<Frame> pending = new ArrayList<>();

	public static void send(int code, Object[] params)
	{
		Frame frame = new Frame(code, build(code, params));
		if (code == 1 || code == 2048)
			GameConfig.loginStep = 1;
		Connection c = GameConfig.connection;
		if (c != null && !c.isClosed())
		{
			c.send(frame.code, frame.params);
			return;
		}
		synchronized (pending)
		{
			pending.add(frame);
		}
		ConnectionThread.getInstance().wakeUp();
	}

	static Object[] build(int code, Object[] params)
	{
		switch (code)
		{
		case 1:
		case 2048:
		{
			UserDataStore s = GameConfig.settings;
			return new Object[] { s.accountName, s.systemId, s.loginState, s.needFacebookLogin };
		}
		case 11:
			return new Object[] { GameConfig.player.roomId };
		default:
			return params == null ? new Object[0] : params;
		}
	}

	static void flush(Connection c)
	{
		List<Frame> frames;
		synchronized (pending)
		{
			frames = new ArrayList<>(pending);
			pending.clear();
		}
		for (Frame f : frames)
			c.send(f.code, f.params);
	}

	static boolean hasPending()
	{
		synchronized (pending)
		{
			return !pending.isEmpty();
		}
	}

	/** Drops the requests not sent yet (a new session starts). */
	public static void clearPending()
	{
		synchronized (pending)
		{
			pending.clear();
		}
	}
}
