/*
 * Drives the card-fan effect of the program pager. Registered as the pager's page-change listener,
 * it reads each scroll offset, works out which cards are leaving and arriving, and sets their
 * rotation, scale and elevation through CardAdapter. Cards tilt about their bottom edge, the
 * centred card grows up to ZOOM_MAX when scaling is enabled, and elevation ranges from the
 * adapter's base to eight times it. A caller can set isFocus before a scroll; the next
 * onPageScrolled then treats that scroll as leftward and clears the flag.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    /**
     * Scale of a fully centred card; it is also the zero point for rotation, so a card at full
     * zoom stands upright.
     */
    private static final float ZOOM_MAX = 1.1f;
    private CardAdapter mAdapter;
    private ViewPager mViewPager;
    private boolean mScalingEnabled;
    /**
     * Offset from the previous callback; an offset lower than this one means the pager is moving
     * left.
     */
    private float mLastOffset;

    private boolean goingLeft = false;

    /**
     * One-shot flag consumed by the next onPageScrolled, which resets it on every exit path.
     */
    private boolean isFocus = false;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mAdapter = adapter;
        // Keeping three pages on each side alive means neighbouring cards usually exist when
        // getCardViewAt is asked for them.
        viewPager.setOffscreenPageLimit(3);
    }

    public void enableScaling(boolean enable) {
        // Animates only on a change of state; repeated calls with the same value just store it.
        if (mScalingEnabled && !enable) {
            // shrink main card
            CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1);
                currentCard.animate().scaleX(1);
            }
        } else if (!mScalingEnabled && enable) {
            // grow main card
            CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(ZOOM_MAX);
                currentCard.animate().scaleX(ZOOM_MAX);
            }
        }

        mScalingEnabled = enable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrentPosition;
        int nextPosition;
        int previousPosition;
        float realOffset;

        float baseElevation = mAdapter.getBaseElevation();

        boolean lastPage = position == mAdapter.getCount() - 1;

        // The scroll direction is only taken from the offset when no card is being focused
        if (!isFocus) {
            goingLeft = mLastOffset > positionOffset;
        }
        // Focusing the last page grows it to 1.1 and tilts the card before it by a fixed angle.
        // previousPosition then exceeds the last index, so the guard below returns and only these
        // settings apply.
        if (lastPage && isFocus) {
            realCurrentPosition = position;
            nextPosition = position - 1;
            realOffset = 1 - positionOffset;
            enableScaling(true);
            previousPosition = position + 1;

            float zoom = (float) (1.0f * 0.1 + 1.0);

            CardView currentCard = mAdapter.getCardViewAt(realCurrentPosition);
            CardView nextCard = nextPosition != -1 ? mAdapter.getCardViewAt(nextPosition) : null;

            if (currentCard != null) {
                if (mScalingEnabled) {
                    currentCard.setScaleX(zoom);
                    currentCard.setScaleY(zoom);
                }
                currentCard.setPivotX(currentCard.getWidth() / 2);
                currentCard.setPivotY(currentCard.getHeight());
                currentCard.setCardElevation(baseElevation * 7 * realOffset + baseElevation);
            }

            if (nextCard != null) {
                float nextCardRotation = -3.5000026f;
                nextCard.setRotation(nextCardRotation);
                nextCard.setPivotX(nextCard.getWidth() / 3);
                nextCard.setPivotY(nextCard.getHeight());
            }
            realOffset = 0;
        } else if (goingLeft || isFocus) {
            previousPosition = position + 1;
            realCurrentPosition = position;
            nextPosition = position - 1;
            realOffset = 1 - positionOffset;
        } else {
            previousPosition = position;
            realCurrentPosition = position + 1;
            nextPosition = position + 2;
            realOffset = positionOffset;
        }

        // Past the last card there is nothing to style, but the flag and the last offset are still
        // updated so the next call starts fresh.
        if (realCurrentPosition > mAdapter.getCount() - 1 || previousPosition > mAdapter.getCount() - 1) {
            isFocus = false;
            mLastOffset = positionOffset;
            return;
        }

        CardView next = mAdapter.getCardViewAt(previousPosition);
        CardView nextNext = nextPosition >= 0 && nextPosition <= mAdapter.getCount() - 1 ? mAdapter.getCardViewAt(nextPosition) : null;

        // We might be scrolling fast enough so that the next (or previous) card
        // was already destroyed or a new one was not created yet
        if (next != null) {
            // Worked example, rightward at positionOffset 0.25: the leaving card gets zoom 1.075,
            // rotation (1.075 - 1.1) * 10 * 5 = -1.25 degrees and elevation 6.25 times base, while
            // the card after it tilts +1.25 degrees.
            float currZoom = (float) ((1 - realOffset) * 0.1 + 1.0);
            float rotate = ((currZoom - ZOOM_MAX) * 10);
            if (goingLeft || isFocus) {
                rotate = rotate * -1;
            }

            next.setPivotX(next.getWidth() / 2);
            next.setPivotY(next.getHeight());
            next.setRotation(rotate * 5);

            if (nextNext != null) {
                nextNext.setPivotX(next.getWidth() / 2);
                nextNext.setPivotY(next.getHeight());
                nextNext.setRotation((rotate * 5) * -1);
            }

            if (mScalingEnabled) {
                next.setScaleX(currZoom);
                next.setScaleY(currZoom);
            }

            next.setCardElevation(baseElevation * 7 * (1 - realOffset) + baseElevation);


        }


        // Same example for the arriving card: zoom 1.025, rotate -0.75 negated to 0.75, rotation
        // 3.75 degrees and elevation 2.75 times base. At offset 1 it reaches zoom 1.1, rotation 0
        // and eight times base.
        CardView current = mAdapter.getCardViewAt(realCurrentPosition);
        if (current != null) {

            float currZoom = (float) (realOffset * 0.1 + 1.0);
            float rotate = ((currZoom - ZOOM_MAX) * 10);
            if (!goingLeft || isFocus) {
                rotate = rotate * -1;
            }

            current.setPivotX(current.getWidth() / 2);
            current.setPivotY(current.getHeight());
            current.setRotation(rotate * 5);


            if (mScalingEnabled) {
                current.setScaleX(currZoom);
                current.setScaleY(currZoom);
            }


            current.setCardElevation(baseElevation + 7 * baseElevation * realOffset);
        }
        // Clearing the flag here makes isFocus apply to a single scroll callback.
        isFocus = false;
        mLastOffset = positionOffset;
    }

    public boolean isFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void transformPage(@NonNull View page, float position) {

    }
}
