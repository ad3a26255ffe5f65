package com.lorrabex.lorrabex.presentation.widget.keyboard;

import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * Input connection for views whose input type is null.
 *
 * It hands the IME a separate buffer that always holds one placeholder character, so there
 * is always something to delete, and turns a single-character backspace into
 * KEYCODE_DEL key events.
 */
public class InputConnectionAccomodatingLatinIMETypeNullIssues extends BaseInputConnection {

    Editable myEditable = null;

    public InputConnectionAccomodatingLatinIMETypeNullIssues(View targetView, boolean fullEditor) {
        super(targetView, fullEditor);
    }

    @Override
    public Editable getEditable() {
        // From API 14 on, the IME gets the one-character buffer. Older versions use the default
        // editable.
        if (Build.VERSION.SDK_INT >= 14) {
            if (myEditable == null) {
                // Created on first use and reused by later calls.
                myEditable = new EditableAccomodatingLatinIMETypeNullIssues(EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER);
                // Place the cursor after the single placeholder character.
                Selection.setSelection(myEditable, 1);
            } else if (myEditable.length() == 0) {
                // If the buffer was emptied, the placeholder is put back so the IME always sees
                // one character before the cursor to delete.
                myEditable.append(EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER);
                Selection.setSelection(myEditable, 1);
            }
            return myEditable;
        }
        return super.getEditable();
    }

    @Override
    public boolean deleteSurroundingText(int leftLength, int rightLength) {
        if (Build.VERSION.SDK_INT >= 14) {
            // A single backspace is sent as KeyEvents instead.
            if (leftLength == 1 && rightLength == 0) {
                // Returns true only if both events are accepted. Because of &&, the up event is
                // not sent when the down event fails.
                return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
        }
        // Other lengths, and every request below API 14, use the default deletion.
        return super.deleteSurroundingText(leftLength, rightLength);
    }
}
