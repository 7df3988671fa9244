/*
 * Decodes notification frames sent by the pen and turns each into state updates and listener
 * callbacks. handleCommand switches on the signed first byte; most frames carry a length or status
 * in data[1] and their payload from data[2]. Each branch stores decoded values in the shared
 * PenStatus, in TimeStore statics or in penManager fields, calls one PenListener method, and
 * cancels the matching timeout Runnable from penManager.connectTimeout on the shared handler.
 * Frame -31 passes through buildElementCode, which reports a code only after the same value
 * arrives three times in a row. The offlinePaused flag links the pause, continue and upload-status
 * frames.
 */
package com.midera.tqlpencomm.notify;

import android.os.Handler;
import android.text.TextUtils;

import com.midera.tqlpencomm.PenCommAgent;
import com.midera.tqlpencomm.TimeStore;
import com.midera.tqlpencomm.bean.PenRecord;
import com.midera.tqlpencomm.bean.PenStatus;
import com.midera.tqlpencomm.a.PenListener;
import com.midera.tqlpencomm.usb.DebugLog;
import com.midera.tqlpencomm.usb.HexUtils;
import com.midera.tqlpencomm.usb.Logger2;

public class PenCommandNotifier {

    /**
     * Shared with penManager's timeouts; removeCallbacks only cancels a Runnable that was posted
     * to this same Handler, so both sides must use one instance.
     */
    private Handler handler;
    private PenCommAgent penManager;
    private PenStatus penStatus;
    /**
     * Set only by a successful pause ack (-52) and cleared by the continue ack (-51) and the
     * upload-status frame (-61); it decides whether -61 reports through onAck or onFlag.
     */
    private boolean offlinePaused;
    /**
     * Assigned from outside; while it is null handleCommand only logs, so no state is stored and
     * no timeout is cancelled.
     */
    public PenListener listener;


    private long lastCode; //记录notiy的上一点码
    private int repeatCount; // 点码连续出现的次数
    /**
     * Starts at -1, so the LED frames (-19, -43) emit no onPenStatus until a -27 frame has set a
     * real type.
     */
    private int penType = -1;
    private String penMac;//收到 NOTIFY_PEN_SHUT_DOWN_STATUS 命令时，用记录的mac释放连接

    /**
     * penStatus is created once per notifier and filled field by field as frames arrive; the same
     * instance is handed to listener.onPenStatus each time.
     */
    public PenCommandNotifier(PenCommAgent penManager, Handler handler) {
        this.penManager = penManager;
        this.handler = handler;
        penStatus = new PenStatus();
    }
    /**
     * data[0] is read before the try block, so an empty array throws to the caller; out-of-range
     * reads inside the switch are caught below instead.
     */
    public void handleCommand(byte[] data) {

        // Java bytes are signed, so labels such as -95 match the unsigned byte 0xA1 (256 - 95 =
        // 161).
        byte cmd = data[0];
        Logger2.debug("PenCommandNotify", "penNotifyCommand ======= " + HexUtils.toHexString(data));
        Logger2.debug("PenCommandNotify", "cmd ======= " + cmd);
        try {
            if (listener != null) {
                switch (cmd) {
                    // Only logs whether data[2] is zero and cancels the timeout; no listener
                    // method is called.
                    case -111:
                        Logger2.debug("PenCommandNotify", "NOTIFY_READ_MCU_UNIQUE_CODE :" + (data[2] != 0x00 ? false : true));
                        handler.removeCallbacks(penManager.connectTimeout.mcuUniqueCodeTimeout);
                        break;
                    case -95:
                        // Masking with 255 keeps the length in 0..255; for example data[1] = 0x05
                        // copies data[2] through data[6] into the name.
                        int size = data[1] & 255;
                        byte[] nameBytes = new byte[size];
                        System.arraycopy(data, 2, nameBytes, 0, size);
                        String name = new String(nameBytes, "UTF-8");
                        Logger2.debug("PenCommandNotify", "NOTIFY_NAME:" + name);
                        penStatus.mPenName = name;
                        listener.onText(name);
                        handler.removeCallbacks(penManager.connectTimeout.nameTimeout);
                        break;
                    case -91:
                        // Same length-prefixed layout as the name frame; the result is also kept
                        // in penMac so the shutdown frame (69) can release this device.
                        int length = data[1] & 255;
                        byte[] mac = new byte[length];
                        System.arraycopy(data, 2, mac, 0, length);
                        String macaddress = HexUtils.toMacString(mac, length);
                        Logger2.info("PenCommandNotify", "NOTIFY_MAC:" + macaddress);
                        penMac = macaddress;
                        penStatus.mPenMac = macaddress;
                        listener.onTextEnd(macaddress);
                        handler.removeCallbacks(penManager.connectTimeout.macTimeout);
                        break;
                    case -87:
                        // Level comes from data[2] and charging is true only when data[3] is
                        // exactly 0x01.
                        byte level = (byte) (data[2] & 255);
                        Boolean charging = data[3] == 0x01;
                        Logger2.debug("PenCommandNotify", "NOTIFY_BATTERY:" + level + ",PEN_CHARGING:" + charging);
                        penStatus.mPenBattery = level;
                        listener.onIntFlag(level, charging);
                        handler.removeCallbacks(penManager.connectTimeout.batteryTimeout);
                        break;
                    case -89:
                        int nameSize = data[1] & 255;
                        byte[] firmware = new byte[nameSize];
                        System.arraycopy(data, 2, firmware, 0, nameSize);
                        // Unlike the name frame, this uses the platform default charset rather
                        // than UTF-8.
                        String firmwareName = new String(firmware);
                        Logger2.debug("PenCommandNotify", "NOTIFY_FIRMWARE:" + firmwareName);
                        penStatus.mBtFirmware = firmwareName;
                        listener.onName(firmwareName);
                        handler.removeCallbacks(penManager.connectTimeout.firmwareTimeout);
                        break;
                    case -85:
                        // Little-endian 32-bit assembly from data[2..5]; for example 0x10 0x27
                        // 0x00 0x00 gives 0x2710 = 10000.
                        long time = ((data[2] & 0xFF) >> 0) | ((data[3] << 8) & 0x0000FF00)
                                | ((data[4] << 16) & 0x00FF0000) | ((data[5] << 24) & 0xFF000000);
                        Logger2.debug("PenCommandNotify", "NOTIFY_TIME:" + time);
                        penStatus.mPenTime = time;
                        listener.onLong(time);
                        handler.removeCallbacks(penManager.connectTimeout.timeTimeout);
                        break;
                    case -37:
                        String mcuFirmwareName = "";
                        byte command = data[0];
                        // Major is data[4], minor data[5] and the build number data[7]; data[2] ==
                        // 0x01 selects the V/R prefix, any other value the B prefix.
                        int major = data[4] & 255;
                        int minor = data[5] & 255;
                        byte reserved = data[8];
                        // The format depends on TimeStore.statusPending, which the pen-type frame
                        // (-27) clears, so frame order changes the string. With major 1, minor 2,
                        // build 3 and data[2] = 0: pending gives "B12.3", otherwise "MCUF_B12_3".
                        if (TimeStore.statusPending) {
                            if ((data[2] & 255) != 0x01) {
                                mcuFirmwareName = "B" + (major * 10 + minor) + "." + (data[7] & 255);
                            } else {
                                mcuFirmwareName = "V" + (major * 10 + minor) + "." + (data[7] & 255);
                            }
                        } else {
                            if ((data[2] & 255) != 0x01) {
                                // A zero major inserts a leading "0": major 0, minor 5, build 3
                                // gives "MCUF_B05_3".
                                if (major == 0)
                                    mcuFirmwareName = "MCUF_B0" + (major * 10 + minor) + "_" + (data[7] & 255);
                                else
                                    mcuFirmwareName = "MCUF_B" + (major * 10 + minor) + "_" + (data[7] & 255);
                            } else {
                                // The release form omits the build number: major 1, minor 2 gives
                                // "MCUF_R12".
                                if (major == 0)
                                    mcuFirmwareName = "MCUF_R0" + (major * 10 + minor);
                                else
                                    mcuFirmwareName = "MCUF_R" + (major * 10 + minor);
                            }

                            // This prefix is applied only on the non-pending path, after the B/R
                            // name is built.
                            if (TimeStore.penType == 16) {
                                mcuFirmwareName = "YX-201-" + mcuFirmwareName;
                            }
                        }
                        DebugLog.debug("PenCommandNotifyNOTIFY_MCU: " + HexUtils.toHexString(data));
                        DebugLog.info("PenCommandNotifyNOTIFY_MCUFIRMWARE:" + mcuFirmwareName);
                        penStatus.mPenMcuVersion = mcuFirmwareName;
                        listener.onCode(mcuFirmwareName);
                        handler.removeCallbacks(penManager.connectTimeout.mcuFirmwareTimeout);
                        break;

                    case -83:
                        // In this and the other set-acknowledgement frames, a zero status byte in
                        // data[2] is reported as true (success).
                        Boolean timeStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_TIME_STATUS:" + timeStatus);
                        listener.onSync(timeStatus);
                        handler.removeCallbacks(penManager.connectTimeout.timeSetTimeout);
                        break;
                    case -93:
                        Boolean nameStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_NAME_STATUS:" + nameStatus);
                        listener.onPaused(nameStatus);
                        handler.removeCallbacks(penManager.connectTimeout.nameSetTimeout);
                        break;
                    case 69:
                        Logger2.debug("PenCommandNotify", "NOTIFY_PEN_SHUT_DOWN_STATUS:");
                        // If no MAC frame (-91) has arrived before the shutdown notice, penMac is
                        // still null and nothing is released.
                        if (penMac != null && !TextUtils.isEmpty(penMac)) {
                            penManager.releaseDevice(penMac);
                        }
                        break;
                    case -77:
                        Boolean autoShutdownSetStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_AUTOOFFTIME_STATUS:" + autoShutdownSetStatus);
                        listener.onReady(autoShutdownSetStatus);
                        handler.removeCallbacks(penManager.connectTimeout.autoOffTimeSetTimeout);
                        break;
                    case -79:
                        byte[] shutdowntime = new byte[2];
                        // The auto-off time is assembled little-endian from data[2] and data[3];
                        // for example 0x0A 0x00 gives 10.
                        System.arraycopy(data, 2, shutdowntime, 0, 2);
                        byte autoShutdowntime = (byte) (((shutdowntime[0] & 0xff) | ((shutdowntime[1] << 8) & 0x0000FF00)) & 0xffff);
                        Logger2.debug("PenCommandNotify", "NOTIFY_AUTOOFFTIME:" + autoShutdowntime);
                        penStatus.mPenAutoOffTime = autoShutdowntime;
                        listener.onCount(autoShutdowntime);
                        handler.removeCallbacks(penManager.connectTimeout.autoOffTimeTimeout);
                        break;
                    case -73:
                        // Raw status byte from data[2], stored in penStatus and forwarded
                        // unchanged.
                        byte memory = (byte) (data[2] & 0xff);
                        Logger2.debug("PenCommandNotify", "NOTIFY_USEDMEM:" + memory);
                        penStatus.mPenMemory = memory;
                        listener.onLevel(memory);
                        handler.removeCallbacks(penManager.connectTimeout.usedMemoryTimeout);
                        break;
                    case -75:
                        Boolean factorystatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_FACTORYRESET_STATUS:" + factorystatus);
                        listener.onBusy(factorystatus);
                        handler.removeCallbacks(penManager.connectTimeout.factoryResetTimeout);
                        break;
                    case -71:
                        // Unlike the acknowledgement frames, this reading frame treats 0x01 as
                        // true.
                        Boolean autoonmode = data[2] == 0x01;
                        Logger2.debug("PenCommandNotify", "NOTIFY_AUTOONMODE:" + autoonmode);
                        penStatus.mPenPowerOnMode = autoonmode;
                        listener.onError(autoonmode);
                        handler.removeCallbacks(penManager.connectTimeout.autoPowerOnTimeout);
                        break;
                    case -69:
                        Boolean autoonmodestatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_AUTOONMODE_STATUS:" + autoonmodestatus);
                        listener.onOk(autoonmodestatus);
                        handler.removeCallbacks(penManager.connectTimeout.autoPowerOnSetTimeout);
                        break;
                    case -67:
                        Boolean beep = data[2] == 0x01;
                        Logger2.debug("PenCommandNotify", "NOTIFY_BEEP:" + beep);
                        penStatus.mPenBeep = beep;
                        listener.onRetry(beep);
                        handler.removeCallbacks(penManager.connectTimeout.beepTimeout);
                        break;
                    case -65:
                        Boolean betstatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_BEEP_STATUS:" + betstatus);
                        listener.onTimeout(betstatus);
                        handler.removeCallbacks(penManager.connectTimeout.beepSetTimeout);
                        break;
                    case -47:
                        byte sensity = (byte) (data[2] & 0xff);
                        Logger2.debug("PenCommandNotify", "NOTIFY_SENSITIVITY:" + sensity);
                        // Also written to the static TimeStore.sensitivity, so other code sees the
                        // latest value without going through this notifier.
                        TimeStore.sensitivity = sensity;
                        penStatus.mPenSensitivity = sensity;
                        listener.onTime(sensity);
                        handler.removeCallbacks(penManager.connectTimeout.sensitivityTimeout);
                        break;
                    case -45:
                        Boolean sensitystatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_SENSITIVITY_STATUS:" + sensitystatus);
                        listener.onDone(sensitystatus);
                        handler.removeCallbacks(penManager.connectTimeout.sensitivitySetTimeout);
                        break;
                    case -63:
                        byte[] countlist = new byte[4];
                        System.arraycopy(data, 2, countlist, 0, 4);
                        // A 32-bit little-endian count from data[2..5], divided by 10 with integer
                        // division; a raw 1234 stores 123 in penManager.offlineCount and reports
                        // 1230 to the listener.
                        int count = (((countlist[0] & 0xFF) >> 0) | ((countlist[1] << 8) & 0x0000FF00)
                                | ((countlist[2] << 16) & 0x00FF0000) | ((countlist[3] << 24) & 0xFF000000)) / 10;
                        Logger2.debug("PenCommandNotify", "NOTIFY_OFFLINE_INFO PEN_OFFLINE_LIST:" + count);
                        penManager.offlineCount = count;
                        listener.onInt(count * 10);
                        handler.removeCallbacks(penManager.connectTimeout.offlineCountTimeout);
                        break;
                    case -61:
                        Boolean offlineUploadStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_OFFLINE_UPLOAD_STATUS:" + offlineUploadStatus);
                        // Only a successful start resets penManager.progressCount; a failed start
                        // leaves the previous progress in place.
                        if (offlineUploadStatus) {
                            Logger2.debug("PenCommandNotify", "OFFLINE Start Success");
                            penManager.progressCount = 0;
                        } else {
                            Logger2.debug("PenCommandNotify", "OFFLINE Start Failure");
                        }
                        // After a successful pause this frame counts as the resume answer (onAck);
                        // otherwise it is the answer to a fresh upload (onFlag). The flag is
                        // cleared either way.
                        if (offlinePaused) {
                            listener.onAck(offlineUploadStatus);
                        } else {
                            listener.onFlag(offlineUploadStatus);
                        }
                        offlinePaused = false;
                        // Both the upload and the continue timeouts are cancelled, because either
                        // request can be answered by this frame.
                        handler.removeCallbacks(penManager.connectTimeout.offlineUploadTimeout);
                        handler.removeCallbacks(penManager.connectTimeout.offlineContinueTimeout);
                        break;
                    case -60:
                        Boolean offlineStopStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_OFFLINE_STOP_STATUS:" + offlineStopStatus);
                        listener.onFlagEnd(offlineStopStatus);
                        handler.removeCallbacks(penManager.connectTimeout.offlineStopTimeout);
                        break;
                    case -55:
                        Boolean offlineDeletStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_OFFLINE_DELET_STATUS:" + offlineDeletStatus);
                        // Only a successful delete zeroes penManager.offlineCount.
                        if (offlineDeletStatus) {
                            Logger2.debug("PenCommandNotify", "OFFLINE DELET DATA Success");
                            penManager.offlineCount = 0;
                        } else {
                            Logger2.debug("PenCommandNotify", "OFFLINE DELET DATA Failure");
                        }
                        listener.onCharging(offlineDeletStatus);

                        handler.removeCallbacks(penManager.connectTimeout.offlineDeleteTimeout);
                        break;
                    case -59:
                        // With data[1] == 1 the status byte is data[2] and, after 2000 ms on the
                        // handler, the listener gets onIntValue(100) and then onSaved; any other
                        // value goes to handleOfflineEndStatus.
                        int offlineEndType = data[1] & 0xff;
                        if (offlineEndType == 1) {

                            // Declared final so the anonymous Runnable can capture it.
                            final boolean endStatus = data[2] == 0x00;
                            Logger2.debug("PenCommandNotify", "NOTIFY_OFFLINE_END_STATUS:" + endStatus);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onIntValue(100);
                                    listener.onSaved(endStatus);
                                }
                            }, 2000);
                        } else {
                            handleOfflineEndStatus(data);
                        }

                        break;
                    case 72://PEN_SAVE_OFFLINE_DATA 通知离线数据保存状态
                        Logger2.debug("PenCommandNotify", "NOTIFY_WRITE_PEN_SAVE_OFFLINE_DATA_STATUS :" + (data[2] != 0x00 ? false : true));
                        // Only logs the status and cancels the save timeout; no listener method is
                        // called.
                        handler.removeCallbacks(penManager.connectTimeout.saveOfflineDataTimeout);
                        break;
                    case -57:
                        Boolean offlinConfirmStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_OFFLINE_CONFIRM_STATUS:" + offlinConfirmStatus);
                        // The confirm status is only logged; just the timeout is cancelled.
                        handler.removeCallbacks(penManager.connectTimeout.offlineConfirmTimeout);
                        break;
                    case -51:
                        Boolean offlinContinueStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_OFFLINE_CONTINUE_STATUS:" + offlinContinueStatus);
                        // Cleared whatever the status, so a later -61 frame reports through onFlag
                        // again.
                        offlinePaused = false;
                        listener.onAck(offlinContinueStatus);
                        handler.removeCallbacks(penManager.connectTimeout.offlineContinueTimeout);
                        break;
                    case -52:
                        Boolean offlinepauseStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_OFFLINE_PAUSE_STATUS:" + offlinepauseStatus);
                        // A failed pause leaves offlinePaused unchanged.
                        if (offlinepauseStatus) {
                            offlinePaused = true;
                        }
                        listener.onEnabled(offlinepauseStatus);
                        handler.removeCallbacks(penManager.connectTimeout.offlinePauseTimeout);
                        break;
                    case -27:
                        // The type comes from data[2] and is also stored through
                        // TimeStore.setPenType, so code reading TimeStore sees it.
                        penType = (byte) (data[2] & 255);
                        TimeStore.setPenType(penType);

                        // For type 3 the offline count is requested as soon as the type is known.
                        if (penType == 3) {
                            Logger2.debug("PenCommandNotify", "PEN_T101A getPenOfflineDataList :" + penType);
                            penManager.queryOfflineCount();
                        }
                        String text = TimeStore.getPenTypeName(penType);
                        penStatus.mPenType = text;
                        Logger2.debug("PenCommandNotify", "NOTIFY_PEN_TYPE penType:" + penType + "," + text);
                        listener.onPageId(penType);
                        listener.onVersion(text);
                        // While statusPending is set, the accumulated penStatus is emitted here
                        // once and the flag is cleared; this also switches later -37 frames to the
                        // MCUF_ naming format.
                        if (TimeStore.statusPending) {
                            listener.onPenStatus(penStatus);
                            TimeStore.statusPending = false;
                        }
                        handler.removeCallbacks(penManager.connectTimeout.penTypeTimeout);
                        break;
                    case -35:
                        // Two 16-bit little-endian ids from data[2..3] and data[4..5], joined by a
                        // space; bytes 0x01 0x00 0x02 0x00 give "1 2".
                        int biaos = data[2] & 255 | (data[3] << 8 & 65280);
                        int secondId = data[4] & 255 | (data[5] << 8 & 65280);
                        String customer = biaos + " " + secondId;
                        Logger2.debug("PenCommandNotify", "NOTIFY_CUSTOMER_ID:" + customer);
                        penStatus.mPenCustomer = customer;
                        listener.onMac(customer);
                        handler.removeCallbacks(penManager.connectTimeout.customerIdTimeout);
                        break;
                    case -25:
                        byte dotType = (byte) (data[2] & 0xff);
                        Logger2.debug("PenCommandNotify", "NOTIFY_PEN_DOTTYPE :" + dotType);
                        // Stored in the static TimeStore.dotType as well as in penStatus.
                        TimeStore.dotType = dotType;
                        penStatus.mPenDotType = dotType;
                        listener.onSensitivity(dotType);
                        handler.removeCallbacks(penManager.connectTimeout.dotTypeTimeout);
                        break;
                    case -21:
                        byte dataType = (byte) (data[2] & 0xff);
                        Logger2.debug("PenCommandNotify", "NOTIFY_READ_PEN_DATATYPE :" + dataType);
                        penStatus.mPenDataType = dataType;
                        listener.onByte(dataType);
                        handler.removeCallbacks(penManager.connectTimeout.dataTypeTimeout);
                        break;
                    case -19:
                        Boolean led = data[2] == 0x01;
                        Logger2.debug("PenCommandNotify", "NOTIFY_PENENABLE_LED :" + led);
                        penStatus.mPenEnableLed = led;
                        listener.onUpdated(led);
                        // For pen types 1, 2, 16 and 5, this frame is where the gathered penStatus
                        // is emitted, so the other reads should be answered before it.
                        if (penType == 1
                                || penType == 2
                                || penType == 16
                                || penType == 5) {
                            listener.onPenStatus(penStatus);
                        }
                        handler.removeCallbacks(penManager.connectTimeout.enableLedTimeout);
                        break;
                    case -43:
                        byte ledConfig = (byte) (data[2] & 0xff);
                        Logger2.debug("PenCommandNotify", "NOTIFY_LED:" + ledConfig);
                        penStatus.mPenLedConfig = ledConfig;
                        listener.onBattery(ledConfig);
                        // For pen type 3 the LED config frame emits penStatus instead of the -19
                        // frame.
                        if (penType == 3) {
                            listener.onPenStatus(penStatus);
                        }
                        handler.removeCallbacks(penManager.connectTimeout.ledTimeout);
                        break;
                    case -33:
                        Boolean cusstatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_WRITE_CUSTOMERID:" + cusstatus);
                        listener.onLocked(cusstatus);
                        handler.removeCallbacks(penManager.connectTimeout.customerIdSetTimeout);
                        break;
                    case -23:
                        boolean dotTypeStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_WRITE_PEN_DATATYPE :" + dotTypeStatus);
                        listener.onDisconnected(dotTypeStatus);
                        handler.removeCallbacks(penManager.connectTimeout.dataTypeSetTimeout);
                        break;
                    case -41:
                        Boolean LedStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_LED_STATUS:" + LedStatus);
                        listener.onConnected(LedStatus);
                        handler.removeCallbacks(penManager.connectTimeout.ledSetTimeout);
                        break;
                    case -17:
                        Boolean enableLedStatus = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_WRITE_PENENABLE_LED :" + enableLedStatus);
                        listener.onUnlocked(enableLedStatus);
                        handler.removeCallbacks(penManager.connectTimeout.enableLedSetTimeout);
                        break;
                    case -16:
                        // No timeout is cancelled for this frame; the byte is passed on as
                        // received.
                        byte appLed = (byte) (data[2] & 0xff);
                        Logger2.debug("PenCommandNotify", "NOTIFY_WRITE_CHANGE_APPLED :" + appLed);
                        listener.onOffset(appLed);
                        break;
                    case -13:
                        // Pen point and OTA parameter acks (this and -11) only log and cancel
                        // their timeouts.
                        Boolean writePenPoint = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_WRITE_PENPOINT_PARA :" + writePenPoint);
                        handler.removeCallbacks(penManager.connectTimeout.penPointParaTimeout);
                        break;
                    case -11:
                        Boolean writeOtaPara = data[2] == 0x00;
                        Logger2.debug("PenCommandNotify", "NOTIFY_WRITE_OTA_PARA :" + writeOtaPara);
                        handler.removeCallbacks(penManager.connectTimeout.otaParaTimeout);
                        break;
                    case -39:
                        // Two 16-bit little-endian pressure values from data[2..3] and data[4..5];
                        // bytes 0x14 0x00 0x2C 0x01 give 20 and 300.
                        int twenty = data[2]&255 | (data[3] <<8&65280);
                        int threeHundred = data[4]&255|(data[5]<<8&65280);
                        Logger2.debug("PenCommandNotify", "NOTIFY_PRESSURE_VALUE twenty:" + twenty+",threeHundred:"+threeHundred );
                        penStatus.mPenTwentyPressure=twenty;
                        penStatus.mPenThirdPressure=threeHundred;
                        listener.onIntPair(twenty, threeHundred);
                        handler.removeCallbacks(penManager.connectTimeout.pressureTimeout);
                        break;
                    case -31:
                        // The raw frame is queued before decoding, so it reaches penManager even
                        // when the code is later dropped.
                        penManager.queueData(data, true);
                        long elementValue = 0;
                        // Bit 7 of data[2] chooses the layout: 1 is the long code spread over
                        // data[2..13], 0 the short code in data[10..13].
                        int oidSize = (data[2] >> 7) & 1;
                        if (1 == oidSize) {
                            long notfy  = (long) data[8] <<40;
                            long notfyTwo  = (long) data[9] <<32;
                            // The upper nibble of data[2] picks the long sub-layout. For 0x09 the
                            // value is built from the low 2 bits of data[2] up through data[7],
                            // shifted left 4, and the high nibble of data[8] fills the low 4 bits.
                            int xy = (data[2]&0x000000F0)>>4;
                            long noidf;
                            int lowBits;
                            if(xy==0x09){
                                noidf = ((long) (data[2]&3)<<44) + ((long) (data[3]&255)<<36)
                                        + ((long) (data[4]&0x000000FF) << 28) + ((data[5]&0x000000FF) << 20)
                                        + ((data[6]&0x000000FF) << 12) + ((data[7]&0x000000FF) << 4);
                                lowBits = (data[8]&0x000000FF) >> 4;
                            }else{
                                // The other sub-layout takes 6 bits from data[8], then data[9]
                                // through data[12] at byte steps, and data[13] as the lowest byte.
                                noidf = (notfy&0x003F0000000000L)+(notfyTwo&0x000000FF00000000L)
                                        +((data[10]<<24)&0x00000000FF000000L)+((data[11]<<16)&0x0000000000FF0000)
                                        +((data[12]<<8)&0x000000000000FF00);
                                lowBits = data[13]&255;
                            }
                            elementValue= noidf + lowBits;
                            DebugLog.info("PenCommandNotifynoidf:"+xy+",index:"+ elementValue);
                        } else if(oidSize==0){
                            // 28-bit code: the low nibble of data[10] and then data[11..13]; 0x01
                            // 0x00 0x00 0x05 gives 0x1000005 = 16777221.
                            elementValue = ((data[10] & 0x0000000F) << 0x0018 |
                                    ((data[11] & 0xFF) << 0x0010)) |
                                    (((data[12] & 0xFF) << 0x0008) | (data[13] & 0xFF));
                        } else {
                            Logger2.debug("PenCommandNotify", "mPen_penOIDSize===" + oidSize);
                        }

                        // A zero code returns before buildElementCode, so it neither reaches the
                        // listener nor affects repeat counting.
                        if (elementValue == 0) {
                            return;
                        }
                        // Bit 4 of data[2] being set also drops the frame before repeat counting.
                        int stylus = data[2]&0x00000010;
                        if (stylus!=0) {
                            return;
                        }

                        PenRecord pr = buildElementCode(elementValue);
                        if (pr != null) {
                            listener.onRecord(pr);
                            Logger2.debug("PenCommandNotify", "penNotifyCommand NOTIFY_ElementCode:" + pr);
                        }
                        break;
                    case 74:
                        byte types = data[2];
                        byte status = data[3];
                        break;
                    default:
                        // Unknown commands are only logged; state and timeouts are left untouched.
                        Logger2.debug("PenCommandNotify", "unKnow Command");
                        break;
                }
            } else {
                Logger2.info("PenCommandNotify", "penSignal Callback is null");
            }
        } catch (Exception e) {
            // Any exception, such as a short frame, bad encoding or a listener throwing, is
            // printed and swallowed. The rest of that case, including its removeCallbacks, is
            // skipped, so the matching timeout may still fire.
            e.printStackTrace();
        }
    }

    /* 记录点码，计算出点码真实值 */
    private PenRecord buildElementCode(long elementValue) {
        /* 判断是否允许记录 */
        if (lastCode == elementValue) {
            // Counts consecutive identical codes; the first occurrence leaves the count at 0, so
            // A,A,A gives 0,1,2.
            repeatCount++;
        } else {
            /* 点码连续出现的次数 */
            repeatCount = 0;
        }
        // Updated even when no record is returned, so a different code always restarts the count.
        lastCode = elementValue;

        // Non-positive values still update the counter but never produce a record.
        if (elementValue > 0) {
            /* 允许记录 */
            if (repeatCount >= 2) {
                PenRecord pr = new PenRecord();
                /* 低16位 */
                pr.codeIndex = (int) (elementValue % 65536L);
                long temp = elementValue / 65536L;
                long shifted8 = temp / 256L;
                long shifted16 = shifted8 / 256L;
                /* 其余各字节，由高到低 */
                pr.codeByte3 = (int) (shifted16 / 256L) % 256;
                pr.codeByte2 = (int) shifted16 % 256;
                pr.codeByte1 = (int) shifted8 % 256;
                pr.codeByte0 = (int) temp % 256;
                return pr;
            }
        }
        return null;
    }

    private void handleOfflineEndStatus(byte[] data) {
        // A 16-bit little-endian status from data[2..3] that is only logged; for example 0x01 0x00
        // gives 1.
        int offlineEndstatus = (((data[2] & 0xFF) >> 0) + ((data[3] << 8) & 0x0000FF00));
        Logger2.debug("PenCommandNotify", "NOTIFY_OFFLINE_END_STATUS:" + offlineEndstatus);
        // Whatever the logged status, the listener receives onSaved(true) after 1000 ms, with no
        // progress call unlike the type-1 path.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onSaved(true);
            }
        }, 1000);
    }
}
