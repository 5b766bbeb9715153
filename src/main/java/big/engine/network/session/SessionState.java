package big.engine.network.session;

/** Where the session is: 0 not connected, 1 connected, 2 logged in (kept by the network code). */
public class SessionState
{
	public static int state;
}
