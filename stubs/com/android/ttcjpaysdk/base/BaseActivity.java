// Stand-in for the in-house payment SDK (CJPay) base: the SDK's pages are plain activities.
package com.android.ttcjpaysdk.base;

import android.app.Activity;

public class BaseActivity extends Activity {
}
