// The pen SDK's agent under the obfuscated name TqlPenManager calls (i.a(application), d(), e(), ...): each short
// name runs the PenCommAgent method that does its work.
package com.midera.tqlpencomm;

import android.app.Application;

public final class i {
    private static i instance;

    private final PenCommAgent agent;
    private com.midera.tqlpencomm.e.a_2 lastScan;

    private i(PenCommAgent agent) {
        this.agent = agent;
    }

    public static synchronized i a(Application application) {
        if (instance == null) {
            instance = new i(PenCommAgent.getInstance(application));
        }
        return instance;
    }

    /** Has a Bluetooth adapter. */
    public boolean d() {
        return agent.isBluetoothSupported();
    }

    /** Supports Bluetooth LE. */
    public boolean e() {
        return agent.hasBleFeature();
    }

    public void a(com.midera.tqlpencomm.a.e listener) {
        agent.setPenListener(listener);
    }

    /** Starts a scan reporting to callback. */
    public void a(com.midera.tqlpencomm.e.a_2 callback) {
        lastScan = callback;
        agent.startScan(callback);
    }

    public void h() {
        agent.stopScan();
    }

    /** Scans again for the last callback. */
    public void j() {
        if (lastScan != null) {
            agent.startScan(lastScan);
        }
    }

    public boolean g() {
        return agent.isCurrentDeviceConnected();
    }

    public boolean c(String mac) {
        return agent.connect(mac);
    }

    /** Asks the pen for its battery; the reply comes as onIntFlag(level, charging). */
    public void l() {
        agent.resumeRealtime();
    }

    /** The connected pen's MAC (Kotlin reads it as f). */
    public String getF() {
        return agent.connectedMac;
    }
}
