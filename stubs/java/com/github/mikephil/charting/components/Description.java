// Stand-in for the unserved MPAndroidChart v3 Description: never drawn by the stand-in BarChart.
package com.github.mikephil.charting.components;

public class Description {
    public void setEnabled(boolean enabled) {
    }
}
