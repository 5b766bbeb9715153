package big.game.group;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;
import org.cocos2d.nodes.CCDirector;

/**
 * The input box of showMessageInput: an Android dialog with one text field, prefilled with the
 * text set before it opens; its OK hands the typed text to the scene that opened it.
 */
public class TextInputBox
{
	private String text = "";
	private int maxLength;
	private BaseScene owner;
	private EditText edit;

	public void setText(String text)
	{
		this.text = text == null ? "" : text;
	}

	public void setMaxLength(int maxLength)
	{
		this.maxLength = maxLength;
	}

	public String getText()
	{
		return edit != null ? edit.getText().toString() : text;
	}

	public void show(BaseScene owner, String title)
	{
		this.owner = owner;
		Context ctx = CCDirector.sharedDirector().getActivity();
		final EditText field = new EditText(ctx);
		field.setSingleLine(true);
		if (maxLength > 0)
			field.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		field.setText(text);
		// The prefill and the limit are used once; the next opening sets its own.
		text = "";
		maxLength = 0;
		edit = field;
		new AlertDialog.Builder(ctx)
				.setTitle(title)
				.setView(field)
				.setPositiveButton("OK", (d, which) -> {
					text = field.getText().toString();
					edit = null;
					onOkClick(d);
				})
				.setNegativeButton("Hủy", (d, which) -> edit = null)
				.setOnCancelListener(d -> edit = null)
				.show();
	}

	public void onOkClick(Object sender)
	{
		String typed = text;
		text = "";
		if (owner != null)
			owner.messageBoxInputExecute(typed);
	}
}
