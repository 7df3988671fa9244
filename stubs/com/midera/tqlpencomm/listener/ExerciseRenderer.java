// Stand-in for the TQL pen SDK's notification callback (named ExerciseRenderer): a characteristic the pen changed.
package com.midera.tqlpencomm.listener;

import android.bluetooth.BluetoothGattCharacteristic;

public interface ExerciseRenderer {
    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic);
}
