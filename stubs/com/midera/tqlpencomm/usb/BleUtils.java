// Stand-in for the TQL pen SDK's BleUtils: hex formatting and recognising a pen's advertisement.
package com.midera.tqlpencomm.usb;

public final class BleUtils {
    /** The pen's stroke service (0000fff0-...), which a pen lists among its advertised 16-bit service UUIDs. */
    public static final int PEN_SERVICE_UUID16 = 0xFFF0;

    private BleUtils() {
    }

    public static String toHex(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (byte b : data) sb.append(String.format("%02X", b & 0xff));
        return sb.toString();
    }

    /**
     * Walks the advertisement's AD structures (length, type, data) and answers whether a 16-bit
     * service UUID list (types 0x02/0x03) names the pen's stroke service.
     */
    public static boolean isPenAdvertisement(byte[] record) {
        if (record == null) return false;
        int i = 0;
        while (i < record.length) {
            int len = record[i] & 0xff;
            if (len == 0 || i + len >= record.length) break;
            int type = record[i + 1] & 0xff;
            if (type == 0x02 || type == 0x03) {
                for (int j = i + 2; j + 1 <= i + len; j += 2) {
                    int uuid = (record[j] & 0xff) | ((record[j + 1] & 0xff) << 8);
                    if (uuid == PEN_SERVICE_UUID16) return true;
                }
            }
            i += len + 1;
        }
        return false;
    }
}
