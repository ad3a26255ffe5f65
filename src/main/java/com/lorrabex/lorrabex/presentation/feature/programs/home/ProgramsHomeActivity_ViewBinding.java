/*
 * Connects a ProgramsHomeActivity to its layout: the constructor looks up each required view under
 * the source view, stores it in the matching activity field, and wires five clickable containers
 * to the activity's click handlers. The single-argument constructor uses the window's decor view
 * as the source, so it needs the content view to be set already. unbind undoes this: activity
 * fields are nulled, then the click listeners removed, then the base binding released. A second
 * call throws.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.AutoResizeTextView;

public class ProgramsHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ProgramsHomeActivity target;

  /**
   * Kept only so unbind can detach its listener; it holds the completed-programs container, while
   * the next field holds the active-programs one.
   */
  private View view2131296846;

  private View view2131296842;

  private View view2131296870;

  private View view2131296893;

  private View view2131296895;

  @UiThread
  public ProgramsHomeActivity_ViewBinding(ProgramsHomeActivity target) {
    // The decor view is the window root, so every id in the activity's content can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramsHomeActivity_ViewBinding(final ProgramsHomeActivity target, View source) {
    // The base class binds its own fields before this class binds the ones below.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is absent, and
    // findRequiredViewAsType also checks the view against the given class, so a layout change
    // fails here at bind time instead of later with a null field.
    target.dlMenu = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'dlMenu'", DrawerLayout.class);
    target.tvActivePrograms = Utils.findRequiredViewAsType(source, R.id.tvActivePrograms_IND, "field 'tvActivePrograms'", TextView.class);
    target.tvCompletedPrograms = Utils.findRequiredViewAsType(source, R.id.tvCompletedPrograms_IND, "field 'tvCompletedPrograms'", TextView.class);
    target.tvNewProgram = Utils.findRequiredViewAsType(source, R.id.tvNewProgram_IND, "field 'tvNewProgram'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AutoResizeTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.flProfileCircle = Utils.findRequiredViewAsType(source, R.id.flProfileCircle, "field 'flProfileCircle'", FrameLayout.class);
    target.tvProfileLetters = Utils.findRequiredViewAsType(source, R.id.tvProfileLetters, "field 'tvProfileLetters'", TextView.class);
    target.tvSettings = Utils.findRequiredViewAsType(source, R.id.tvSettings_IND, "field 'tvSettings'", TextView.class);
    target.tvSupport = Utils.findRequiredViewAsType(source, R.id.tvSupport_IND, "field 'tvSupport'", TextView.class);
    // These five are bound as plain View, so any view type under that id is accepted.
    target.vActivePrograms = Utils.findRequiredView(source, R.id.vActivePrograms_IND, "field 'vActivePrograms'");
    target.vCompletedPrograms = Utils.findRequiredView(source, R.id.vCompletedPrograms_IND, "field 'vCompletedPrograms'");
    target.vNewProgram = Utils.findRequiredView(source, R.id.vNewProgram_IND, "field 'vNewProgram'");
    target.vSettings = Utils.findRequiredView(source, R.id.vSettings_IND, "field 'vSettings'");
    target.vSupport = Utils.findRequiredView(source, R.id.vSupport_IND, "field 'vSupport'");
    target.rlCompletedPrograms = Utils.findRequiredViewAsType(source, R.id.rlCompletedPrograms_IND, "field 'rlCompletedPrograms'", RelativeLayout.class);
    target.flPrograms = Utils.findRequiredViewAsType(source, R.id.flPrograms_APL, "field 'flPrograms'", FrameLayout.class);
    target.flCompletedPrograms = Utils.findRequiredViewAsType(source, R.id.flCompletedPrograms_APL, "field 'flCompletedPrograms'", FrameLayout.class);
    target.flNewProgram = Utils.findRequiredViewAsType(source, R.id.flNewProgram_APL, "field 'flNewProgram'", FrameLayout.class);
    target.flSettings = Utils.findRequiredViewAsType(source, R.id.flSettings_APL, "field 'flSettings'", FrameLayout.class);
    target.flSupport = Utils.findRequiredViewAsType(source, R.id.flSupport_APL, "field 'flSupport'", FrameLayout.class);
    target.flAbout = Utils.findRequiredViewAsType(source, R.id.flAbout_APL, "field 'flAbout'", FrameLayout.class);
    target.tvTitleHome = Utils.findRequiredViewAsType(source, R.id.tvTitleHome_TCPL, "field 'tvTitleHome'", TextView.class);
    target.tvDescriptionHome = Utils.findRequiredViewAsType(source, R.id.tvDescriptionHome_TCPL, "field 'tvDescriptionHome'", TextView.class);
    target.vOfflineLayout = Utils.findRequiredView(source, R.id.offlineLayout, "field 'vOfflineLayout'");
    // The same local is reused for each clickable container; the field copy beside it is what
    // unbind later uses.
    view = Utils.findRequiredView(source, R.id.vgActivePrograms, "method 'onActiveProgramClick'");
    view2131296842 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap reaches the
    // activity handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActiveProgramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vgCompletedPrograms, "method 'onCompletedProgramClick'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompletedProgramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vgNewProgram, "method 'onNewProgramClick'");
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewProgramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vgSettings, "method 'onSettingsClick'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vgSupport, "method 'onSupportClick'");
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProgramsHomeActivity target = this.target;
    // This guard makes unbind single-use: target is cleared right after, so a second call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references to the views lets the view tree be released independently
    // of the activity.
    target.dlMenu = null;
    target.tvActivePrograms = null;
    target.tvCompletedPrograms = null;
    target.tvNewProgram = null;
    target.tvName = null;
    target.tvEmail = null;
    target.flProfileCircle = null;
    target.tvProfileLetters = null;
    target.tvSettings = null;
    target.tvSupport = null;
    target.vActivePrograms = null;
    target.vCompletedPrograms = null;
    target.vNewProgram = null;
    target.vSettings = null;
    target.vSupport = null;
    target.rlCompletedPrograms = null;
    target.flPrograms = null;
    target.flCompletedPrograms = null;
    target.flNewProgram = null;
    target.flSettings = null;
    target.flSupport = null;
    target.flAbout = null;
    target.tvTitleHome = null;
    target.tvDescriptionHome = null;
    target.vOfflineLayout = null;

    // The anonymous listeners hold the activity, so clearing them breaks the link from the views
    // back to it.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;

    // Base fields are released last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
