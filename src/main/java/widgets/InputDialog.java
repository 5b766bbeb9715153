package widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.widget.EditText;

import java.util.function.Consumer;

import org.cocos2d.nodes.CCDirector;

// The Android input dialog of the text fields and the message input box: one field, prefilled,
// cut at the limit (0: none); its OK hands the typed text on.
public final class InputDialog {
	private InputDialog() {
	}

	public static void show(String title, String text, int inputType, int limit, Consumer<String> ok) {
		Context context = CCDirector.sharedDirector().getActivity();
		if (context == null) {
			return;
		}
		final EditText edit = new EditText(context);
		edit.setInputType(inputType);
		if (limit > 0) {
			edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(limit) });
		}
		edit.setText(text);
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setView(edit)
				.setPositiveButton("OK", (dialog, which) -> ok.accept(edit.getText().toString()))
				.setNegativeButton("Hủy", null)
				.show();
	}
}
