/*
 * Builds a row of up to 15 single-character code cells and shows them as a growing stack. Typing
 * into the last shown cell appends and focuses the next one, and delete clears or removes cells
 * from the end. A shared TextWatcher moves forward and reports the joined code after every change,
 * while a shared focus listener keeps focus on the newest cell. The weight sum and each shown
 * cell's text size are recomputed as cells come and go.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.widget.keyboard.EditableAccomodatingLatinIMETypeNullIssues;
import com.lorrabex.lorrabex.presentation.widget.keyboard.InputConnectionAccomodatingLatinIMETypeNullIssues;

import java.util.ArrayList;

/**
 * Row of single-character cells for entering a code; a new cell appears as each one is filled.
 */
public class VerificationEditText extends LinearLayout {
    private static final int MIN_WEIGHT = 4;
    /**
     * Cells currently added to the layout. This is always a prefix of mEntities, and its last
     * element is the cell being typed into.
     */
    private ArrayList<CountableEditText> mShownEntities = new ArrayList<>();
    private ArrayList<CountableEditText> mEntities = new ArrayList<>();
    private View.OnFocusChangeListener mFocusListener;
    private TextWatcher mTextWatcher;
    private OnCodeChangedListener mListener;
    private ChangeListener listener;

    public VerificationEditText(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VerificationEditText(Context context) {
        this(context,null);
    }

    public VerificationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Any focus change on a shown cell other than the last sends focus back to the last cell,
        // so earlier characters cannot be edited in place.
        mFocusListener = (v, hasFocus) -> {
            if(v instanceof CountableEditText) {
                if (mShownEntities.indexOf((CountableEditText) v) != mShownEntities.size() - 1) {
                    mShownEntities.get(mShownEntities.size() - 1).requestFocus();
                }
            }
        };

        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty change, including one made by setText, pushes and focuses the next
                // cell.
                if(s.length() != 0) moveForward();
            }

            @Override
            public void afterTextChanged(Editable s) {
               // Also runs when cells are cleared, so the listener sees the code get shorter as
               // well as longer.
               if(mListener != null) mListener.onCodeChanged(getText());
            }
        };
        init();
    }

    /**
     * Takes a color resource id and resolves it for each cell; only shown cells are recoloured, so
     * cells shown later keep the color they already had.
     */
    public void setTextColor(int color) {
        for(EditText editText : mShownEntities) {
            editText.setTextColor(ContextCompat.getColor(getContext(), color));
        }
    }

    /**
     * The last shown cell is normally empty: with AB typed, the cells are A, B and an empty one,
     * and this returns AB.
     */
    public String getText(){
        StringBuilder result = new StringBuilder();
        for(EditText editText : mShownEntities) {
            result.append(editText.getText().toString());
        }
        return result.toString();
    }

    /**
     * Each character goes into mEntities[i]; writing it fires the watcher, which shows cell i+1
     * before the next pass writes there. With more than 15 characters, get throws
     * IndexOutOfBoundsException.
     */
    public void setText(String text){
        cleanCode();
        char[] charArray = text.toCharArray();
        for(int i = 0; i < charArray.length; i++) {
            mEntities.get(i).setText(String.valueOf(charArray[i]));
        }
    }


    private void init() {
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Every cell gets weight 1 and wrap-content size. All 15 are built here, but
        // pushViewToStack adds them to the layout only as they are needed.
        for(int i = 0; i < 15; i ++) {
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            CountableEditText editText = new CountableEditText(getContext(), mShownEntities.size());
            editText.setLayoutParams(params);
            editText.setTextColor(Color.BLACK);
            editText.setGravity(Gravity.CENTER);
            editText.setOnFocusChangeListener(mFocusListener);
            editText.addTextChangedListener(mTextWatcher);
            editText.setImeActionLabel("REGISTER", KeyEvent.KEYCODE_ENTER);
            editText.setKeyListener(DigitsKeyListener.getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"));
            // A View keeps a single OnKeyListener, so this replaces the one set in
            // CountableEditText's constructor. Enter calls the enter listener, and Delete runs
            // moveBack.
            editText.setOnKeyListener((v, keyCode, event) -> {
                if(event.getAction() != KeyEvent.ACTION_DOWN)
                    return false;

                if(keyCode == KeyEvent.KEYCODE_ENTER){
                    if(listener != null) listener.onEnter();
                    return true;
                }
                else if (keyCode == KeyEvent.KEYCODE_DEL) {
                    moveBack();
                    return true;
                }
                return false;
            });
            editText.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(1), new InputFilter.AllCaps(),
                    (source, start, end, dest, dstart, dend) -> {
                        if (source.equals("\u0130")){
                            return "I";
                        } else if (source.length()==0) return null;
                        if (source.length() == 0 || Character.isLetterOrDigit(source.charAt(0))) {
                            return null;
                        }
                        return "";
                    }
            });
            mEntities.add(editText);
        }
        pushViewToStack();
        setWeightSum(mShownEntities.size() + MIN_WEIGHT);
        scaleText();
    }


    public void setEnterListener(ChangeListener listener){
        this.listener = listener;
    }

    public void setHighlighted(boolean isError) {
       for (EditText editText : mEntities) {
        // Tints all 15 cells, shown or not: orangeyRed on error, the transparent color otherwise.
        editText.getBackground().setColorFilter(getResources().getColor(isError ? R.color.orangeyRed : R.color.transparent), PorterDuff.Mode.SRC_ATOP);
       }
    }

    /**
     * Fifteen calls are exactly enough. With all 15 shown and the last one filled, the first call
     * clears that cell and the next 14 each remove one, leaving a single empty cell.
     */
    public void cleanCode(){
        for( int i = 0; i < mEntities.size(); i ++ ){
            moveBack();
        }
    }

    private void moveForward() {
        // Focus listeners are detached while focus moves, so the handover does not trigger the
        // redirect to the last cell.
        removeFocusListener();
        // Does nothing once all 15 cells are shown, so focus then stays on the filled last cell.
        pushViewToStack();
        mShownEntities.get(getLastIndex()).requestFocus();
        setOnFocusListener();
        scaleText();
    }

    private void moveBack() {
        // With all 15 shown and the last filled, delete only clears that cell. Otherwise the
        // previous cell is focused and cleared and the empty last cell is removed, so cells A, B
        // and an empty one become A and an empty one.
        if(mShownEntities.size() == mEntities.size()
                && !mShownEntities.get(getLastIndex()).getText().toString().equals("")){
            mShownEntities.get(getLastIndex()).setText("");
        }
        else if(getLastIndex() > 0) {
            removeFocusListener();
            mShownEntities.get(getLastIndex() - 1).requestFocus();
            // Clearing here fires the watcher, so the listener receives the shortened code.
            mShownEntities.get(getLastIndex() - 1).setText("");
            removeViewFromStack();
            setOnFocusListener();
            scaleText();
        }
    }

    private void scaleText() {
        float textSize = getResources().getDimension(R.dimen.text_size_new_program);
        for (EditText editable : mShownEntities) {
            // Integer division gives ceil(size / 4): 1 to 4 cells keep the full size, 5 to 8 halve
            // it, and 13 to 15 quarter it.
            float number = (mShownEntities.size() + (MIN_WEIGHT - 1)) / MIN_WEIGHT;
            if (number < 1) {
                number = 1;
            }
            editable.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / number);
        }

    }

    private int getLastIndex() {
        return mShownEntities.size() - 1;
    }

    private void setOnFocusListener() {
        for(EditText editText : mShownEntities) {
            editText.setOnFocusChangeListener(mFocusListener);
        }
    }

    private void removeFocusListener() {
        for(EditText editText : mShownEntities) {
            editText.setOnFocusChangeListener(null);
        }
    }

    private void pushViewToStack() {
        if(mShownEntities.size() == mEntities.size()) return;
        CountableEditText newEditText = mEntities.get(mShownEntities.size());
        this.addView(newEditText);
        mShownEntities.add(newEditText);
        // The sum is the cell count plus MIN_WEIGHT, so the cells share only part of the leftover
        // width; with 3 cells the sum is 7 and they take 3/7 of it.
        setWeightSum(mShownEntities.size() + MIN_WEIGHT);
    }

    private void removeViewFromStack() {
        EditText removedCell = mShownEntities.get(mShownEntities.size() - 1);
        // Clearing the cell before removing it means a cell shown again later starts empty.
        removedCell.setText("");
        this.removeView(removedCell);
        mShownEntities.remove(mShownEntities.size() - 1 );
        setWeightSum(mShownEntities.size() + MIN_WEIGHT);
    }

    public void setOnCodeChangedListener(OnCodeChangedListener listener) {
        mListener = listener;
    }

    public interface OnCodeChangedListener {
        void onCodeChanged(String newCode);
    }

    public interface ChangeListener {
        void onEnter();
    }

    public EditText getCurrentItem(){
        return mShownEntities.get(getLastIndex());
    }

    private class CountableEditText extends AppCompatEditText {

        private int mPosition;

        public CountableEditText(Context context, int index) {
            super(context);
            this.mPosition = index;
            this.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return false;

                // Key events that carry the first character of ONE_UNPROCESSED_CHARACTER are
                // consumed and have no effect.
                if (event.getUnicodeChar() == EditableAccomodatingLatinIMETypeNullIssues.ONE_UNPROCESSED_CHARACTER.charAt(0)) {
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    moveBack();
                    return true;
                }
                return false;
            });
        }

        @Override
        public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
            InputConnection ic = new InputConnectionAccomodatingLatinIMETypeNullIssues(this, false);

            outAttrs.actionLabel = null;
            outAttrs.inputType = InputType.TYPE_NULL;
            outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;

            return ic;
        }

        public int getPosition() {
            return mPosition;
        }
    }
}
