// Stand-in for the TQL pen SDK's HexUtils: hex and MAC formatting of pen bytes.
package com.midera.tqlpencomm.usb;

public final class HexUtils {
    private HexUtils() {
    }

    public static String toHexString(byte[] data) {
        return BleUtils.toHex(data);
    }

    /** "AA:BB:..." from the first length bytes. */
    public static String toMacString(byte[] data, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length && i < data.length; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format("%02X", data[i] & 0xff));
        }
        return sb.toString();
    }
}
