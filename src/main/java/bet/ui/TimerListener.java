package bet.ui;

/**
 * Receives the CountdownTimer's ticks, its time-out and its hiding.
 */
public interface TimerListener
{
	void onTimerTick(int type, float remaining);

	void onTimeOut(int type);

	void onTimerVisible(boolean visible);
}
