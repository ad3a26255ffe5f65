/*
 * Shows a vertical list of resource short-code items. The constructor inflates
 * inc_resource_short_codes into this layout, binds the RecyclerView through ButterKnife and gives
 * it a LinearLayoutManager. setResourceShortcode then supplies the data by installing a new
 * ResourceShortcodesAdapter.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortCodeItem;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceShortcodesAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class ResourceShortCodeLayout extends ConstraintLayout {

    Context mContext;
    LayoutInflater layoutInflater;
    @BindView(R.id.rvResourceShortCodeList_RSC)
    RecyclerView rvResourceShortCodeListRSC;
    Locale mLocale;
    ResourceShortcodesAdapter resourceShortcodesAdapter;

    public ResourceShortCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        layoutInflater = LayoutInflater.from(context);

        // attachToRoot is true, so the inflated children are added to this layout, and binding
        // against them fills rvResourceShortCodeListRSC.
        View view = layoutInflater.inflate(R.layout.inc_resource_short_codes, this, true);
        ButterKnife.bind(this, view);

        // Construction needs the application's cached user, with a language, to be present.
        mLocale = new Locale(LorrabexApplication.getInstance().getCachedUser().getUser().getLanguage().getLocale());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvResourceShortCodeListRSC.setLayoutManager(linearLayoutManager);
    }

    public void setResourceShortcode(int language_id, ArrayList<ResourceShortCodeItem> arrResourceShortCodeList) {
        // Each call builds a new adapter and replaces the previous one instead of updating it.
        resourceShortcodesAdapter = new ResourceShortcodesAdapter(mContext, arrResourceShortCodeList, language_id);
        rvResourceShortCodeListRSC.setAdapter(resourceShortcodesAdapter);
        // With a size that is not fixed and nested scrolling turned off, the list grows to fit its
        // content and scrolls with an enclosing scrolling parent; requestLayout then measures it
        // again for the new data.
        rvResourceShortCodeListRSC.setHasFixedSize(false);
        rvResourceShortCodeListRSC.setNestedScrollingEnabled(false);
        rvResourceShortCodeListRSC.requestLayout();
    }
}
