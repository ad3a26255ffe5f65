/*
 * Compound view that inflates its layout into itself, binds the root and list views, reads the
 * cached user's language into a locale, and fills the list with a fresh adapter. The constructor's
 * order matters: inflation must come before binding, and binding must come before initAnswerList,
 * which uses the bound RecyclerView. The view registers itself as the adapter's item click
 * listener.
 */
package com.lorrabex.lorrabex.presentation.widget.multiAnswer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.widget.CenterLayoutManager;

import java.util.Locale;

public class MultiAnswerView extends RelativeLayout implements OnItemClickListener {

    private Context mContext;

    Locale mLocale;
    LayoutInflater layoutInflater;

    @BindView(R.id.clRootView)
    ConstraintLayout clRootView;
    @BindView(R.id.rvMultiQuestionList_CMAV)
    RecyclerView rvMultiQuestionList;

    public MultiAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        //First we need to Inflate our layout
        View view = layoutInflater.inflate(R.layout.custom_multi_answer_view, this, true);
        // Both bound fields are null until this call returns.
        ButterKnife.bind(this, view);

        // The call chain assumes the cached user, its user and its language all exist when the
        // view is built.
        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());
        initAnswerList();
    }

    private void initAnswerList() {

        MultiAnswerViewAdapter adapter = new MultiAnswerViewAdapter();
        CenterLayoutManager layoutManager = new CenterLayoutManager(mContext);
        rvMultiQuestionList.setLayoutManager(layoutManager);
        adapter.setOnClickListener(this);
        rvMultiQuestionList.setAdapter(adapter);
    }


    @Override
    public void onItemClick(Object data) {

    }
}
