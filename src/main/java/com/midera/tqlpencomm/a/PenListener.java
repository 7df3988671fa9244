/*
 * Defines the listener that receives pen events and values, one method per kind of value:
 * argument-less signals, bytes, ints, int pairs, an int with a flag, longs, strings, booleans, and
 * the Dot, PenStatus, PenRecord and PenPacket types. Every method is abstract with no default
 * body, so any implementation, even an anonymous class, must supply each one, and adding a method
 * here breaks every existing implementer.
 */
package com.midera.tqlpencomm.a;

import com.midera.tqlpencomm.bean.Dot;
import com.midera.tqlpencomm.bean.PenRecord;
import com.midera.tqlpencomm.bean.PenStatus;
import com.midera.tqlpencomm.PenPacket;

public interface PenListener {

    void onStart();

    void onByte(byte value);

    void onInt(int value);

    void onIntPair(int first, int second);

    void onIntFlag(int value, boolean flag);

    void onLong(long value);

    void onDot(Dot dot);

    void onPenStatus(PenStatus status);

    void onRecord(PenRecord record);

    void onPacket(PenPacket packet);

    void onText(String text);

    void onFlag(boolean flag);

    void onStop();

    void onIntValue(int value);

    void onDotEnd(Dot dot);

    void onTextEnd(String text);

    void onFlagEnd(boolean flag);

    void onReset();

    void onCount(int count);

    void onName(String name);

    void onEnabled(boolean enabled);

    void onLevel(int level);

    void onCode(String code);

    void onAck(boolean ack);

    void onTime(int time);

    void onMac(String mac);

    void onSaved(boolean saved);

    void onBattery(int battery);

    void onVersion(String version);

    void onCharging(boolean charging);

    void onSensitivity(int sensitivity);

    void onPaused(boolean paused);

    void onPageId(int pageId);

    void onSync(boolean sync);

    void onOffset(int offset);

    void onReady(boolean ready);

    void onSize(int size);

    void onBusy(boolean busy);

    void onOk(boolean ok);

    void onError(boolean error);

    void onTimeout(boolean timeout);

    void onRetry(boolean retry);

    void onDone(boolean done);

    void onConnected(boolean connected);

    void onDisconnected(boolean disconnected);

    void onLocked(boolean locked);

    void onUnlocked(boolean unlocked);

    void onUpdated(boolean updated);
}
