// Stand-in for the unserved MPAndroidChart v3 XAxis: never drawn by the stand-in BarChart.
package com.github.mikephil.charting.components;

public class XAxis {
    public void setEnabled(boolean enabled) {
    }
}
