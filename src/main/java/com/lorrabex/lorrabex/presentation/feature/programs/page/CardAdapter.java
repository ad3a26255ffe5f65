/*
 * Read-only access to a card pager's cards, count and base elevation, as used by
 * ShadowTransformer.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.page;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
