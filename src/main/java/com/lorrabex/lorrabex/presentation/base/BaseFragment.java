/*
 * Base class for screens that inflate a layout chosen by the subclass, bind optional
 * offline-banner views, create a presenter by reflection and forward lifecycle and connectivity
 * events to it. The host activity must be a BaseActivity, which supplies network callbacks, online
 * state, the keyboard helper and the navigator. Android calls the hooks in this order: onAttach
 * registers for network changes, onCreateView inflates mContentId, onViewCreated binds views and
 * applies the current network state, and onActivityCreated sets localized labels, builds the
 * presenter and runs initialize. Bound views are null until onViewCreated and again after
 * onDestroyView.
 */
package com.lorrabex.lorrabex.presentation.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.util.FragmentNavigator;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Calendar;

public abstract class BaseFragment<F extends PresenterFactory, P extends BasePresenter>
		extends Fragment implements NetworkChangeListener {

	/**
	 * Optional views: a layout without these ids leaves the fields null, so each use below checks
	 * for null first.
	 */
	@BindView(R.id.offlineLayout) @Nullable View vOfflineLayout;
	@BindView(R.id.tvOfflineLabel) @Nullable TextView tvOfflineLabel;
	@BindView(R.id.tvRefreshBtn) @Nullable TextView tvRefreshBtn;

	/**
	 * -1 means "not set"; onCreateView throws until a subclass calls setContentView, so that call
	 * must come before the view is created.
	 */
	@LayoutRes protected int mContentId = -1;

	protected void setContentView(@LayoutRes int id) {
		mContentId = id;
	}

	private Unbinder mUnbinder;
	private BasePresenter mPresenter;
	private boolean lastOnline;

	/**
	 * Active only between onStart and onStop; it passes the "extra_string" extra of the
	 * "action_language" broadcast on as the new language.
	 */
	private BroadcastReceiver mLanguageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			onActionLanguage(intent.getStringExtra("extra_string"));
		}
	};

	/**
	 * Subclasses override this to react to a language change; the default only refreshes the
	 * offline-banner labels.
	 */
	protected void onActionLanguage(String language) {
		// Update language
		initLocalization();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		getBaseActivity().addNetworkListener(this);
	}

	@Override
	public void onDetach() {
		getBaseActivity().removeNetworkListener(this);
		super.onDetach();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this instance across activity recreation, so mPresenter and lastOnline survive
		// configuration changes.
		setRetainInstance(true);
	}

	@Override
	public void onStart() {
		super.onStart();
		if (mPresenter != null) {
			mPresenter.onStart();
		}

		getBaseActivity().registerReceiver(mLanguageReceiver, new IntentFilter("action_language"));
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mPresenter != null) {
			mPresenter.onStop();
		}

		// Stays paired with the registration in onStart; unregistering a receiver that is not
		// registered throws IllegalArgumentException.
		getBaseActivity().unregisterReceiver(mLanguageReceiver);
	}

	/**
	 * Bound only when the layout has cvRefreshBtn. While offline a tap does nothing; when online
	 * it hides the banner and asks the presenter to load again.
	 */
	@OnClick(R.id.cvRefreshBtn)
	@Optional
	void onRefreshClick() {
		if (getBaseActivity().isOnline()) {
			if (vOfflineLayout != null) {
				vOfflineLayout.setVisibility(View.GONE);
			}
			if (mPresenter != null) {
				mPresenter.initialize();
			}
		}
	}

	protected void initLocalization() {
		if (tvOfflineLabel != null) tvOfflineLabel.setText(LorrabexApplication.getLocalizedString("no_internet"));
		if (tvRefreshBtn != null) tvRefreshBtn.setText(LorrabexApplication.getLocalizedString("refresh"));
	}

	/**
	 * The presenter reloads whenever the previously recorded state was offline, whatever the new
	 * value is. Because lastOnline starts false, the first call made with a presenter present also
	 * reloads. For example, offline then online calls initialize, but online then online does not.
	 */
	@Override
	public void onNetworkChange(boolean online) {
		if (vOfflineLayout != null) {
			if (!online) {
				vOfflineLayout.setVisibility(View.VISIBLE);
			} else if (vOfflineLayout.getVisibility() != View.GONE) {
				vOfflineLayout.setVisibility(View.GONE);
			}
		}

		if (mPresenter != null && !lastOnline) {
			mPresenter.initialize();
		}

		lastOnline = online;
		Log.d(getClass().getSimpleName(), "#onNetworkChange: " + online);
	}

	/**
	 * Reads the first type argument of the direct superclass. For example, FooFragment extends
	 * BaseFragment<FooFactory, FooPresenter> yields FooFactory.class. Returns null when the direct
	 * superclass carries no type arguments.
	 */
	private Class<F> getFactoryClass () {
		Type type = getClass().getGenericSuperclass();
		if (type instanceof ParameterizedType) {
			ParameterizedType parameterizedType = (ParameterizedType) type;
			return (Class<F>) parameterizedType.getActualTypeArguments()[0];
		} else return null;
	}

	private BaseView getViewClass () {
		if (this instanceof BaseView) {
			return (BaseView) this;
		} else return null;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The returned Unbinder is stored through onBind and released in onDestroyView, which
		// nulls the bound fields.
		Unbinder unbinder = ButterKnife.bind(this, view);
		onBind(unbinder);

		// Makes the banner match connectivity at once. On a fragment's first view mPresenter is
		// still null here, because providePresenter runs later in onActivityCreated.
		onNetworkChange(getBaseActivity().isOnline());
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initLocalization();
		providePresenter();
		initialize();
	}

	public void updateData() {

		initialize();
	}

	/**
	 * A presenter is built only when the factory class resolves and this fragment implements
	 * BaseView. The factory needs an accessible no-argument constructor; if creation fails, the
	 * exception is printed and mPresenter keeps its previous value.
	 */
	private void providePresenter() {
		try {
			if (getFactoryClass() != null && getViewClass() != null) {
				F presenterFactory = getFactoryClass().newInstance();
				mPresenter = presenterFactory.providePresenter(getArguments(), getViewClass());
			}
		} catch (java.lang.InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mUnbinder != null) mUnbinder.unbind();
	}

	/**
	 * Runs the subclass hooks initUi and initBranding before the presenter loads, then the
	 * seasonal layout hook; updateData re-runs this whole sequence.
	 */
	protected void initialize() {

		initUi();
		initBranding();

		// inits a presenter
		if (mPresenter != null) {
			mPresenter.initialize();
		}

		if (isChristmasTime()) {
			showChristmasLayout();
		}
	}

	protected void showChristmasLayout() {

	}

	/**
	 * True from the 15th to the 25th of December inclusive, using the device's default time zone.
	 */
	protected boolean isChristmasTime() {
		Calendar calendar = Calendar.getInstance();
		return (calendar.get(Calendar.DAY_OF_MONTH) >= 15 &&
				calendar.get(Calendar.DAY_OF_MONTH) <= 25) &&
				calendar.get(Calendar.MONTH) == Calendar.DECEMBER;
	}

	/**
	 * Queries connectivity directly rather than through the activity. A connecting network counts
	 * as online, and the result is false when detached or when the service is unavailable.
	 */
	protected boolean isOnline() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return false;
		}
		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		}
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}

	protected void initUi() {
	}

	protected void initBranding() {
	}

	public void onBind(Unbinder unbinder) {
		mUnbinder = unbinder;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		if (mContentId == -1) {
			throw new RuntimeException("You need to call setContentView before onCreateView");
		}
		return inflater.inflate(mContentId, container, false);
	}

	/**
	 * Unchecked cast: the stored presenter must actually be a P, which holds only if the factory
	 * returns one.
	 */
	protected P getPresenter() {
		return (P) mPresenter;
	}

	protected void hideKeyboard() {
		getBaseActivity().hideKeyboard();
	}

	/**
	 * Unchecked cast: hosting this fragment in an activity that is not a BaseActivity throws
	 * ClassCastException, first in onAttach.
	 */
	protected BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}

	protected FragmentNavigator getFragmentNavigator() {
		BaseActivity activity = (BaseActivity) getActivity();
		return activity.getFragmentNavigator();
	}
}
