/*
 * Supplies a ViewPager with one inflated program card per Program. It also keeps a
 * position-indexed list of the live ProgramCardView instances, so CardAdapter callers such as
 * ShadowTransformer can reach the cards on screen. instantiateItem fills a slot and destroyItem
 * clears it, so a slot is null whenever its page is not instantiated. In right-to-left mode cards
 * are mirrored by rotating parts of each card about the Y axis.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.program.model.Program;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {
    private List<Program> mData;
    private float mBaseElevation;
    /**
     * Slot i holds the card at position i, or null while that page is not instantiated.
     */
    private List<ProgramCardView> mViews;

    public CardPagerAdapter(List<Program> programs) {
        // The list starts with one more null slot than there are programs: for 3 programs it has 4
        // slots, while getCount still reports 3.
        mViews = new ArrayList<>();
        mViews.add(null);
        mData = programs;
        // programs must not be null here, since size() is called on it directly.
        for (int i = 0; i < mData.size(); i++) {
            mViews.add(null);
        }
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.card_program, container, false);
        container.addView(view);

        ProgramCardView programCardView = view.findViewById(R.id.cvProgram_CP);
        programCardView.setItem(mData.get(position));
        // The elevation of the first card instantiated becomes the base for every card; it is read
        // again only while it is still 0.
        if (mBaseElevation == 0) {
            mBaseElevation = programCardView.getCardElevation();
        }
        if (LorrabexApplication.isRtl()) {
            // reverse runs before this card is stored in mViews, so it flips only cards already
            // held; the new card is flipped by the check just below.
            reverse();
            if (view.findViewById(R.id.llContainer_CP).getRotationY() != 180) {
                view.findViewById(R.id.ivCompany_CP).setRotationY(0);
                view.findViewById(R.id.tvTitle_CP).setRotationY(360);
                view.findViewById(R.id.llContainer_CP).setRotationY(180);
            }
        }

        // With factor 8, a base elevation of 2 gives a maximum of 16, which is exactly the peak
        // ShadowTransformer sets (base + 7 * base) on a centred card.
        programCardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, programCardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot makes getCardViewAt return null for pages no longer instantiated.
        mViews.set(position, null);
    }

    /**
     * Mirrors each held card whose company image is not at 180 degrees: the container turns 180
     * degrees about Y, the title 360 and the company image 0.
     */
    public void reverse() {
        for (final View view : mViews) {
            if (view != null && view.findViewById(R.id.ivCompany_CP).getRotationY() != 180) {
                view.findViewById(R.id.ivCompany_CP).setRotationY(0);
                view.findViewById(R.id.llContainer_CP).setRotationY(180);
                view.findViewById(R.id.tvTitle_CP).setRotationY(360);
            }
        }
    }

    /**
     * Sets the title, company image and container rotations back to 0 for each held card whose
     * company image is not at 180 degrees.
     */
    public void normaize() {
        for (final View view : mViews) {
            if (view != null && view.findViewById(R.id.ivCompany_CP).getRotationY() != 180) {
                view.findViewById(R.id.tvTitle_CP).setRotationY(0);
                view.findViewById(R.id.ivCompany_CP).setRotationY(0);
                view.findViewById(R.id.llContainer_CP).setRotationY(0);
            }
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so cards always rebind to the current data.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
