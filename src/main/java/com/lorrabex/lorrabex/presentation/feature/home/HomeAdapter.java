package com.lorrabex.lorrabex.presentation.feature.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pager over a list of fragments that callers rebuild in place (clear, add, notifyDataSetChanged).
 */
public class HomeAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public HomeAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    public void clear() {
        mFragments.clear();
    }

    /**
     * Reverses the page order, for right-to-left layouts.
     */
    public void reverse() {
        Collections.reverse(mFragments);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are recreated on every notifyDataSetChanged, since the list may have been rebuilt.
        return POSITION_NONE;
    }
}
