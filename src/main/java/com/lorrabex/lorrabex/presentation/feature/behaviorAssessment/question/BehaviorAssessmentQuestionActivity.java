/*
 * Shows one behavior-assessment questionnaire and sends its answers. Data arrives through a chain
 * of LiveData observations: the intent extras give the training, the training's arrival triggers
 * the questionnaire id lookup, and the id loads the questionnaire, which fills the header and
 * answer list and opens the information dialog. Submitting scrolls to the last item and asks for
 * confirmation. Confirming sends the adapter's answers, and only a successful update opens the
 * feedback screen and finishes this one. Both dialogs are kept in fields so onDestroy can dismiss
 * whichever is still showing.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.question;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daasuu.ei.Ease;
import com.daasuu.ei.EasingInterpolator;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.questionnaires.model.Questionnair;
import com.lorrabex.lorrabex.data.repository.trainings.model.Training;
import com.lorrabex.lorrabex.data.viewmodels.LocalDataViewModel;
import com.lorrabex.lorrabex.data.viewmodels.QuestionnairesViewModel;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.BrandingResources;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback.BehaviorAssessmentFeedbackActivity;
import com.lorrabex.lorrabex.presentation.widget.ButtonView;
import com.lorrabex.lorrabex.presentation.widget.CenterLayoutManager;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

import java.util.Objects;

public class BehaviorAssessmentQuestionActivity extends BaseActivity implements OnItemClickListener {
  @BindView(R.id.tvQuestion_ABQ)
  HtmlTextView tvQuestion;
  @BindView(R.id.rvBaQuestionList_ABQ)
  RecyclerView rvBaQuestionList;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.rblHeader_ABQ)
  RelativeLayout rblHeader;
  @BindView(R.id.flReadMore_ABQ)
  FrameLayout flReadMore;
  @BindView(R.id.toolbar_ARD)
  Toolbar toolbar;
  @BindView(R.id.vOffline_ABQ)
  View vOffline;
  @BindView(R.id.tvToQuestion_ABQ)
  TextView tvToQuestion;

  private LocalDataViewModel localDataViewModel;
  private QuestionnairesViewModel questionnairesViewModel;
  private BehaviorAssementQuestionAdapter behaviorAssementQuestionAdapter;
  private Training training;
  private Handler mHandler;
  /**
   * Stays true until the first OK press on the information dialog, so the toolbar icon bounces at
   * most once per activity instance even if the dialog is reopened from the menu.
   */
  private boolean showInformationAnimation = true;
  private Questionnair questionnair;
  /**
   * Stored as strings by setQuestionnaireId and null until the questionnaire id arrives;
   * submitBehaviorAssessment sends them unchanged.
   */
  private String mProgramId, mTrainingId, mQuestionnaireId;
  /**
   * Each show overwrites these references, so onDestroy can only dismiss the dialog shown most
   * recently of each kind.
   */
  private AlertDialog informationAlertDialog;
  private AlertDialog confirmAlertDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ba_questions);

    ButterKnife.bind(this);

    // The no-argument Handler binds to the looper of the calling thread, here the main thread, so
    // onNetworkChange's delayed work can touch views.
    mHandler = new Handler();

    initViewModels();
    initUi();
  }

  @Override
  protected void initBranding() {
    super.initBranding();
    rblHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.branding_primary_light));
  }

  private void initViewModels() {
    localDataViewModel = ViewModelProviders.of(this).get(LocalDataViewModel.class);
    questionnairesViewModel = ViewModelProviders.of(this).get(QuestionnairesViewModel.class);
    // requireNonNull throws a NullPointerException if the activity was started without extras.
    // With no training extra nothing is loaded, questionnair stays null, and submit and the
    // information dialog do nothing.
    if (localDataViewModel.hasTraining(Objects.requireNonNull(getIntent().getExtras())))
      localDataViewModel.getLocalTraining(getIntent().getExtras()).observe(this, this::setTraining);
  }

  private void setTraining(Training training) {
    this.training = training;
    // The questionnaire id is looked up only after the training arrives, because setQuestionnaireId
    // reads training.
    if (localDataViewModel.hasQuestionnairesId(Objects.requireNonNull(getIntent().getExtras()))) {
      localDataViewModel.getQuestionnairesId(getIntent().getExtras()).observe(this, this::setQuestionnaireId);
    }
  }

  private void initTranslations(){
    tvToQuestion.setText(LorrabexApplication.getLocalizedString("submit"));
  }

  private void setQuestionnaireId(String qId) {
    // The program id is the id of the training's program. All three ids are passed as strings to
    // the view model.
    mProgramId = String.valueOf(training.getTrainingProgram().getId());
    mTrainingId = String.valueOf(training.getId());
    mQuestionnaireId = qId;
    // Every emission of the returned LiveData runs setBehaviorAssessment again, which opens a new
    // information dialog and builds a new adapter.
    questionnairesViewModel.loadQuestionairInfo(String.valueOf(training.getTrainingProgram().getId()),
        String.valueOf(training.getId()), String.valueOf(qId)).observe(this, this::setBehaviorAssessment);
  }

  private void setBehaviorAssessment(Questionnair questionnair) {
    this.questionnair = questionnair;
    showInformationDialog();
    tvTitle.setText(questionnair.getTitle());
    tvQuestion.setHtml(questionnair.getDescription());
    CenterLayoutManager centerLayoutManager = new CenterLayoutManager(this);
    rvBaQuestionList.setLayoutManager(centerLayoutManager);
    // The adapter owns the answer state; submitBehaviorAssessment reads it back through
    // getAnswers.
    behaviorAssementQuestionAdapter = new BehaviorAssementQuestionAdapter(this, questionnair);
    behaviorAssementQuestionAdapter.setOnClickListener(this);
    rvBaQuestionList.setHasFixedSize(true);
    // A cache size equal to the number of mindmarkers keeps every row's view when it scrolls off
    // screen instead of rebinding it. For example, 8 mindmarkers cache 8 views.
    rvBaQuestionList.setItemViewCacheSize(questionnair.getMindmarkers().size());
    rvBaQuestionList.setAdapter(behaviorAssementQuestionAdapter);
  }

  @OnClick(R.id.cvSubmit_ABQ)
  public void onSubmit() {
    showConfirmSubmitDialog();
  }

  private void submitBehaviorAssessment() {
    // If the update reports false, the screen stays open with the answers intact. On true, the
    // intent carries the training, the questionnaire id as a string, position -1 and ba_completed
    // false, and this activity finishes.
    questionnairesViewModel.updateQuestionaire(behaviorAssementQuestionAdapter.getAnswers(), mProgramId, mTrainingId, mQuestionnaireId).observe(this, success -> {
      if (success) {
        Intent intent = new Intent(this, BehaviorAssessmentFeedbackActivity.class);
        intent.putExtra("extra_training", training);
        intent.putExtra("extra_questionnaires_item", String.valueOf(mQuestionnaireId));
        intent.putExtra("extra_position", -1);
        intent.putExtra("ba_completed", false);
        startActivity(intent);
        finish();
      }
    });
  }

  /**
   * Each call builds a new, unshown dialog from the shared not-found layout. The caller fills in
   * its title and description.
   */
  private AlertDialog confirmSubmitDialog() {
    return new AlertDialog.Builder(this)
        .setView(R.layout.custom_dialog_resource_not_found)
        .setPositiveButton(LorrabexApplication.getLocalizedString("ba_confirm_submit"), (dialog, i) -> submitBehaviorAssessment())
        .setNegativeButton(LorrabexApplication.getLocalizedString("ba_confirm_cancel"), (dialog, i) -> confirmSubmitDialog().hide()).create();
  }

  private void showConfirmSubmitDialog() {
    if (questionnair == null) {
      return;
    }
    // The guard prevents scrolling to position -1 when the questionnaire has no mindmarkers.
    if (questionnair.getMindmarkers().size() > 0) {
      rvBaQuestionList.smoothScrollToPosition(questionnair.getMindmarkers().size() - 1);
    }

    AlertDialog alertDialog = confirmSubmitDialog();
    confirmAlertDialog = alertDialog;

    // The dialog must be shown before its custom views and buttons can be looked up, because
    // AlertDialog creates them only when it is first shown.
    alertDialog.show();

    Window window = alertDialog.getWindow();

    if (window != null) {
      TextView title = window.findViewById(R.id.tvTitle_CDRF);
      title.setText(LorrabexApplication.getLocalizedString("ba_confirm_title"));
      TextView description = window.findViewById(R.id.tvDescription_CDRF);
      description.setText(LorrabexApplication.getLocalizedString("ba_confirm_description"));
    }

    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.light_confirm_blue));

    // The branding color is applied last, so it is the color the positive button ends up with.
    BrandingResources resources = new BrandingResources(this.getResources());
    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.branding_primary_light));
    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
  }

  private AlertDialog informationDialog() {
    return new AlertDialog.Builder(this)
        .setView(R.layout.custom_dialog_ba_information)
        .create();
  }

  private void showInformationDialog() {
    if (questionnair == null) {
      return;
    }
    AlertDialog alertDialog = informationDialog();
    informationAlertDialog = alertDialog;

    // Back cancels the dialog, and the cancel listener closes the whole activity. Touches outside
    // are ignored. The OK button dismisses rather than cancels, so the activity stays open.
    alertDialog.setCancelable(true);
    alertDialog.setCanceledOnTouchOutside(false);
    alertDialog.setOnCancelListener(dialogInterface -> BehaviorAssessmentQuestionActivity.this.onBackPressed());
    alertDialog.show();

    Window window = alertDialog.getWindow();

    if (window != null) {
      // A transparent window background lets the custom layout's own shape show instead of the
      // default dialog frame.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      ButtonView okButton = window.findViewById(R.id.bvOkInformation_CDBI);

      if (okButton != null) {
        okButton.setButtonText(LorrabexApplication.getLocalizedString("dialog_ok").toUpperCase());
        okButton.setOnClickListener(view -> {
          alertDialog.dismiss();

          if (showInformationAnimation) {
            animateInformationIcon();
            showInformationAnimation = false;
          }
        });
      }

      TextView description = window.findViewById(R.id.tvDescription_CDBI);
      // The dialog shows the description as plain text, while the screen header renders the same
      // string as HTML.
      description.setText(questionnair.getDescription());

      ScrollView scrollView = window.findViewById(R.id.scDescription_CDBI);
      scrollView.setScrollbarFadingEnabled(false);

      TextView title = window.findViewById(R.id.tvTitle_CDBI);
      title.setText(questionnair.getTitle());
    }
  }


  @Override
  public void onItemClick(Object o) {
  }

  /**
   * Tints the overflow icon in the branding color before installing the toolbar as the action bar
   * with a back button.
   */
  public void initToolbar() {
    if (toolbar != null) {
      Drawable icon = getDrawable(R.drawable.ic_information_icon);
      icon.setColorFilter(ContextCompat.getColor(this, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
      toolbar.setOverflowIcon(icon);
    }
    setSupportActionBar(toolbar);
    enableBackButton(true);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.ba_information, menu);
    // The information item's icon gets the same branding tint as the overflow icon.
    MenuItem item = menu.findItem(R.id.menu_information_option_ba);
    if (toolbar != null) {
      Space space = toolbar.findViewById(R.id.space);
      if (space != null)
        space.setVisibility(View.GONE);
    }

    if (item != null) {
      Drawable icon = getDrawable(R.drawable.ic_information_icon);
      icon.setColorFilter(ContextCompat.getColor(this, R.color.branding_primary_light), PorterDuff.Mode.SRC_IN);
      item.setIcon(icon);
    }

    if (item != null && item.getActionView() != null) {
      // A click on an action view does not reach onOptionsItemSelected by itself, so it is
      // forwarded here to open the information dialog.
      item.getActionView().setOnClickListener(view -> onOptionsItemSelected(item));
    }
    return true;
  }

  // Bounces the information icon in the toolbar to draw attention to it
  private void animateInformationIcon() {
    // Targets the toolbar's child at index 2 and moves it 25 pixels up and back over 650 ms. One
    // repeat makes it bounce twice, about 1300 ms in total.
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(toolbar.getChildAt(2), "translationY", 0, -25, 0);
    objectAnimator.setInterpolator(new EasingInterpolator(Ease.QUART_IN_OUT));
    objectAnimator.setDuration(650);
    objectAnimator.setRepeatCount(1);
    objectAnimator.start();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Any other item, including the home arrow, closes the screen.
    if (item.getItemId() == R.id.menu_information_option_ba) {
      showInformationDialog();
    } else {
      onBackPressed();
    }
    return true;
  }

  private void initUi() {
    initTranslations();
    initToolbar();
    initBranding();
  }

  @Override
  public void onBackPressed() {
    // Every exit through back, including cancelling the information dialog, reports RESULT_OK to
    // the caller.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onNetworkChange(boolean isOnline) {
    super.onNetworkChange(isOnline);
    // After a 500 ms delay the offline banner follows the latest status. The null check covers a
    // view that has already been cleared by unbinding.
    mHandler.postDelayed(() -> {
      if (vOffline != null) {
        if (isOnline) {
          vOffline.setVisibility(View.GONE);
        } else {
          vOffline.setVisibility(View.VISIBLE);
        }
      }
    }, 500L);
  }

  @Override
  protected void onDestroy() {
    // Dismissing before super.onDestroy keeps a showing dialog from outliving its activity window.
    if (informationAlertDialog != null && informationAlertDialog.isShowing()) {
      informationAlertDialog.dismiss();
    }
    if (confirmAlertDialog != null && confirmAlertDialog.isShowing()) {
      confirmAlertDialog.dismiss();
    }
    super.onDestroy();
  }

  @Override
  protected int getContentView() {
    // Returns the same layout that onCreate sets.
    return R.layout.activity_ba_questions;
  }
}
