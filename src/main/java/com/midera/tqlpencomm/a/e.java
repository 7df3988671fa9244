// The pen SDK's listener under the obfuscated name TqlPenManager implements: each PenListener callback forwards to
// the short name of the same signature, numbered a, b, c... per signature in PenListener's order.
package com.midera.tqlpencomm.a;

import com.midera.tqlpencomm.PenPacket;
import com.midera.tqlpencomm.bean.Dot;
import com.midera.tqlpencomm.bean.PenRecord;
import com.midera.tqlpencomm.bean.PenStatus;

/**
 * Bridges PenListener to short method names. Every default below overrides one PenListener
 * callback and passes its arguments unchanged to an abstract method, so an implementer supplies
 * the abstract methods and inherits the callbacks. If a class also overrides a callback itself,
 * that override replaces the forwarding, and the callback no longer reaches its short method.
 */
public interface e extends PenListener {
    void a();
    /**
     * a(byte), a(int) and a(long) are separate overloads, and onByte, onInt and onLong pick them
     * by exact parameter type. If one were removed, Java would widen the argument to the next one,
     * for example a byte to a(int), with no compile error.
     */
    void a(byte value);
    void a(int value);
    /**
     * a(int, int) and a(int, boolean) differ only in the type of the second parameter, which is
     * what keeps onIntPair and onIntFlag apart.
     */
    void a(int first, int second);
    void a(int value, boolean flag);
    void a(long value);
    void a(Dot dot);
    void a(PenStatus status);
    void a(PenRecord record);
    void a(PenPacket packet);
    void a(String text);
    void a(boolean flag);
    void b();
    /**
     * b(int) is a different method from a(int): onInt reaches a and onIntValue reaches b, so the
     * two int callbacks are not interchangeable.
     */
    void b(int value);
    void b(Dot dot);
    void b(String text);
    void b(boolean flag);
    void c();
    void c(int count);
    void c(String name);
    void c(boolean enabled);
    void d(int level);
    void d(String code);
    void d(boolean ack);
    void e(int time);
    void e(String mac);
    void e(boolean saved);
    void f(int battery);
    void f(String version);
    void f(boolean charging);
    void g(int sensitivity);
    void g(boolean paused);
    void h(int pageId);
    void h(boolean sync);
    void i(int offset);
    void i(boolean ready);
    void j(int size);
    void j(boolean busy);
    void k(boolean ok);
    void l(boolean error);
    void m(boolean timeout);
    void n(boolean retry);
    void o(boolean done);
    void p(boolean connected);
    void q(boolean disconnected);
    void r(boolean locked);
    void s(boolean unlocked);
    void t(boolean updated);

    /**
     * The defaults hold no logic of their own, so each abstract method runs on whatever thread
     * calls the matching PenListener callback.
     */
    @Override
    default void onStart() {
        a();
    }

    @Override
    default void onByte(byte value) {
        a(value);
    }

    @Override
    default void onInt(int value) {
        a(value);
    }

    @Override
    default void onIntPair(int first, int second) {
        a(first, second);
    }

    @Override
    default void onIntFlag(int value, boolean flag) {
        a(value, flag);
    }

    @Override
    default void onLong(long value) {
        a(value);
    }

    /**
     * onDot and onDotEnd both take a Dot but forward to a(Dot) and b(Dot). Swapping the letters
     * would swap which method sees each event.
     */
    @Override
    default void onDot(Dot dot) {
        a(dot);
    }

    @Override
    default void onPenStatus(PenStatus status) {
        a(status);
    }

    @Override
    default void onRecord(PenRecord record) {
        a(record);
    }

    @Override
    default void onPacket(PenPacket packet) {
        a(packet);
    }

    @Override
    default void onText(String text) {
        a(text);
    }

    @Override
    default void onFlag(boolean flag) {
        a(flag);
    }

    @Override
    default void onStop() {
        b();
    }

    @Override
    default void onIntValue(int value) {
        b(value);
    }

    @Override
    default void onDotEnd(Dot dot) {
        b(dot);
    }

    @Override
    default void onTextEnd(String text) {
        b(text);
    }

    @Override
    default void onFlagEnd(boolean flag) {
        b(flag);
    }

    @Override
    default void onReset() {
        c();
    }

    @Override
    default void onCount(int count) {
        c(count);
    }

    @Override
    default void onName(String name) {
        c(name);
    }

    @Override
    default void onEnabled(boolean enabled) {
        c(enabled);
    }

    @Override
    default void onLevel(int level) {
        d(level);
    }

    @Override
    default void onCode(String code) {
        d(code);
    }

    @Override
    default void onAck(boolean ack) {
        d(ack);
    }

    @Override
    default void onTime(int time) {
        e(time);
    }

    @Override
    default void onMac(String mac) {
        e(mac);
    }

    @Override
    default void onSaved(boolean saved) {
        e(saved);
    }

    @Override
    default void onBattery(int battery) {
        f(battery);
    }

    @Override
    default void onVersion(String version) {
        f(version);
    }

    @Override
    default void onCharging(boolean charging) {
        f(charging);
    }

    @Override
    default void onSensitivity(int sensitivity) {
        g(sensitivity);
    }

    @Override
    default void onPaused(boolean paused) {
        g(paused);
    }

    @Override
    default void onPageId(int pageId) {
        h(pageId);
    }

    @Override
    default void onSync(boolean sync) {
        h(sync);
    }

    @Override
    default void onOffset(int offset) {
        i(offset);
    }

    @Override
    default void onReady(boolean ready) {
        i(ready);
    }

    @Override
    default void onSize(int size) {
        j(size);
    }

    @Override
    default void onBusy(boolean busy) {
        j(busy);
    }

    /**
     * From here on each boolean callback has a letter of its own, k to t, and no other overload
     * shares it.
     */
    @Override
    default void onOk(boolean ok) {
        k(ok);
    }

    @Override
    default void onError(boolean error) {
        l(error);
    }

    @Override
    default void onTimeout(boolean timeout) {
        m(timeout);
    }

    @Override
    default void onRetry(boolean retry) {
        n(retry);
    }

    @Override
    default void onDone(boolean done) {
        o(done);
    }

    @Override
    default void onConnected(boolean connected) {
        p(connected);
    }

    @Override
    default void onDisconnected(boolean disconnected) {
        q(disconnected);
    }

    @Override
    default void onLocked(boolean locked) {
        r(locked);
    }

    @Override
    default void onUnlocked(boolean unlocked) {
        s(unlocked);
    }

    /**
     * For any new PenListener callback, add a default here and an abstract target. Otherwise every
     * implementer of this interface must override the new callback directly.
     */
    @Override
    default void onUpdated(boolean updated) {
        t(updated);
    }
}
