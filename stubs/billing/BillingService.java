// Stand-in for the app store's billing service: no store is reached, and every purchase asked for
// answers unpaid. Only test code may flip it to paid (through the package-private field).
package billing;

public class BillingService
{
	public enum Result
	{
		PAID, NOT_PAID
	}

	// Set by tests only; nothing in the app sets it.
	static boolean answerPaid;

	private static final BillingService instance = new BillingService();

	public static BillingService getInstance()
	{
		return instance;
	}

	public Result purchase(String productId)
	{
		return answerPaid ? Result.PAID : Result.NOT_PAID;
	}
}
