/*
 * Wraps two nested messages: MiniGameMeta as field 1 and MiniGameOralGradeStd as field 2. There
 * are no presence bits, and a null reference means the field is absent. writeTo and
 * computeSerializedSize handle only the non-null references, in field order. mergeFrom creates
 * each nested object the first time its tag appears and merges later occurrences into that same
 * object. Both parseFrom overloads start from a cleared instance, and most methods first let
 * PatchProxy supply the result.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MiniGameComponent extends MessageNano
{
    private static volatile MiniGameComponent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and nullable. Assigning null removes field 2 from the output, and assigning an object
     * adds it.
     */
    public MiniGameOralGradeStd gradeStd;
    public MiniGameMeta miniGameMeta;

    /**
     * Uses double-checked lazy creation of the shared zero-length array under a lock. The volatile
     * field publishes it to other threads.
     */
    public static MiniGameComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MiniGameComponent[0];
                }
            }
        }
        return _emptyArray;
    }

    public MiniGameComponent() {
        clear();
    }

    /**
     * Nulls both nested references instead of clearing them, so objects already handed out are not
     * modified.
     */
    public MiniGameComponent clear() {
        miniGameMeta = null;
        gradeStd = null;
        // -1 marks the cached size as unknown, so it is recomputed on the next query.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 18978).isSupported) {
            return;
        }
        // Each reference is read once into a local, and writing is skipped while it is null.
        MiniGameMeta miniGameMeta = this.miniGameMeta;
        if (miniGameMeta != null) {
            output.b(1, miniGameMeta);
        }
        MiniGameOralGradeStd miniGameOralGradeStd = gradeStd;
        if (miniGameOralGradeStd != null) {
            output.b(2, miniGameOralGradeStd);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18979);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Starts from the size reported by super and adds each nested message's size under the
        // same null checks as writeTo. The early return below adds gradeStd and returns, which
        // equals adding and then falling through.
        int size = super.computeSerializedSize();
        MiniGameMeta miniGameMeta = this.miniGameMeta;
        if (miniGameMeta != null) {
            size += CodedOutputByteBufferNano.d(1, miniGameMeta);
        }
        MiniGameOralGradeStd miniGameOralGradeStd = gradeStd;
        if (miniGameOralGradeStd != null) {
            return size + CodedOutputByteBufferNano.d(2, miniGameOralGradeStd);
        }
        return size;
    }

    @Override
    public MiniGameComponent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 18980);
        if (patchProxyResult.isSupported) {
            return (MiniGameComponent) patchProxyResult.result;
        }
        while (true) {
            // A tag of 0 ends parsing. Tag 10 = 1<<3|2 is miniGameMeta and 18 = 2<<3|2 is
            // gradeStd, both length-delimited.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An existing miniGameMeta is reused, so repeated field 1 occurrences merge into
                // one object rather than replacing it.
                if (miniGameMeta == null) {
                    miniGameMeta = new MiniGameMeta();
                }
                input.readMessage(miniGameMeta);
            } else if (tag != 18) {
                // Other tags go to parseUnknownField and are not kept. A false result stops
                // parsing with whatever has been read.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // gradeStd likewise merges repeated occurrences into one instance.
                if (gradeStd == null) {
                    gradeStd = new MiniGameOralGradeStd();
                }
                input.readMessage(gradeStd);
            }
        }
    }

    /**
     * Decodes into a new cleared instance. Malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static MiniGameComponent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 18982);
        if (patchProxyResult.isSupported) {
            return (MiniGameComponent) patchProxyResult.result;
        }
        return (MiniGameComponent) MessageNano.mergeFrom(new MiniGameComponent(), data);
    }

    /**
     * Merges the stream into a fresh instance, so any nested field missing from the stream stays
     * null.
     */
    public static MiniGameComponent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 18981);
        if (patchProxyResult.isSupported) {
            return (MiniGameComponent) patchProxyResult.result;
        }
        return new MiniGameComponent().mergeFrom(input);
    }
}
