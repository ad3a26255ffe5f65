/*
 * Holds one answer row and tracks its own selection. A click on the row or on its text flips the
 * container's activated state. bind() drops a selection that was made at another position when the
 * holder is recycled.
 */
package com.lorrabex.lorrabex.presentation.widget.multiAnswer.viewholders;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;

public class MultiAnswerAnswerItemViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tvText_CLIA)
    TextView tvText;
    @BindView(R.id.rlContainer_CLIA)
    RelativeLayout rlContainer;

    /**
     * A value of -1 means unselected. Any other value is the layout position the row had when it
     * was clicked.
     */
    private int mCurrentSelection = -1;


    public MultiAnswerAnswerItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @OnClick({R.id.rlContainer_CLIA, R.id.tvText_CLIA})
    public void onAnswerSelect() {

        toggle(rlContainer);
    }

    void toggle(View v) {
        // The first click activates the view and stores the position; the next click
        // deactivates it and clears the selection.
        if (mCurrentSelection == -1) {
            v.setActivated(true);
            mCurrentSelection = getLayoutPosition();
        } else {
            v.setActivated(false);
            mCurrentSelection = -1;
        }
    }


    public void bind(int position) {
        // For example, if the row is selected at position 2 and rebound to position 4, then 2 !=
        // 4, so the container is deactivated and the selection cleared. If it is rebound to 2, it
        // stays active.
        if (mCurrentSelection != position) {
            rlContainer.setActivated(false);
            mCurrentSelection = -1;
        }


        tvText.setText("TEXT");

    }
}
