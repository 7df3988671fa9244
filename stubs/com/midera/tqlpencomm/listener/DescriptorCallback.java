// Stand-in for the TQL pen SDK's descriptor callback: the result of enabling one notify channel.
package com.midera.tqlpencomm.listener;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;

import com.midera.tqlpencomm.PenPacket;

public interface DescriptorCallback {
    void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status);

    void onDescriptorWriteFailure(PenPacket exception);
}
