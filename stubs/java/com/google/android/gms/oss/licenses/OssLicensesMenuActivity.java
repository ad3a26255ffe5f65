// Stand-in for the unserved play-services-oss-licenses OssLicensesMenuActivity: a titled screen with a short licence note.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle = "Open source licenses";

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        title.setText(activityTitle);
        TextView body = new TextView(this);
        body.setPadding(0, pad, 0, 0);
        // Fixed text, whereas the library's screen lists each dependency with the licence its
        // Gradle plugin gathered into resources.
        body.setText("This app uses open source software. Each library is used under the license published by its authors.");
        root.addView(title);
        root.addView(body);
        setContentView(root);
    }
}
