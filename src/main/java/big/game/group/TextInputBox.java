package big.game.group;

import android.text.InputType;
import widgets.InputDialog;

/**
 * The input box of showMessageInput: an Android dialog with one text field, prefilled with the
 * text set before it opens; its OK hands the typed text to the scene that opened it.
 */
public class TextInputBox
{
	private String text = "";
	private int maxLength;
	private BaseScene owner;

	public void setText(String text)
	{
		this.text = text == null ? "" : text;
	}

	public void setMaxLength(int maxLength)
	{
		this.maxLength = maxLength;
	}

	public void show(BaseScene owner, String title)
	{
		this.owner = owner;
		String prefill = text;
		int limit = maxLength;
		// The prefill and the limit are used once; the next opening sets its own.
		text = "";
		maxLength = 0;
		InputDialog.show(title, prefill, InputType.TYPE_CLASS_TEXT, limit, typed -> {
			text = typed;
			onOkClick(null);
		});
	}

	public void onOkClick(Object sender)
	{
		String typed = text;
		text = "";
		if (owner != null)
			owner.messageBoxInputExecute(typed);
	}
}
