// Stand-in for the Pangle download library's delegate activity: a bare transparent activity the SDK opens for its
// download prompts; the app only compares its class name.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
