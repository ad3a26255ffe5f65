/*
 * Connects a GeneralSettingsFragment to its inflated layout. The constructor finds each required
 * view under the source root by resource id, stores it in the fragment's fields, and attaches
 * debounced click listeners that call the fragment's onLanguageClick, onPushesClick, onEmailClick,
 * onRemindersClick, onLicenseClick and onSoftwareLicenseClick handlers. The six clickable views
 * are also kept in this object's own fields so that unbind() can detach their listeners. unbind()
 * clears every fragment field the constructor set, removes those listeners and then delegates to
 * BaseFragment_ViewBinding. The constructor runs on the UI thread once the layout exists, and
 * unbind() may be called only once per binding.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.general;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;

public class GeneralSettingsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields this binding fills. unbind() sets it to null, and a null here is how
   * a second unbind() call is detected.
   */
  private GeneralSettingsFragment target;

  /**
   * These clickable views are kept here as well as in the fragment so unbind() can still remove
   * their listeners after it has nulled the fragment's references. The software-license row is
   * held only here, because the fragment gets no field for it.
   */
  private View rlLanguageClickView;
  private View rlPushesClickView;
  private View rlEmailClickView;
  private View rlRemindersClickView;
  private View rlLicenseClickView;
  private View rlSoftwareLicensesClickView;

  @UiThread
  public GeneralSettingsFragment_ViewBinding(final GeneralSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredView lookup throws if the id is missing from source, and the quoted text
    // names the field in the error message. The AsType variants also cast to the given class, so a
    // layout view of the wrong type fails here at bind time rather than later.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName_FGS, "field 'tvAccountName'", TextView.class);
    target.rlContainer = Utils.findRequiredView(source, R.id.rlContainer_FGS, "field 'rlContainer'");
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage_FGS, "field 'tvLanguage'", TextView.class);
    target.sPushes = Utils.findRequiredViewAsType(source, R.id.sPushes_FGS, "field 'sPushes'", Switch.class);
    target.sEmail = Utils.findRequiredViewAsType(source, R.id.sEmail_FGS, "field 'sEmail'", Switch.class);
    // The same view goes into the fragment field and into rlLanguageClickView, so the listener can
    // still be detached after the fragment field is cleared.
    view = Utils.findRequiredView(source, R.id.rlLanguage_fGS, "field 'rlLanguage' and method 'onLanguageClick'");
    target.rlLanguage = view;
    rlLanguageClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onLanguageClick once. The clicked view argument is not passed on to
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick();
      }
    });
    // vDialogAnchor, the arrow views and rlAccountDetails are bound as plain View with no cast, so
    // their widget type in the layout can change without touching this code.
    target.vDialogAnchor = Utils.findRequiredView(source, R.id.vDialogAnchor, "field 'vDialogAnchor'");
    target.tvLastUpdate = Utils.findRequiredViewAsType(source, R.id.tvLastUpdate_FGS, "field 'tvLastUpdate'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName_FGS, "field 'tvVersionName'", TextView.class);
    target.tvAccountLabel = Utils.findRequiredViewAsType(source, R.id.tvAccountLabel_FGS, "field 'tvAccountLabel'", TextView.class);
    target.tvDetailsLabel = Utils.findRequiredViewAsType(source, R.id.tvDetailsLabel_FGS, "field 'tvDetailsLabel'", TextView.class);
    target.tvNotificationsLabel = Utils.findRequiredViewAsType(source, R.id.tvNotificationsLabel_FGS, "field 'tvNotificationsLabel'", TextView.class);
    target.tvPushLabel = Utils.findRequiredViewAsType(source, R.id.tvPushLabel_FGS, "field 'tvPushLabel'", TextView.class);
    target.tvEmailLabel = Utils.findRequiredViewAsType(source, R.id.tvEmailLabel_FGS, "field 'tvEmailLabel'", TextView.class);
    target.tvLanguageLabel = Utils.findRequiredViewAsType(source, R.id.tvLanguageLabel_FGS, "field 'tvLanguageLabel'", TextView.class);
    target.tvSelectedLanguageLabel = Utils.findRequiredViewAsType(source, R.id.tvSelectedLanguageLabel_FGS, "field 'tvSelectedLanguageLabel'", TextView.class);
    target.tvAboutLabel = Utils.findRequiredViewAsType(source, R.id.tvAboutLabel_FGS, "field 'tvAboutLabel'", TextView.class);
    target.tvVersionLabel = Utils.findRequiredViewAsType(source, R.id.tvVersionLabel_FGS, "field 'tvVersionLabel'", TextView.class);
    target.tvUpdateLabel = Utils.findRequiredViewAsType(source, R.id.tvUpdateLabel_FGS, "field 'tvUpdateLabel'", TextView.class);
    target.tvLicenseLabel = Utils.findRequiredViewAsType(source, R.id.tvLicenseLabel_FGS, "field 'tvLicenseLabel'", TextView.class);
    target.tvSoftwareLicenseLabel = Utils.findRequiredViewAsType(source, R.id.tvSoftwareLicenseLabel_FGS, "field 'tvSoftwareLicenseLabel'", TextView.class);
    target.ivArrowAccount = Utils.findRequiredView(source, R.id.accountDetailsArrow_FGS, "field 'ivArrowAccount'");
    target.ivArrowLanguage = Utils.findRequiredView(source, R.id.ivArrowLanguage_FGS, "field 'ivArrowLanguage'");
    target.ivArrowLicense = Utils.findRequiredView(source, R.id.ivArrowLicense_FGS, "field 'ivArrowLicense'");
    target.rlAccountDetails = Utils.findRequiredView(source, R.id.rlAccountDetails_FGS, "field 'rlAccountDetails'");
    // The pushes, email, reminders and license rows follow the language row's pattern: a fragment
    // field, a tracked click view, and a debounced listener that calls the matching fragment
    // handler.
    view = Utils.findRequiredView(source, R.id.rlPushes_FGS, "field 'rlPushes' and method 'onPushesClick'");
    target.rlPushes = view;
    rlPushesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEmail_FGS, "field 'rlEmail' and method 'onEmailClick'");
    target.rlEmail = view;
    rlEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlReminders_FGS, "field 'rlReminders' and method 'onRemindersClick'");
    target.rlReminders = view;
    rlRemindersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemindersClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLicense_fGS, "field 'rlLicense' and method 'onLicenseClick'");
    target.rlLicense = view;
    rlLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicenseClick();
      }
    });
    target.flProfileCircle = Utils.findRequiredViewAsType(source, R.id.flProfileCircle, "field 'flProfileCircle'", FrameLayout.class);
    target.tvProfileLetters = Utils.findRequiredViewAsType(source, R.id.tvProfileLetters, "field 'tvProfileLetters'", TextView.class);
    target.sReminders = Utils.findRequiredViewAsType(source, R.id.sReminders_FGS, "field 'sReminders'", Switch.class);
    target.tvReminderLabel = Utils.findRequiredViewAsType(source, R.id.tvReminderLabel_FGS, "field 'tvReminderLabel'", TextView.class);
    target.tvRemindersLabel = Utils.findRequiredViewAsType(source, R.id.tvRemindersLabel_FGS, "field 'tvRemindersLabel'", TextView.class);
    // The developer views are looked up on every build, so the layout must contain them even where
    // the developer section is not shown.
    target.llDeveloper = Utils.findRequiredViewAsType(source, R.id.llDeveloper_FGS, "field 'llDeveloper'", LinearLayout.class);
    target.sSslPinning = Utils.findRequiredViewAsType(source, R.id.sSslPinning_FGS, "field 'sSslPinning'", Switch.class);
    target.spConnectedDomain = Utils.findRequiredViewAsType(source, R.id.spConnectedDomain_FGS, "field 'spConnectedDomain'", AppCompatSpinner.class);
    // This row is bound only for its click. The description names just the method, and the
    // fragment gets no field for it.
    view = Utils.findRequiredView(source, R.id.rlSoftwareLicense_FGS, "method 'onSoftwareLicenseClick'");
    rlSoftwareLicensesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoftwareLicenseClick();
      }
    });
  }

  @Override
  public void unbind() {
    GeneralSettingsFragment target = this.target;
    // A second call finds target already null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.rlContainer = null;
    target.tvLanguage = null;
    target.sPushes = null;
    target.sEmail = null;
    target.rlLanguage = null;
    target.vDialogAnchor = null;
    target.tvLastUpdate = null;
    target.tvVersionName = null;
    target.tvAccountLabel = null;
    target.tvDetailsLabel = null;
    target.tvNotificationsLabel = null;
    target.tvPushLabel = null;
    target.tvEmailLabel = null;
    target.tvLanguageLabel = null;
    target.tvSelectedLanguageLabel = null;
    target.tvAboutLabel = null;
    target.tvVersionLabel = null;
    target.tvUpdateLabel = null;
    target.tvLicenseLabel = null;
    target.tvSoftwareLicenseLabel = null;
    target.ivArrowAccount = null;
    target.ivArrowLanguage = null;
    target.ivArrowLicense = null;
    target.rlAccountDetails = null;
    target.rlPushes = null;
    target.rlEmail = null;
    target.rlReminders = null;
    target.rlLicense = null;
    target.flProfileCircle = null;
    target.tvProfileLetters = null;
    target.sReminders = null;
    target.tvReminderLabel = null;
    target.tvRemindersLabel = null;
    target.llDeveloper = null;
    target.sSslPinning = null;
    target.spConnectedDomain = null;

    // Each anonymous listener captured the fragment through the final target parameter. Nulling
    // the listeners stops the views from keeping the fragment reachable.
    rlLanguageClickView.setOnClickListener(null);
    rlLanguageClickView = null;
    rlPushesClickView.setOnClickListener(null);
    rlPushesClickView = null;
    rlEmailClickView.setOnClickListener(null);
    rlEmailClickView = null;
    rlRemindersClickView.setOnClickListener(null);
    rlRemindersClickView = null;
    rlLicenseClickView.setOnClickListener(null);
    rlLicenseClickView = null;
    rlSoftwareLicensesClickView.setOnClickListener(null);
    rlSoftwareLicensesClickView = null;

    super.unbind();
  }
}
