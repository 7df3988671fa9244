/*
 * Sends pen commands either over Bluetooth through the agent or over USB as 64-byte frames, chosen
 * by the agent's syncState. Each request method sends its bytes, then posts the matching runnable
 * from the agent's connectTimeout on the handler to run 10 seconds later. The heartbeat skips
 * syncState and goes straight to the USB connector. The agent, connector and handler all come from
 * the constructor.
 */
package com.midera.tqlpencomm.notify;

import android.os.Handler;
import android.text.TextUtils;

import com.midera.tqlpencomm.PenCommAgent;
import com.midera.tqlpencomm.usb.Logger2;
import com.midera.tqlpencomm.usb.UsbPenConnector;

public class PenCommand {

    private PenCommAgent penManager;

    /**
     * May be null, in which case USB frames and heartbeats are dropped without a log.
     */
    private UsbPenConnector listener;
    private Handler handler;


    public PenCommand(PenCommAgent penManager, UsbPenConnector listener, Handler handler) {
        this.penManager = penManager;
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * syncState 0 writes over Bluetooth to connectedMac and needs that address to be non-empty; 1
     * wraps the bytes in a USB frame; any other value sends nothing and logs nothing.
     */
    private void sendPacket(byte[] command) {
        if (penManager.syncState == 0) {
            String curMac = penManager.connectedMac;
            if (!TextUtils.isEmpty(curMac)) {
                penManager.writeData(curMac, "", "", command);
                Logger2.info("PenCommand", "sendCommand: bluetooth//");
            } else {
                Logger2.error("PenCommand", "sendCommand curMac is null");
            }
        } else if (penManager.syncState == 1) {
            //usb
            Logger2.info("PenCommand", "sendCommand: usb//");
            sendFrame(command);
        }
    }

    /**
     * Bytes 0 and 1 are a fixed header and the payload starts at index 2, so at most 62 payload
     * bytes fit; a longer array throws ArrayIndexOutOfBoundsException. Unused trailing bytes stay
     * zero.
     */
    public void sendFrame(byte[] sends) {
        byte[] data = new byte[64];
        data[0] = (byte) 0xCF;
        data[1] = (byte) 0x03;
        for (int i = 0; i < sends.length; i++) {
            data[i + 2] = sends[i];
        }

        if (listener != null) {
            listener.send(data);
        }
    }

    //--------------------------- Input Command ---------------------------
    /** 询问笔的Mac地址 */
    public void requestMac() {
        Logger2.error("PenCommand", "ReqPenMac ...");
        byte[] command = new byte[]{};
        sendPacket(command);
        // The timeout is posted whichever path sendPacket took, even when it sent nothing.
        handler.postDelayed(penManager.connectTimeout.macTimeout, 10000);
    }

    /** 主动询问电量 */
    public void requestBattery() {
        Logger2.debug("PenCommand", "ReqPenBattery ...");
        byte[] command = new byte[]{};
        sendPacket(command);
        handler.postDelayed(penManager.connectTimeout.batteryTimeout, 10000);
    }

    /**
     * 获取笔内当前时间
     */
    public void requestTime() {
        Logger2.debug("PenCommand", "ReqPenTime ...");
        byte[] command = new byte[]{};
        sendPacket(command);
        handler.postDelayed(penManager.connectTimeout.timeTimeout, 10000);
    }

    /**
     * 获取笔的灵敏度
     */
    public void requestSensitivity() {
        Logger2.debug("PenCommand", "ReqPenSensitivity ...");
        byte[] command = new byte[]{};
        sendPacket(command);
        handler.postDelayed(penManager.connectTimeout.sensitivityTimeout, 10000);
    }

    /**
     * 获取笔内脱机数据列表
     */
    public void requestOfflineDataList() {
        Logger2.debug("PenCommand", "ReqPenOffLineDataList ...");
        byte[] command = new byte[]{};
        sendPacket(command);
        handler.postDelayed(penManager.connectTimeout.offlineListTimeout, 10000);
    }

    /**
     * 写入时间
     */
    public void writeTime(long timeSecond) {
        Logger2.debug("PenCommand", "WritePenTime ..." + timeSecond);
        byte[] command = new byte[]{};
        sendPacket(command);
        handler.postDelayed(penManager.connectTimeout.writeTimeTimeout, 10000);
    }

    /**
     * usb的心跳包
     */
    public void startHeartBeat() {
        Logger2.debug("PenCommand", "usb startHeartBeat...");
        byte[] command = new byte[]{};
        byte[] data = new byte[64];
        data[0] = (byte) 0xCF;
        data[1] = (byte) 0x03;
        for (int i = 0; i < command.length; i++) {
            data[i + 2] = command[i];
        }

        if (listener != null) {
            listener.sendHeartbeat(data);
        }
    }

    /**
     * 读取笔的MCU唯一码
     */
    public void requestMcuUniqueCode() {
        Logger2.debug("PenCommand", "readPenMcuUniqueCode ...");
        byte[] command = new byte[]{};
        sendPacket(command);
        handler.postDelayed(penManager.connectTimeout.mcuCodeTimeout, 10000);
    }
}
