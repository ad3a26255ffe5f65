// Stand-in for the unserved MPAndroidChart v3 YAxis: never drawn by the stand-in BarChart.
package com.github.mikephil.charting.components;

public class YAxis {
    public void setEnabled(boolean enabled) {
    }
}
