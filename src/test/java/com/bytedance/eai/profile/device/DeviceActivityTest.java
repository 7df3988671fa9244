/*
 * Bluetooth is switched off before //device opens, and the screen is expected to show its loading
 * state. The screen must then request three permissions one at a time, each only after the
 * previous one is answered: 101 microphone (granted), 102 camera (denied) and 103 location
 * (granted). Once all three are answered, loading ends and each row's text and button visibility
 * follow its answer. Tapping "ft" asks to enable Bluetooth; the adapter is switched on and
 * RESULT_OK is delivered, after which the row reads as granted and "ft" is gone.
 */
package com.bytedance.eai.profile.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import com.bytedance.eai.profile.StartedAppTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The device check (//device): the permissions are asked in turn, and each row shows what is on. */
public class DeviceActivityTest extends StartedAppTest {

    @Test
    public void theCheckAsksMicrophoneCameraAndLocationInTurnAndBluetoothIsTurnedOnFromItsRow() throws Exception {
        startAtLogin();
        // This is set before the screen opens, so its first read of the adapter sees it off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);

        open("//device");
        DeviceActivity device = (DeviceActivity) driver.top();
        // The flag stays true while the permission requests are still pending.
        assertTrue(device.isLoading);

        // The order of these calls is the order the screen must ask in, because each answer reads
        // only the last request made.
        answer(device, 101, Manifest.permission.RECORD_AUDIO, true);
        answer(device, 102, Manifest.permission.CAMERA, false);
        answer(device, 103, Manifest.permission.ACCESS_FINE_LOCATION, true);
        driver.settle();
        // Loading ends only after the third answer.
        assertFalse(device.isLoading);
        assertEquals("麦克风权限已授权", text("ahs"));
        assertEquals(View.GONE, driver.find("fx").getVisibility());
        assertEquals("打开相机权限才能让老师看到你哦", text("agk"));
        assertEquals(View.VISIBLE, driver.find("fu").getVisibility());
        assertEquals("已授权，智能笔书写时将会使用", text("aho"));
        assertEquals("打开蓝牙才能使用智能笔书写哦", text("agc"));

        driver.find("ft").performClick();
        ShadowActivity.IntentForResult ask = shadowOf(device).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.getAction());
        // The adapter is turned on before the result arrives, so anything the screen reads on
        // RESULT_OK already sees it enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(device).receiveResult(ask.intent, Activity.RESULT_OK, null);
        driver.settle();
        assertEquals("已授权，智能笔书写时将会使用", text("agc"));
        assertEquals(View.GONE, driver.find("ft").getVisibility());
        screenshot("device");
    }

    /** The system's permission dialog: the request the screen made, answered. */
    private void answer(DeviceActivity device, int code, String permission, boolean grant) {
        // Settling first lets the screen post its next request before it is read.
        driver.settle();
        ShadowActivity.PermissionsRequest request = shadowOf(device).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        // Only the first requested name is compared, so each request is expected to carry this
        // permission first.
        assertEquals(permission, request.requestedPermissions[0]);
        // The shadow application's permission state changes as well, so later checks of this
        // permission by the screen match the answer.
        if (grant) {
            shadowOf(app).grantPermissions(permission);
        } else {
            shadowOf(app).denyPermissions(permission);
        }
        // as the system answers: through the activity's result dispatch, which also ends the pending request
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // dispatchRequestPermissionsResult is not public, so it is called by reflection with the
        // request code and the extras built above.
        ReflectionHelpers.callInstanceMethod(Activity.class, device, "dispatchRequestPermissionsResult",
                ReflectionHelpers.ClassParameter.from(int.class, code), ReflectionHelpers.ClassParameter.from(Intent.class, result));
        // This settles after the answer, so the screen can update its row and make its next
        // request.
        driver.settle();
    }
}
