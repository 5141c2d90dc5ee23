/*
 * Text watcher that caps an EditText at maxLength characters by cutting the excess as the text
 * changes.
 */
package com.norribex.core.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class FeedBackTextWatcher implements TextWatcher {
    private EditText edit_content;
    private int maxLength = 300;

    public FeedBackTextWatcher(EditText edit_content, int maxLength) {
        this.edit_content = edit_content;
        this.maxLength = maxLength;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Editable edit = edit_content.getText();
        // Calling setText re-enters this method, but the text is then exactly maxLength long, so
        // it stops. With maxLength 300, pasting up to 305 chars with the cursor at 305 cuts to 300
        // and puts the cursor at 300; a cursor at 100 stays at 100.
        if (edit.toString().length() > maxLength) {
            int tempSelection = Selection.getSelectionEnd(edit);
            String content = edit.toString().substring(0, maxLength);
            edit_content.setText(content);
            edit = edit_content.getText();
            Selection.setSelection(edit, tempSelection > edit.length() ? edit.length() : tempSelection);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
