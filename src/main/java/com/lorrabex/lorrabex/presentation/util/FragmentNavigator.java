/*
 * Wraps a FragmentManager and one default container id to add, replace and pop fragments, with or
 * without a back-stack entry. Back-stack entries are named after the fragment's simple class name.
 * The WithoutBackStack variants first empty the back stack through clearBackStack, which runs the
 * pop on the activity's UI thread.
 */
package com.lorrabex.lorrabex.presentation.util;

import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;

public class FragmentNavigator {

    protected FragmentManager mFragmentManager;
    @IdRes
    protected int mContainerId = -1;
    private BaseActivity mActivity;

    /**
     * containerId becomes the target for every method that does not take its own container id.
     */
    public FragmentNavigator(BaseActivity activity, FragmentManager fragmentManager, @IdRes int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        mActivity = activity;
    }

    protected FragmentTransaction getTransaction() {
        return mFragmentManager.beginTransaction();
    }

    public void clearBackStack() {
        if (mFragmentManager.getBackStackEntryCount() <= 0) {
            return;
        }

        // Popping inclusively to the oldest entry's id removes all entries at once; for example,
        // entries A, B and C all go.
        final int id = mFragmentManager.getBackStackEntryAt(0).getId();

        // popBackStackImmediate runs synchronously and has to run on the main thread.
        // runOnUiThread runs it at once when the caller is already on that thread and posts it
        // otherwise.
        mActivity.runOnUiThread(
                () -> mFragmentManager.popBackStackImmediate(id, FragmentManager.POP_BACK_STACK_INCLUSIVE));
    }

    public void replaceFragmentWithoutBackStack(BaseFragment fragment) {
        clearBackStack();
        getTransaction().replace(mContainerId, fragment).commit();
    }

    public void addFragmentWithoutBackStack(BaseFragment fragment) {
        clearBackStack();
        getTransaction().add(mContainerId, fragment).commit();
    }

    public void addFragmentWithContainer(BaseFragment fragment, @IdRes int containerId) {
        // Replaces the content of the given container rather than the default one, and records no
        // back-stack entry.
        getTransaction().replace(containerId, fragment).commit();
    }

    public void replaceFragmentWithBackStack(BaseFragment fragment) {
        getTransaction().replace(mContainerId, fragment).addToBackStack(fragment.getClass().getSimpleName()).commit();
    }

    public void addFragmentWithBackStack(BaseFragment fragment) {
        getTransaction().add(mContainerId, fragment).addToBackStack(fragment.getClass().getSimpleName()).commit();
    }

    public void popBackStack() {
        mFragmentManager.popBackStack();
    }

    public BaseFragment getTopFragment() {
        // Returns null when the container is empty. The cast throws ClassCastException if the
        // container holds a fragment that is not a BaseFragment.
        return (BaseFragment) mFragmentManager.findFragmentById(mContainerId);
    }

    public BaseFragment getTopFragment(@IdRes int containerId) {
        return (BaseFragment) mFragmentManager.findFragmentById(containerId);
    }

    public Fragment getFragment(FrameLayout view) {
        return mFragmentManager.findFragmentById(view.getId());
    }

}
