// Stand-in for zxing-android-embedded's IntentIntegrator under the obfuscated name the code calls (com.google.a.b.a.a_2).
package com.google.a.b.a;

import android.app.Activity;
import android.content.Intent;

public class a_2 {
    /** IntentIntegrator.REQUEST_CODE. */
    public static final int REQUEST_CODE = 0x0000c0de;
    private final Activity activity;
    private boolean orientationLocked = true;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /** setOrientationLocked. */
    public a_2 a(boolean locked) {
        orientationLocked = locked;
        return this;
    }

    /** initiateScan: starts the barcode scanner for a result. */
    public void c() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("SCAN_ORIENTATION_LOCKED", orientationLocked);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** parseActivityResult: the scan's contents for the scanner's request code, else null. */
    public static b a(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) return null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            return new b(data.getStringExtra("SCAN_RESULT"), data.getStringExtra("SCAN_RESULT_FORMAT"));
        }
        return new b(null, null);
    }
}
