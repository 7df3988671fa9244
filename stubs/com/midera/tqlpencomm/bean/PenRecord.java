// Stand-in for the TQL pen SDK's PenRecord: a printed element code read by the pen, split into index and bytes.
package com.midera.tqlpencomm.bean;

public class PenRecord {
    public int codeIndex;
    public int codeByte0;
    public int codeByte1;
    public int codeByte2;
    public int codeByte3;

    @Override
    public String toString() {
        return "PenRecord(" + codeByte3 + "." + codeByte2 + "." + codeByte1 + "." + codeByte0 + ":" + codeIndex + ")";
    }
}
