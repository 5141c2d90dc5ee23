/*
 * Caps an EditText at maxLength characters by cutting off anything past the limit as the text
 * changes, keeping the cursor in place where possible.
 */
package app.ui;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaxLengthWatcher implements TextWatcher {

        public EditText editText;
        public int maxLength;

        public MaxLengthWatcher(EditText edit_content, int maxLength) {
            this.editText = edit_content;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Reads the field rather than s and counts UTF-16 chars. setText re-enters this
            // method, but the shortened text is within the limit, so the nested call does nothing.
            Editable editable = editText.getText();
            String newStr = editable.toString();
            if (newStr.length() > maxLength) {
                int selEndIndex = Selection.getSelectionEnd(editable);
                newStr = editable.toString().substring(0, maxLength);
                editText.setText(newStr);
                // setText moves the cursor, so the old selection end is restored and clamped: with
                // maxLength 10, pasting up to 13 characters with the cursor at 13 leaves the
                // cursor at 10.
                editable = editText.getText();
                int newLen = editable.length();
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }
