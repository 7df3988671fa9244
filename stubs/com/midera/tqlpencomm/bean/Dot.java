// Stand-in for the TQL pen SDK's Dot: one pen sample (position with fraction, force, page, down/move/up).
package com.midera.tqlpencomm.bean;

public class Dot {
    public enum DotType { PEN_DOWN, PEN_MOVE, PEN_UP }

    public DotType type = DotType.PEN_MOVE;
    public int x;
    public int y;
    public int fx;
    public int fy;
    public int force;
    public int PageID;
    public long timelong;

    @Override
    public String toString() {
        return "Dot(" + type + " " + x + "." + fx + "," + y + "." + fy + " page=" + PageID + " force=" + force + ")";
    }
}
