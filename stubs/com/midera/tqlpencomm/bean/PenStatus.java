// Stand-in for the TQL pen SDK's PenStatus: the pen's last reported values, filled by PenCommandNotifier.
package com.midera.tqlpencomm.bean;

public class PenStatus {
    public String mPenName;
    public String mPenMac;
    public int mPenBattery;
    public String mBtFirmware;
    public long mPenTime;
    public String mPenMcuVersion;
    public int mPenAutoOffTime;
    public int mPenMemory;
    public Boolean mPenPowerOnMode;
    public Boolean mPenBeep;
    public int mPenSensitivity;
    public String mPenType;
    public String mPenCustomer;
    public int mPenDotType;
    public int mPenDataType;
    public Boolean mPenEnableLed;
    public int mPenLedConfig;
    public int mPenTwentyPressure;
    public int mPenThirdPressure;
}
