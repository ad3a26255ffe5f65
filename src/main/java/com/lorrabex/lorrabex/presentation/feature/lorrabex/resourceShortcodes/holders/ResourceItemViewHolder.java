/*
 * Shows one resource shortcode as a card and opens the resource when it is tapped. bind starts a
 * details request whose result sets the card title and replaces the training and program ids. A
 * tap loads the resource; when it carries a training id, the training is loaded too, and its
 * branding colour and names are stored before navigating. The card is unclickable while a tap is
 * handled and becomes clickable again on failure or shortly after navigation. The observers are
 * inner classes sharing the holder's fields, and details for an older shortcode are dropped.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.holders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.ResourceShortcode;
import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BrandingResources;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.ViewNavigationActivity;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.interactors.ResourceDetailsInteractorHandler;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.interactors.ResourceInteractorHandler;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.interactors.TrainingInteractorHandler;
import com.lorrabex.lorrabex.presentation.feature.resource.model.ResourceDetails;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

import rx.Observer;

public class ResourceItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle_LIRS)
    TextView tvTitle;

    @BindView(R.id.cvResourceShortcodeItem_LIRS)
    ConstraintLayout cvResourceShortcodeItem;

    @BindView(R.id.htvListItem_LIRS)
    HtmlTextView htvListItem;

    private ResourceShortcode mResourceShortcode;

    private Context mContext;
    /**
     * -1 means no training is known yet; while it stays -1, openResource shows the not-found
     * dialog instead of loading.
     */
    private int mTrainingId = -1;
    /**
     * Stays -1 until a details response arrives, so a tap before then passes "-1" as the program
     * id to the training lookup.
     */
    private int mProgramId = -1;
    /**
     * Recreated on every bind from the given Resources; the training observer writes program and
     * module names into it.
     */
    private BrandingResources mResources;
    private ViewNavigationActivity viewNavigationActivity;

    /**
     * Each handler is asked for an interactor per request, using the ids current at that moment.
     */
    private ResourceDetailsInteractorHandler resourceDetailsInteractorHandler;
    private ResourceInteractorHandler resourceInteractorHandler;
    private TrainingInteractorHandler trainingInteractorHandler;

    public ResourceItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        this.viewNavigationActivity = new ViewNavigationActivity();
        this.resourceDetailsInteractorHandler = new ResourceDetailsInteractorHandler();
        this.resourceInteractorHandler = new ResourceInteractorHandler();
        this.trainingInteractorHandler = new TrainingInteractorHandler();
    }

    @SuppressLint("SetTextI18n")
    public void bind(ResourceShortcode resourceShortcode,
                     Context context, int trainingId, boolean isListItem,
                     String listItemPrefix, String listItemSuffix, Resources resources){

        // Built from the trainingId argument before the fields are updated, so it targets the new
        // item while mTrainingId still holds the old value.
        PostInteractor<Integer> resourceDetailsInteractor = resourceDetailsInteractorHandler.provideInteractor(trainingId, resourceShortcode.getResourceCatogory());
        mResourceShortcode = resourceShortcode;
        mContext = context;
        mTrainingId = trainingId;

        mResources = new BrandingResources(resources);

        // Only list items show the prefix line; otherwise it is hidden so a recycled holder does
        // not keep a previous item's prefix.
        if (isListItem) {
            isListItem(listItemPrefix);
        } else {
            htvListItem.setVisibility(View.GONE);
        }

        // Started last, so the observer created here captures the shortcode just stored; the title
        // arrives asynchronously.
        resourceDetailsInteractor.execute(mResourceShortcode.getResourceItem(), new ResourceDetailsObserver());
    }

    @OnClick(R.id.cvResourceShortcodeItem_LIRS)
    public void openResource() {
        // mTrainingId is the bound training id or, once details have arrived, the one from the
        // details response.
        if (mTrainingId != -1) {
            PostInteractor<Integer> interactor = resourceInteractorHandler
                    .provideInteractor(mTrainingId, mResourceShortcode.getResourceCatogory());
            // Disabled before the request so repeated taps cannot start parallel loads; the error
            // and success callbacks re-enable it.
            shortCodeClickable(false);
            interactor.execute(mResourceShortcode.getResourceItem(), new ResourceObserver());
        } else {
            showResourceNotFoundDialog();
        }
    }

    private void isListItem(String listItemPrefix) {
        // Shows the list-item prefix as HTML in the extra text view.
        htvListItem.setVisibility(View.VISIBLE);
        htvListItem.setHtml(listItemPrefix);
    }

    private void shortCodeClickable(boolean clickable) {
        cvResourceShortcodeItem.setClickable(clickable);
    }

    private AlertDialog resourceNotFoundErrorDialog() {
        // Builds a new dialog with the custom not-found layout each time it is called.
        return new AlertDialog.Builder(mContext)
                .setView(R.layout.custom_dialog_resource_not_found)
                .setPositiveButton("Ok", (dialog, which) -> resourceNotFoundErrorDialog().hide())
                .create();
    }

    private void showResourceNotFoundDialog(){
        // The card title also switches to the not-found text, so the failure stays visible after
        // the dialog closes.
        tvTitle.setText(LorrabexApplication.getLocalizedString("short_code_resource_not_found"));
        AlertDialog dialog = resourceNotFoundErrorDialog();

        // Shown before its views are looked up, since the dialog's content is created only when it
        // is first shown.
        dialog.show();

        Window window = dialog.getWindow();
        // getWindow can return null, so the header and description are filled only when a window
        // exists.
        if (null != window) {

            TextView dialogHeader = window.findViewById(R.id.tvTitle_CDRF);
            dialogHeader.setText(LorrabexApplication.getLocalizedString("resource_not_found"));

            TextView dialogDescription = window.findViewById(R.id.tvDescription_CDRF);
            dialogDescription.setText(LorrabexApplication.getLocalizedString("something_went_wrong_resource"));

        }

        // Recoloured after show, when getButton can return the button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.light_confirm_blue));
    }

    class ResourceDetailsObserver implements Observer<ResourceDetails> {
        // The shortcode bound when this request started; results for an older bind are ignored.
        private final ResourceShortcode boundShortcode = mResourceShortcode;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Holder bound to shortcode A, then rebound to B before A's request fails:
            // boundShortcode is A and mResourceShortcode is B, so A's error leaves B's title
            // untouched.
            if (boundShortcode != mResourceShortcode) return;
            tvTitle.setText(LorrabexApplication.getLocalizedString("short_code_resource_not_found"));
        }

        @Override
        public void onNext(ResourceDetails resourceDetails) {
            if (boundShortcode != mResourceShortcode) return;
            // On success the ids are replaced, so a later tap uses the training and program the
            // resource belongs to rather than those given to bind.
            tvTitle.setText(resourceDetails.getTitle());
            // The training and program ids are taken from the resource details.
            mTrainingId = resourceDetails.getTrainingId();
            mProgramId = resourceDetails.getProgramId();
        }
    }

    class ResourceObserver implements Observer<Resource> {
        @Override
        public void onCompleted() { }

        @Override
        public void onError(Throwable e) {
            // A load failure shows the dialog and re-enables the card at once so the user can
            // retry.
            showResourceNotFoundDialog();
            shortCodeClickable(true);
        }

        @Override
        public void onNext(Resource resource) {
            // Fills a missing training id from mTrainingId: a resource without one, tapped on a
            // card bound to training 7, gets "7".
            resource.setTrainingId(String.valueOf(resource.getTrainingId() != null ? resource.getTrainingId() : mTrainingId));

            // With a training id the training is loaded first so its branding is saved before
            // navigating; otherwise navigation happens straight away.
            if (resource.getTrainingId() != null) {
                // The ids are passed as strings; mProgramId may still be -1 if the details have
                // not arrived.
                trainingInteractorHandler.provideInteractor(String.valueOf(mTrainingId), String.valueOf(mProgramId)).execute(new TrainingObserver(resource));
            } else {
                viewNavigationActivity.navigateToResource(resource, mContext);
                Handler handler = new Handler();
                // Re-enabled only after 1000 ms, so taps during the next second are ignored.
                handler.postDelayed(() -> ResourceObserver.this.getHolder().shortCodeClickable(true), 1000);
            }
        }

        private ResourceItemViewHolder getHolder() {
            return ResourceItemViewHolder.this;
        }
    }

    /**
     * Carries the loaded resource from the resource request to the navigation that follows the
     * training load.
     */
    class TrainingObserver implements Observer<Training> {
        Resource resource;

        TrainingObserver(Resource resource) {
            this.resource = resource;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            showResourceNotFoundDialog();
            shortCodeClickable(true);
        }

        @Override
        public void onNext(Training training) {
            // The branding colour is persisted before navigating, and the program and module names
            // go into the holder's BrandingResources.
            setBrandingColors(training.getTrainingProgram().getBranding().getColor());
            mResources.setProgramName(training.getTrainingProgram().getTitle());
            mResources.setModuleName(training.getTitle());
            viewNavigationActivity.navigateToResource(resource, mContext);
            Handler handler = new Handler();
            // On this path the card becomes clickable again 500 ms after navigation.
            handler.postDelayed(() -> TrainingObserver.this.getHolder().shortCodeClickable(true), 500);
        }

        private ResourceItemViewHolder getHolder() {
            return ResourceItemViewHolder.this;
        }
    }

    /**
     * Stores the colour under the key color_preferences in the preferences file of the same name;
     * apply writes it asynchronously, so the caller does not wait on disk.
     */
    private void setBrandingColors(String color){
        SharedPreferences sharedPreferences = LorrabexApplication.getInstance()
                .getSharedPreferences("color_preferences", Context.MODE_PRIVATE);

        sharedPreferences.edit().putString("color_preferences", color).apply();
    }

}
