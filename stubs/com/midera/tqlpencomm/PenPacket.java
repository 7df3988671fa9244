// Stand-in for the TQL pen SDK's PenPacket: an error report (scan timeout, connect or write failure) with its message.
package com.midera.tqlpencomm;

public class PenPacket {
    public String message;

    public PenPacket(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "PenPacket(" + message + ")";
    }
}
