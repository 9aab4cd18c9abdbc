/*
 * Stand-in for the face-liveness SDK's screen, which needs the device's camera and cannot run
 * here: a plain activity that is started for a result and shows what it is.
 */
package com.cpcn.faceid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class LivenessActivity extends Activity {

    public static void startForResultActivity(Activity activity, int requestCode, int first, int second) {
        activity.startActivityForResult(new Intent(activity, LivenessActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Liveness check stand-in");
        setContentView(text);
    }
}
