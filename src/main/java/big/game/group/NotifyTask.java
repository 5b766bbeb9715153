package big.game.group;

class NotifyTask implements Runnable {
		final SplashWorker worker;
		private final String message;
	NotifyTask(SplashWorker worker, String message) {
	this.worker = worker;
	this.message = message;
	}
	// "title;body" opens the notice dialog, anything else is shown as plain text
	@Override
	public void run() {
	// String.split drops trailing empty parts, so "a;" has one part and is shown as plain text.
	// Parts after the second are ignored.
	if (message.split(";").length >= 2) {
	NoticeData.title = message.split(";")[0];
	NoticeData.body = message.split(";")[1];
	GameConfig.showCNotifyMessage(
	72, NoticeData.title,
	GameConfig.currentScene);
	} else {
	GameConfig.showCNotifyMessage(
	-1, message,
	GameConfig.currentScene);
	}
	}
	}
