/*
 * Holds an optional date option and time option as a protobuf nano message and converts it to and
 * from the protobuf wire format. Each field counts as present only when it is non-null. writeTo
 * and computeSerializedSize apply the same null tests, so the computed size matches the bytes
 * written. mergeFrom reads tags until it meets tag 0 or WireFormatNano.a returns false, and both
 * parseFrom methods run that loop on a new instance. writeTo, computeSerializedSize, mergeFrom and
 * both parseFrom methods first call PatchProxy; when the result reports isSupported, they use the
 * patched result and skip their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class HomeScheduleTimeOption extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by emptyArray and shared by every caller. The field is volatile, so a thread
     * that sees it non-null also sees the finished array.
     */
    private static volatile HomeScheduleTimeOption[] _emptyArray;
    public ClassDateScheduleOption dateOption;
    public ClassTimeOption timeOption;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an array. After the first call, the same instance is returned every time.
     */
    public static HomeScheduleTimeOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeScheduleTimeOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public HomeScheduleTimeOption() {
        clear();
    }

    /**
     * Null means absent for both options. cachedSize goes back to -1, the library's marker for a
     * size not yet computed, so an old size is not reused. The constructor relies on this method
     * for its starting state.
     */
    public HomeScheduleTimeOption clear() {
        this.dateOption = null;
        this.timeOption = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports isSupported, nothing is written here, not even the super.writeTo
        // part.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18074).isSupported) {
            if (this.dateOption != null) {
                output.b(1, this.dateOption);
            }
            if (this.timeOption != null) {
                output.b(2, this.timeOption);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18075);
        // Adds a term for each non-null option, using the same field numbers 1 and 2 and the same
        // null tests as writeTo. A change to either method must be matched in the other.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((super.computeSerializedSize() + (this.dateOption != null ? CodedOutputByteBufferNano.d(1, this.dateOption) : 0)) + (this.timeOption != null ? CodedOutputByteBufferNano.d(2, this.timeOption) : 0));
    }

    @Override
    public HomeScheduleTimeOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18073);
        if (!proxy.isSupported) {
            while (true) {
                // By protobuf encoding, tag 10 is field 1 and tag 18 is field 2, both
                // length-delimited (field << 3 | 2).
                int tag = input.a();
                if (tag == 0) {
                    break;
                } else if (tag == 10) {
                    // An existing dateOption is reused and passed to input.a. A new one is created
                    // only when the field was absent.
                    if (this.dateOption == null) {
                        this.dateOption = new ClassDateScheduleOption();
                    }
                    input.a(this.dateOption);
                } else if (tag == 18) {
                    if (this.timeOption == null) {
                        this.timeOption = new ClassTimeOption();
                    }
                    input.a(this.timeOption);
                } else if (!WireFormatNano.a(input, tag)) {
                    break;
                }
            }
            return this;
        }
        return (HomeScheduleTimeOption) proxy.result;
    }

    public static HomeScheduleTimeOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18077);
        // Unless patched, this starts from a fresh instance, whereas mergeFrom adds onto the
        // current state of an existing one.
        return proxy.isSupported ? (HomeScheduleTimeOption) proxy.result : MessageNano.mergeFrom(new HomeScheduleTimeOption(), data);
    }

    public static HomeScheduleTimeOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18076);
        return proxy.isSupported ? (HomeScheduleTimeOption) proxy.result : new HomeScheduleTimeOption().mergeFrom(input);
    }
}
