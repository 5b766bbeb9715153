package big.game.group;

/**
 * Title and body of the notice shown by type 72.
 */
public class NoticeData
{
	public static String title = "";
	public static String body = "";
}
