/*
 * Copies ModuleActivity's views into its fields from a root view, which is the window's decor view
 * unless one is given. It uses ButterKnife's required-view lookups. unbind clears those fields
 * before the base binding unbinds.
 */
package com.lorrabex.lorrabex.presentation.feature.modules.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;

public class ModuleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModuleActivity target;

  @UiThread
  public ModuleActivity_ViewBinding(ModuleActivity target) {
    // With no root view given, views are searched from the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModuleActivity_ViewBinding(ModuleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitleHomeTCML = Utils.findRequiredViewAsType(source, R.id.tvTitleHome_TCML, "field 'tvTitleHomeTCML'", TextView.class);
    target.tvDescriptionHomeTCML = Utils.findRequiredViewAsType(source, R.id.tvDescriptionHome_TCML, "field 'tvDescriptionHomeTCML'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.flPrograms = Utils.findRequiredViewAsType(source, R.id.flPrograms_APL, "field 'flPrograms'", FrameLayout.class);
    target.vOffline_AML = Utils.findRequiredView(source, R.id.vOffline_AML, "field 'vOffline_AML'");
  }

  @Override
  public void unbind() {
    ModuleActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleHomeTCML = null;
    target.tvDescriptionHomeTCML = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.flPrograms = null;
    target.vOffline_AML = null;

    super.unbind();
  }
}
