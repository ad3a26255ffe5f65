/*
 * ConstraintLayout that inflates a message box layout into itself and shows a given string in its
 * bound text view.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;

public class MessageTextBox extends ConstraintLayout {

    LayoutInflater layoutInflater;

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    public MessageTextBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's views become children of this view. Binding must
        // precede any setMessage call.
        View view = layoutInflater.inflate(R.layout.widget_text_box, this, true);
        ButterKnife.bind(this, view);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
