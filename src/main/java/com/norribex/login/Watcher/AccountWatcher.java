/*
 * Keeps an EditText limited to ASCII letters, digits and the characters . @ | _ - and to at most
 * 100 characters, cleaning it as the user types. Only onTextChanged does any work. It reads the
 * field's own text instead of the CharSequence it is given, removes every other character and any
 * surrounding whitespace, truncates, and then puts the cursor at the end.
 */
package com.norribex.login.Watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountWatcher implements TextWatcher {
    /**
     * Longer text is cut down to its first maxLength characters.
     */
    private int maxLength = 100;
    private EditText editText = null;
    /*限制英文数字(或英文符号)*/
    String regEx = "[^a-zA-Z0-9.@|_|-]";

    public AccountWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = editText.getText().toString();
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // setText re-enters this method; the cleaned text has nothing left to match and is within
        // maxLength, which ends the recursion.
        if (m.find() || str.length() > maxLength) {
            // For example, "a b" loses its space and becomes "ab".
            String text = m.replaceAll("").trim();
            if (!str.equals(text)) {
                editText.setText(text);
            }
            if (text != null && text.length() > maxLength) {
                text = text.substring(0, maxLength);
                editText.setText(text);
            }
            // Only runs after a change, so the cursor stays where it was while the input is valid.
            editText.setSelection(text.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
