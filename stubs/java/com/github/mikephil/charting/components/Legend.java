// Stand-in for the unserved MPAndroidChart v3 Legend: never drawn by the stand-in BarChart.
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
