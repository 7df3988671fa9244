/*
 * Declares the callbacks for a Bluetooth GATT link: connection-state changes, characteristic
 * writes carrying a PenPacket, service discovery, descriptor writes and MTU changes, each passing
 * the BluetoothGatt involved.
 */
package com.midera.tqlpencomm.a;

import android.bluetooth.BluetoothGatt;

import com.midera.tqlpencomm.PenPacket;

public abstract interface GattCallback {
    public abstract void onConnectionState(BluetoothGatt gatt, int connectionState);

    public abstract void onCharacteristicWrite(BluetoothGatt gatt, PenPacket packet, int status);

    public abstract void onServicesDiscovered(BluetoothGatt gatt, int status);

    public abstract void onDescriptorWrite(BluetoothGatt gatt, int status, int mtu);

    public abstract void onMtuChanged(BluetoothGatt gatt, int mtu, int status);
}
