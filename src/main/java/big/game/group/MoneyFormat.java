package big.game.group;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.provider.Settings;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Text helpers: device account and id, input checks, and money display.
 */
public class MoneyFormat
{
	// The first Google account on the device, "" if there is none or it cannot be read.
	public static String getSystemAccountName(Context ctx)
	{
		try
		{
			Account[] accounts = AccountManager.get(ctx).getAccountsByType("com.google");
			if (accounts != null && accounts.length > 0 && accounts[0].name != null)
				return accounts[0].name;
		}
		catch (Exception e)
		{
		}
		return "";
	}

	public static String getSysId(Context ctx)
	{
		try
		{
			String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
			return id == null ? "" : id;
		}
		catch (Exception e)
		{
			return "";
		}
	}

	// The raw resource as UTF-8 text, "" if it cannot be read.
	public static String getTextFromFile(Context ctx, int rawId)
	{
		try (InputStream in = ctx.getResources().openRawResource(rawId))
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			return "";
		}
	}

	// 4 to 20 characters, ASCII letters or digits only.
	public static boolean isValidAccountName(String name)
	{
		return name != null && name.matches("[A-Za-z0-9]{4,20}");
	}

	// An optional leading "+", then 9 to 12 digits.
	public static boolean isPhoneNumber(String text)
	{
		return text != null && text.matches("\\+?[0-9]{9,12}");
	}

	// Splits on the literal separator (not a regex), keeping empty parts.
	public static String[] split(String text, String literalSep)
	{
		if (text == null)
			return new String[0];
		if (literalSep == null || literalSep.length() == 0)
			return new String[] { text };
		return text.split(Pattern.quote(literalSep), -1);
	}

	/**
	 * spec is "type;min;max": type 2 allows digits only, any other type any text; min and max,
	 * when given, bound the length.
	 */
	public static boolean isValidCardTextInput(String inputTypeSpec, String value)
	{
		if (value == null)
			return false;
		String[] parts = split(inputTypeSpec == null ? "" : inputTypeSpec, ";");
		if (parseOr(parts, 0, 0) == 2 && !value.matches("[0-9]*"))
			return false;
		int min = parseOr(parts, 1, -1);
		int max = parseOr(parts, 2, -1);
		if (min >= 0 && value.length() < min)
			return false;
		if (max >= 0 && value.length() > max)
			return false;
		return true;
	}

	private static int parseOr(String[] parts, int index, int fallback)
	{
		if (index >= parts.length)
			return fallback;
		try
		{
			return Integer.parseInt(parts[index].trim());
		}
		catch (NumberFormatException e)
		{
			return fallback;
		}
	}

	// Groups of three digits joined by sep: 1000000 -> "1.000.000"; a negative amount keeps "-".
	public static String getDisplayAmount(long amount, char sep)
	{
		String digits = Long.toString(amount);
		String sign = "";
		if (digits.startsWith("-"))
		{
			sign = "-";
			digits = digits.substring(1);
		}
		StringBuilder sb = new StringBuilder();
		int lead = digits.length() % 3;
		if (lead == 0)
			lead = 3;
		sb.append(digits, 0, lead);
		for (int i = lead; i < digits.length(); i += 3)
		{
			sb.append(sep).append(digits, i, i + 3);
		}
		return sign + sb;
	}
}
