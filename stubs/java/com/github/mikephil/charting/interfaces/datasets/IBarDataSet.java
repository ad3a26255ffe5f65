// Stand-in for the unserved MPAndroidChart v3 IBarDataSet: what the stand-in BarChart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    int getHighLightColor();

    int getHighLightAlpha();
}
