/*
 * Shows a support screen with up to three options (FAQ, contact, email), where each setter makes
 * that option's row visible and sets its label. A tap on a row or its label is forwarded to the
 * presenter, which calls back showLink or sendEmail with the chosen item's link. The presenter
 * also drives the loading indicator, which fades in and out, and calls showNoContent to swap the
 * localized title for a "no options" text. Every method that touches a bound view checks it for
 * null first, because unbinding clears those fields.
 */
package com.lorrabex.lorrabex.presentation.feature.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.feature.support.contract.ISupportPresenter;
import com.lorrabex.lorrabex.presentation.feature.support.contract.ISupportView;
import com.wang.avi.AVLoadingIndicatorView;

public class SupportFragment extends BaseFragment<SupportPresenterFactory, ISupportPresenter>
        implements ISupportView {

    @BindView(R.id.tvFaqName_FS)
    TextView tvFaq;

    @BindView(R.id.tvContactName_FS)
    TextView tvContact;

    @BindView(R.id.tvEmailName_FS)
    TextView tvEmail;

    @BindView(R.id.pbSupport_FS)
    AVLoadingIndicatorView pbSupport;

    @BindView(R.id.rlFaq_FS)
    RelativeLayout rlFaq;

    @BindView(R.id.rlContact_FS)
    RelativeLayout rlContact;

    @BindView(R.id.rlEmail_FS)
    RelativeLayout rlEmail;
    @BindView(R.id.tvTitle_FS)
    TextView tvTitle;

    /**
     * Localized text that showNoContent puts into the title; it is set in initLocalization, so it
     * stays null until that runs.
     */
    private String noOptions;
    /**
     * Attaches an empty argument bundle; the shown code reads no arguments from it.
     */
    public static SupportFragment newInstance(){
        Bundle args = new Bundle();
        SupportFragment fragment = new SupportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        tvTitle.setText(LorrabexApplication.getLocalizedString("select_one_of_the_options_below"));
        noOptions = LorrabexApplication.getLocalizedString("no_support");
    }

    @Override
    protected void initBranding() {
        super.initBranding();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_support);
    }

    /**
     * The label and its surrounding row share one handler, so a tap anywhere on the row counts.
     */
    @OnClick({R.id.tvFaqName_FS,R.id.rlFaq_FS})
    void onFaqClick() {
        getPresenter().onFaqClick();
    }

    @OnClick({R.id.tvContactName_FS,R.id.rlContact_FS})
    void onContactClick() {
        getPresenter().onContactClick();
    }

    @OnClick({R.id.tvEmailName_FS, R.id.rlEmail_FS})
    void onEmailClick() {
        getPresenter().onEmailClick();
    }

    @Override
    public void showProgress() {
        // The indicator fades by alpha over 400 ms instead of changing visibility, so it keeps its
        // place in the layout while hidden.
        if (pbSupport != null) pbSupport.animate().setDuration(400).alpha(1.0f).start();
    }

    @Override
    public void hideProgress() {
        if (pbSupport != null) pbSupport.animate().setDuration(400).alpha(0.0f).start();
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null)
            Toast.makeText(getActivity(),message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setContactName(String name) {
        // Only the row is null-checked, because unbinding clears the row and its label together.
        if (rlContact != null) {
            rlContact.setVisibility(View.VISIBLE);
            tvContact.setText(name);
        }
    }

    @Override
    public void setFaqName(String name) {
        if (rlFaq != null) {
            rlFaq.setVisibility(View.VISIBLE);
            tvFaq.setText(name);
        }
    }

    @Override
    public void setEmailName(String name) {
        if (rlEmail != null) {
            rlEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(name);
        }
    }

    @Override
    public void showLink(String link) {
        // A detached fragment has no activity to start from, so the call is dropped.
        if (getActivity() == null) return;
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            // No installed app can open this link, so nothing is started.
        }
    }

    @Override
    public void sendEmail(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The value is put straight after the mailto: scheme, and ACTION_SENDTO then matches only
        // apps that handle that scheme.
        intent.setData(Uri.parse("mailto:"+email));
        try {
            // This starts the activity through the fragment itself, while showLink goes through
            // the activity.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No email app is installed, so nothing is started.
        }
    }

    @Override
    public void showNoContent() {
        // If initLocalization has not run yet, noOptions is still null at this point.
        if (tvTitle != null)
            tvTitle.setText(noOptions);
    }

    @Override
    public void refreshSupport(){
        // The presenter reloads without calling showProgress, though hideProgress still runs when
        // the result or error arrives.
        getPresenter().refreshSupport();
    }
}
