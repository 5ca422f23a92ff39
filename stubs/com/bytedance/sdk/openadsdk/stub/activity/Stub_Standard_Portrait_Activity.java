// Stand-in for the ad mediation SDK: empty activity the manifest may declare.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}
