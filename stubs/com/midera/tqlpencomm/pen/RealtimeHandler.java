// Stand-in for the TQL pen SDK's RealtimeHandler: decodes a 10-byte dot packet and reports the Dot to the listener.
// Packet: [0] type (0 down, 1 move, 2 up), [1] force, [2..3] x (little-endian), [4] x fraction, [5..6] y, [7] y fraction,
// [8..9] page id. encode() builds the same packet from a Dot (what the pen sends).
package com.midera.tqlpencomm.pen;

import com.midera.tqlpencomm.PenCommAgent;
import com.midera.tqlpencomm.a.PenListener;
import com.midera.tqlpencomm.bean.Dot;

public class RealtimeHandler {
    public PenListener listener;
    private final PenCommAgent agent;

    public RealtimeHandler(PenCommAgent agent) {
        this.agent = agent;
    }

    public void handlePacket(byte[] data, Boolean realtime) {
        handlePacket(data, realtime != null && realtime.booleanValue());
    }

    public void handlePacket(byte[] data, boolean realtime) {
        if (data == null || data.length < 10 || listener == null) return;
        Dot dot = decode(data);
        if (realtime) {
            listener.onDot(dot);
        } else {
            listener.onDotEnd(dot);
        }
    }

    public static Dot decode(byte[] d) {
        Dot dot = new Dot();
        int type = d[0] & 0xff;
        dot.type = type == 0 ? Dot.DotType.PEN_DOWN : type == 2 ? Dot.DotType.PEN_UP : Dot.DotType.PEN_MOVE;
        dot.force = d[1] & 0xff;
        dot.x = (d[2] & 0xff) | ((d[3] & 0xff) << 8);
        dot.fx = d[4] & 0xff;
        dot.y = (d[5] & 0xff) | ((d[6] & 0xff) << 8);
        dot.fy = d[7] & 0xff;
        dot.PageID = (d[8] & 0xff) | ((d[9] & 0xff) << 8);
        dot.timelong = System.currentTimeMillis();
        return dot;
    }

    public static byte[] encode(Dot dot) {
        int type = dot.type == Dot.DotType.PEN_DOWN ? 0 : dot.type == Dot.DotType.PEN_UP ? 2 : 1;
        return new byte[]{(byte) type, (byte) dot.force, (byte) dot.x, (byte) (dot.x >> 8), (byte) dot.fx,
                (byte) dot.y, (byte) (dot.y >> 8), (byte) dot.fy, (byte) dot.PageID, (byte) (dot.PageID >> 8)};
    }
}
