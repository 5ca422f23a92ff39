// Stand-in for the ad mediation SDK: the activity a rewarded video plays in until the user closes it.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
    /** What the ad that opened this activity reports once it is closed; taken by the first close. */
    public static Runnable onClose;

    @Override
    public void onBackPressed() {
        finish();
        Runnable closed = onClose;
        onClose = null;
        if (closed != null) {
            closed.run();
        }
    }
}
