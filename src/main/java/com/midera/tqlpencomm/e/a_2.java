// The pen SDK's scan callback under the obfuscated name TqlPenManager implements: TimeStore.ButtonInfo's callbacks
// forward to the short names of the same signatures.
package com.midera.tqlpencomm.e;

import android.bluetooth.BluetoothDevice;

import com.midera.tqlpencomm.PenPacket;
import com.midera.tqlpencomm.TimeStore;

public interface a_2 extends TimeStore.ButtonInfo {
    void a(BluetoothDevice device, int rssi, byte[] scanRecord);

    void a(PenPacket exception);

    @Override
    default void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
        a(device, rssi, scanRecord);
    }

    @Override
    default void onScanFailed(PenPacket exception) {
        a(exception);
    }
}
