// Stand-in for the TQL pen SDK's BLE scanner (named TimeStore): scans with the platform's BluetoothLeScanner and
// reports pens (BleUtils.isPenAdvertisement) to its ButtonInfo callback; also holds the pen-type statics the notifier keeps.
package com.midera.tqlpencomm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.midera.tqlpencomm.usb.BleUtils;

public class TimeStore {
    /** Scan results: a pen found, or the scan failed/timed out. */
    public interface ButtonInfo {
        void onScanFailed(PenPacket exception);

        void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);
    }

    public static boolean statusPending = true;
    public static int penType = -1;
    public static int dotType;
    public static int sensitivity;

    public static void setPenType(int type) {
        penType = type;
    }

    public static String getPenTypeName(int type) {
        return "TQL-" + type;
    }

    public ButtonInfo callback;
    public int timeout;
    private BluetoothLeScanner scanner;
    private final Handler main = new Handler(Looper.getMainLooper());

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            final byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            // Reported on the main looper after startScan returns, as the platform scanner reports.
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null && BleUtils.isPenAdvertisement(record)) {
                        callback.onDeviceFound(result.getDevice(), result.getRssi(), record);
                    }
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            if (callback != null) callback.onScanFailed(new PenPacket("scan failed: " + errorCode));
        }
    };

    public TimeStore(int timeout, ButtonInfo callback) {
        this.timeout = timeout;
        this.callback = callback;
    }

    public void start() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            if (callback != null) callback.onScanFailed(new PenPacket("no BLE scanner"));
            return;
        }
        scanner.startScan(scanCallback);
    }

    public void stop() {
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
    }
}
