// Stand-in for the TQL pen SDK's timeout monitor (named MonitorBase): the runnables PenCommAgent posts while it waits
// for a connect (c) or a pen reply; a connect timeout reports onReset, a reply timeout is logged.
package com.midera.tqlpencomm;

import com.midera.tqlpencomm.a.PenListener;
import com.midera.tqlpencomm.usb.Logger2;

public class MonitorBase {
    public PenListener listener;
    private final PenCommAgent agent;

    public final Runnable c = new Runnable() {
        @Override
        public void run() {
            Logger2.error("MonitorBase", "connect timeout");
            agent.closeDevice(agent.connectedMac);
            if (listener != null) listener.onReset();
        }
    };

    public final Runnable mcuUniqueCodeTimeout = timeout("mcuUniqueCode"), nameTimeout = timeout("name"),
            macTimeout = timeout("mac"), batteryTimeout = timeout("battery"), firmwareTimeout = timeout("firmware"),
            timeTimeout = timeout("time"), mcuFirmwareTimeout = timeout("mcuFirmware"), mcuCodeTimeout = timeout("mcuCode"),
            autoOffTimeSetTimeout = timeout("autoOffTimeSet"), autoOffTimeTimeout = timeout("autoOffTime"),
            autoPowerOnSetTimeout = timeout("autoPowerOnSet"), autoPowerOnTimeout = timeout("autoPowerOn"),
            beepSetTimeout = timeout("beepSet"), beepTimeout = timeout("beep"), customerIdSetTimeout = timeout("customerIdSet"),
            customerIdTimeout = timeout("customerId"), dataTypeSetTimeout = timeout("dataTypeSet"),
            dataTypeTimeout = timeout("dataType"), dotTypeTimeout = timeout("dotType"),
            enableLedSetTimeout = timeout("enableLedSet"), enableLedTimeout = timeout("enableLed"),
            factoryResetTimeout = timeout("factoryReset"), ledSetTimeout = timeout("ledSet"), ledTimeout = timeout("led"),
            nameSetTimeout = timeout("nameSet"), offlineConfirmTimeout = timeout("offlineConfirm"),
            offlineContinueTimeout = timeout("offlineContinue"), offlineCountTimeout = timeout("offlineCount"),
            offlineDeleteTimeout = timeout("offlineDelete"), offlineListTimeout = timeout("offlineList"),
            offlinePauseTimeout = timeout("offlinePause"), offlineStopTimeout = timeout("offlineStop"),
            offlineUploadTimeout = timeout("offlineUpload"), otaParaTimeout = timeout("otaPara"),
            penPointParaTimeout = timeout("penPointPara"), penTypeTimeout = timeout("penType"),
            pressureTimeout = timeout("pressure"), saveOfflineDataTimeout = timeout("saveOfflineData"),
            sensitivitySetTimeout = timeout("sensitivitySet"), sensitivityTimeout = timeout("sensitivity"),
            timeSetTimeout = timeout("timeSet"), usedMemoryTimeout = timeout("usedMemory"),
            writeTimeTimeout = timeout("writeTime");

    public MonitorBase(PenCommAgent agent) {
        this.agent = agent;
    }

    private static Runnable timeout(final String what) {
        return new Runnable() {
            @Override
            public void run() {
                Logger2.error("MonitorBase", "no reply from pen: " + what);
            }
        };
    }
}
