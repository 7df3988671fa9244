// Stand-in for the TQL pen SDK's write callback (named LoginEvent): the result of one characteristic write.
package com.midera.tqlpencomm.listener;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.midera.tqlpencomm.PenPacket;

public interface LoginEvent {
    void onWriteSuccess(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status);

    void onWriteFailure(PenPacket exception);
}
