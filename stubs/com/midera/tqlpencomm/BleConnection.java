// Stand-in for the TQL pen SDK's BleConnection: the pen's GATT link. It turns the platform's GATT callbacks into the
// SDK's (connected, lost, services, descriptor and write results, notifications), and deliver() hands the link
// realtime dot packets as the pen's notifications.
package com.midera.tqlpencomm;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import com.midera.tqlpencomm.a.GattCallback;
import com.midera.tqlpencomm.listener.DescriptorCallback;
import com.midera.tqlpencomm.listener.ExerciseRenderer;
import com.midera.tqlpencomm.listener.LoginEvent;

import android.bluetooth.BluetoothGattService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BleConnection extends BluetoothGattCallback {
    public GattCallback gattCallback;
    public LoginEvent writeCallback;
    public DescriptorCallback descriptorCallback;
    public ExerciseRenderer characteristicCallback;
    public BluetoothGatt gatt;
    public volatile boolean connected;

    private static final Map<String, BleConnection> links = new ConcurrentHashMap<>();

    /** The link opened to the pen at mac (upper case), or null. */
    public static BleConnection forMac(String mac) {
        return mac == null ? null : links.get(mac.toUpperCase());
    }

    static void register(String mac, BleConnection connection) {
        links.put(mac.toUpperCase(), connection);
    }

    /** The pen's GATT profile: command (f100), stroke (fff0) and offline (f200) services with their notify channels. */
    public static List<BluetoothGattService> penProfile() {
        return Arrays.asList(
                service("0000f100", "0000f101", "0000f102"),
                service("0000fff0", "0000fff1", null),
                service("0000f200", "0000f202", null));
    }

    private static BluetoothGattService service(String svc, String notify, String write) {
        BluetoothGattService service = new BluetoothGattService(uuid(svc), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid(notify),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        ch.addDescriptor(new BluetoothGattDescriptor(uuid("00002902"),
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(ch);
        if (write != null) {
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid(write),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        return service;
    }

    private static UUID uuid(String head) {
        return UUID.fromString(head + "-0000-1000-8000-00805f9b34fb");
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (gattCallback == null) return;
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            connected = true;
            gattCallback.onMtuChanged(gatt, status, newState);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            boolean wasConnected = connected;
            connected = false;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gattCallback.onDescriptorWrite(gatt, status, newState);
            } else if (wasConnected) {
                gattCallback.onConnectionState(gatt, status);
            } else {
                gattCallback.onCharacteristicWrite(gatt, new PenPacket("connect failed: " + status), status);
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (gattCallback != null) gattCallback.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        if (descriptorCallback == null) return;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            descriptorCallback.onDescriptorWrite(gatt, descriptor, status);
        } else {
            descriptorCallback.onDescriptorWriteFailure(new PenPacket("descriptor write failed: " + status));
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (writeCallback == null) return;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            writeCallback.onWriteSuccess(gatt, characteristic, status);
        } else {
            writeCallback.onWriteFailure(new PenPacket("write failed: " + status));
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (characteristicCallback != null) characteristicCallback.onCharacteristicChanged(characteristic);
    }

    /** The pen notifies realtime data: packets of 10 bytes each (see pen.RealtimeHandler). */
    public void deliver(byte[] realtimePackets) {
        notify(ExerciseState.REALTIME, realtimePackets);
    }

    /** The pen notifies value on a channel (ExerciseState.COMMAND replies, REALTIME or OFFLINE dots). */
    public void notify(UUID channel, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(channel,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.setValue(value);
        onCharacteristicChanged(gatt, characteristic);
    }
}
