// Stand-in for the TQL pen SDK's GattManager: the open GATT links by upper-case MAC.
package com.midera.tqlpencomm;

import android.bluetooth.BluetoothGatt;

import java.util.HashMap;
import java.util.Map;

public class GattManager {
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private final Map<String, BleConnection> connections = new HashMap<>();

    public synchronized void put(String mac, BluetoothGatt gatt, BleConnection connection) {
        gatts.put(mac, gatt);
        connections.put(mac, connection);
    }

    public synchronized BluetoothGatt getGatt(String mac) {
        return mac == null ? null : gatts.get(mac.toUpperCase());
    }

    public synchronized BleConnection getConnection(String mac) {
        return mac == null ? null : connections.get(mac.toUpperCase());
    }

    public synchronized boolean isConnected(String mac) {
        BleConnection connection = getConnection(mac);
        return connection != null && connection.connected;
    }

    public synchronized void disconnect(String mac) {
        BluetoothGatt gatt = getGatt(mac);
        BleConnection connection = getConnection(mac);
        if (connection != null) connection.connected = false;
        if (gatt != null) gatt.disconnect();
    }

    public synchronized void remove(String mac) {
        BluetoothGatt gatt = gatts.remove(mac);
        connections.remove(mac);
        if (gatt != null) gatt.close();
    }

    public synchronized void clearAll() {
        for (BluetoothGatt gatt : gatts.values()) gatt.close();
        gatts.clear();
        connections.clear();
    }
}
