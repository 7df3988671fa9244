package com.renrazo.campai.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.bluetooth.BluetoothGattCharacteristic;
import backend.Handwriting;
import com.midera.tqlpencomm.BleConnection;
import com.midera.tqlpencomm.ExerciseState;
import com.midera.tqlpencomm.bean.Dot;
import com.midera.tqlpencomm.pen.RealtimeHandler;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The person's TQL smart pen near the phone of the start session (the phone has Bluetooth LE, switched on). Switched
 * on, the pen advertises its name and its stroke service to the phone's Bluetooth LE scanner (Robolectric's), and
 * answers the app's GATT connection with the pen's profile; on the paper it writes words, sent as the pen's dots;
 * switched off, it stops advertising and drops the link.
 */
public class SmartPen {
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothDevice device;
    private ScanResult advertising;
    private BluetoothGatt link;

    public SmartPen(Application app) {
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.bluetooth_le", true);
        shadowOf(adapter).setEnabled(true);
    }

    /** Switches the pen on: it advertises as name at mac, and scans running now find it at once. */
    public String on(String name, String mac) {
        off();
        mac = mac.toUpperCase();
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            throw new IllegalArgumentException("not a MAC: " + mac);
        }
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        byte[] label = name.getBytes(StandardCharsets.UTF_8);
        byte[] ad = new byte[9 + label.length];
        // flags; the 16-bit service list naming the pen's stroke service 0xFFF0; the complete local name
        System.arraycopy(new byte[] {2, 0x01, 0x06, 3, 0x03, (byte) 0xF0, (byte) 0xFF, (byte) (label.length + 1), 0x09}, 0, ad, 0, 9);
        System.arraycopy(label, 0, ad, 9, label.length);
        advertising = new ScanResult(device, ScanRecord.parseFromBytes(ad), -40, System.nanoTime());
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        scanner.addScanResult(advertising);
        for (ScanCallback scan : scanner.getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertising);
        }
        // The app's connectGatt to the pen: the pen accepts once the app has set up its side of the link.
        shadowOf(device).setGattConnectionInterceptor(gatt -> main.post(() -> {
            link = gatt;
            for (BluetoothGattService service : BleConnection.penProfile()) {
                shadowOf(gatt).addDiscoverableService(service);
            }
            shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS,
                    BluetoothProfile.STATE_CONNECTED);
        }));
        return name + " " + mac + " on";
    }

    /** Switches the pen off: it no longer advertises or accepts, and an open link is disconnected. */
    public String off() {
        if (device == null) {
            return "no pen on";
        }
        ((Set<?>) ReflectionHelpers.getField(shadowOf(adapter.getBluetoothLeScanner()), "scanResults")).remove(advertising);
        shadowOf(device).setGattConnectionInterceptor(null);
        // Reported as Robolectric's notifyDisconnection reports a remote disconnection (status 0), the shadow's own
        // connected flag left alone: with it set, the app's gatt.disconnect() in its callback would call back again.
        if (link != null && shadowOf(link).getGattCallback() != null) {
            shadowOf(link).getGattCallback().onConnectionStateChange(link, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
        String was = device.getAddress();
        device = null;
        link = null;
        return was + " off";
    }

    /**
     * Writes word (letters a to z) on the paper's page from x, y (the paper's dot units): each letter as a pen draws it
     * (backend.Handwriting's strokes), 6 units a step of its 3x8 box and 5 steps apart, its dots (down, moves a unit
     * apart, up) notified to the app's link on the pen's realtime stroke channel.
     */
    public String write(int page, int x, int y, String word) {
        if (link == null) {
            return "no pen connected";
        }
        for (int k = 0; k < word.length(); k++) {
            for (float[][] stroke : Handwriting.strokes(word.charAt(k))) {
                float px = x + (k * 5 + stroke[0][0]) * 6, py = y + stroke[0][1] * 6;
                dot(Dot.DotType.PEN_DOWN, px, py, page);
                for (int i = 1; i < stroke.length; i++) {
                    float qx = x + (k * 5 + stroke[i][0]) * 6, qy = y + stroke[i][1] * 6;
                    int n = (int) Math.max(1, Math.hypot(qx - px, qy - py));
                    for (int j = 1; j <= n; j++) {
                        dot(i == stroke.length - 1 && j == n ? Dot.DotType.PEN_UP : Dot.DotType.PEN_MOVE,
                                px + (qx - px) * j / n, py + (qy - py) * j / n, page);
                    }
                    px = qx;
                    py = qy;
                }
            }
        }
        return "wrote " + word + " on page " + page + " at " + x + "," + y;
    }

    private void dot(Dot.DotType type, float x, float y, int page) {
        Dot dot = new Dot();
        dot.type = type;
        dot.force = 128;
        dot.x = Math.round(x);
        dot.y = Math.round(y);
        dot.PageID = page;
        BluetoothGattCharacteristic stroke = new BluetoothGattCharacteristic(ExerciseState.REALTIME,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        stroke.setValue(RealtimeHandler.encode(dot));
        shadowOf(link).getGattCallback().onCharacteristicChanged(link, stroke);
    }
}
