package com.lorrabex.lorrabex.presentation.widget.keyboard;

import android.text.SpannableStringBuilder;

/**
 * A SpannableStringBuilder for use with InputConnectionAccomodatingLatinIMETypeNullIssues.
 *
 * This isn't a full implementation of a SpannableStringBuilder. It only considers
 * the backspace case, and ignores spans, etc.
 */
public class EditableAccomodatingLatinIMETypeNullIssues extends SpannableStringBuilder {
    /**
     * Placeholder that the buffer starts with and is reset to after any deletion. replace() relies
     * on it being exactly one character long.
     */
    static public CharSequence ONE_UNPROCESSED_CHARACTER = "/";

    EditableAccomodatingLatinIMETypeNullIssues(CharSequence source) {
        super(source);
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
        if (tbend > tbstart) {
            // New text arrived: clear the buffer first...
            super.replace(0, length(), "", 0, 0);
            // ...then put in only the new text.
            return super.replace(0, 0, tb, tbstart, tbend);
        } else if (end > start) {
            // Some text has been deleted: clear the buffer...
            super.replace(0, length(), "", 0, 0);
            // ...and put the single placeholder character back.
            return super.replace(0, 0, ONE_UNPROCESSED_CHARACTER, 0, 1);
        }

        // Reached only when nothing is inserted or removed, such as an empty range with empty
        // text. The buffer is then changed as the plain superclass would change it.
        return super.replace(start, end, tb, tbstart, tbend);
    }
}
