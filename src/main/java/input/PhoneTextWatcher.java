package input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a phone number or e-mail field free of spaces, which typing or pasting may bring in.
 */
public class PhoneTextWatcher implements TextWatcher {
    private final EditText editText;

    public PhoneTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String stripped = text.replaceAll("\\s", "");
        if (!stripped.equals(text)) {
            editText.setText(stripped);
            editText.setSelection(stripped.length());
        }
    }
}
