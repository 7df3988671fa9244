// Stand-in for the TQL pen SDK's GattConnector: opens the GATT link to the pen at a MAC through the platform.
package com.midera.tqlpencomm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

public class GattConnector {
    public BluetoothGatt connect(Context context, String mac, BleConnection connection) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return null;
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        BluetoothGatt gatt = device.connectGatt(context, false, connection);
        connection.gatt = gatt;
        BleConnection.register(mac, connection);
        return gatt;
    }
}
