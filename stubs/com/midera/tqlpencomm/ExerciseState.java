// Stand-in for the TQL pen SDK's channel table (named ExerciseState): the notify characteristics of the pen's GATT profile.
package com.midera.tqlpencomm;

import java.util.UUID;

public final class ExerciseState {
    public static final UUID COMMAND = UUID.fromString("0000f101-0000-1000-8000-00805f9b34fb");
    public static final UUID REALTIME = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID OFFLINE = UUID.fromString("0000f202-0000-1000-8000-00805f9b34fb");

    private ExerciseState() {
    }
}
