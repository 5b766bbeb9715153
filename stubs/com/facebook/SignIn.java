// Stand-in for the Facebook sign-in service (login and friend invite). It answers at once, with no
// network: a login gives a fixed test user id and a token made from it; an invite is only counted.
package com.facebook;

import android.content.Context;

public class SignIn
{
	public static final String TEST_USER_ID = "100000000000001";

	/** What a successful login answers. */
	public static class Session
	{
		public final String userId;
		public final String token;

		Session(String userId, String token)
		{
			this.userId = userId;
			this.token = token;
		}
	}

	private static SignIn instance;
	public int inviteCount;

	public static SignIn getInstance()
	{
		if (instance == null)
			instance = new SignIn();
		return instance;
	}

	public Session logIn(Context ctx)
	{
		return new Session(TEST_USER_ID, "token-" + TEST_USER_ID);
	}

	public boolean invite(Context ctx)
	{
		inviteCount++;
		return true;
	}
}
