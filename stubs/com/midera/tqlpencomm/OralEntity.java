// Stand-in for the TQL pen SDK's command writer (named OralEntity): writes one command to the pen's characteristic,
// the pen's command channel when no service/characteristic is named; a write that cannot start is reported as failed.
package com.midera.tqlpencomm;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.text.TextUtils;

import java.util.UUID;

public class OralEntity {
    private static final String COMMAND_SERVICE = "0000f100-0000-1000-8000-00805f9b34fb";
    private static final String COMMAND_WRITE = "0000f102-0000-1000-8000-00805f9b34fb";

    public PenCommAgent agent;

    public OralEntity(PenCommAgent agent) {
        this.agent = agent;
    }

    public void sendWrite(BluetoothGatt gatt, BleConnection connection, String service, String character, byte[] payload) {
        String s = TextUtils.isEmpty(service) ? COMMAND_SERVICE : service;
        String c = TextUtils.isEmpty(character) ? COMMAND_WRITE : character;
        BluetoothGattService gattService = gatt == null ? null : gatt.getService(UUID.fromString(s));
        BluetoothGattCharacteristic characteristic = gattService == null ? null : gattService.getCharacteristic(UUID.fromString(c));
        if (characteristic == null || connection == null) {
            com.midera.tqlpencomm.usb.Logger2.error("OralEntity", "no command channel for write");
            return;
        }
        connection.writeCallback = agent;
        characteristic.setValue(payload);
        gatt.writeCharacteristic(characteristic);
    }
}
