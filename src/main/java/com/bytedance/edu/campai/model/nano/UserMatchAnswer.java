/*
 * Carries a map of long keys to long values as a protobuf-nano map field on field 1, with
 * InternalNano doing the per-entry work. The map stays null until mergeFrom sees a first entry or
 * a caller assigns one, and a null map is neither written nor sized. writeTo,
 * computeSerializedSize and mergeFrom pass the same 3, 3 type arguments to InternalNano, so a
 * change to the key or value type must be made in all three. Each of these methods, and both
 * parseFrom overloads, first asks PatchProxy and returns its result when it reports isSupported.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class UserMatchAnswer extends MessageNano {
    private static volatile UserMatchAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null after clear. mergeFrom creates the map through the MapFactory on the first entry and
     * adds each later entry to it.
     */
    public Map<Long, Long> matchAnswers;

    public static UserMatchAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserMatchAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserMatchAnswer() {
        clear();
    }

    public UserMatchAnswer clear() {
        // Resets to null rather than an empty map, so a cleared message writes no field 1.
        this.matchAnswers = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20999).isSupported) {
            return;
        }
        Map<Long, Long> map = this.matchAnswers;
        if (map != null) {
            // Each map entry goes out as its own field 1 entry. The 3, 3 arguments must match
            // those in computeSerializedSize and mergeFrom.
            InternalNano.serializeMapField(codedOutputByteBufferNano, map, 1, 3, 3);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21000);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        Map<Long, Long> map = this.matchAnswers;
        // Adds nothing for a null map, matching writeTo.
        return map != null ? computeSerializedSize + InternalNano.computeMapFieldSize(map, 1, 3, 3) : computeSerializedSize;
    }

    @Override
    public UserMatchAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21001);
        if (proxy.isSupported) {
            return (UserMatchAnswer) proxy.result;
        }
        // Fetched once and reused for every entry read in this call.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited. Other tags are skipped, and a false return from
            // parseUnknownField ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Each entry is merged into the current map, and the returned map is stored
                // because it may be new when the field was null. 8 and 16 are the entry's inner
                // tags for key field 1 and value field 2 with varint wire type (1 << 3 and 2 <<
                // 3), and null is passed as the default value.
                this.matchAnswers = InternalNano.mergeMapEntry(input, this.matchAnswers, mapFactory, 3, 3, null, 8, 16);
            }
        }
    }

    public static UserMatchAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21003);
        // Builds a fresh message from the whole array through MessageNano.mergeFrom.
        return proxy.isSupported ? (UserMatchAnswer) proxy.result : (UserMatchAnswer) MessageNano.mergeFrom(new UserMatchAnswer(), data);
    }

    public static UserMatchAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21002);
        // Creates a new message and merges the stream into it.
        return proxy.isSupported ? (UserMatchAnswer) proxy.result : new UserMatchAnswer().mergeFrom(input);
    }
}
