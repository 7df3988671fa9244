/*
 * Represents a request message that declares no fields of its own and reads it from protobuf wire
 * format through the nano runtime. Parsing passes over every field it meets, so any well-formed
 * bytes decode to a message with nothing set. writeTo and computeSerializedSize are inherited
 * unchanged. mergeFrom and both parseFrom methods first ask PatchProxy for a replacement result.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfFreeLessonList extends MessageNano {
    private static volatile ReqOfFreeLessonList[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily creates one shared zero-length array with double-checked locking on
     * InternalNano.LAZY_INIT_LOCK.
     */
    public static ReqOfFreeLessonList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfFreeLessonList[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfFreeLessonList() {
        clear();
    }

    /**
     * With no fields, clearing only resets cachedSize to -1, the base class marker for a size not
     * yet computed; unlike mergeFrom, it does not go through PatchProxy.
     */
    public ReqOfFreeLessonList clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfFreeLessonList mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 19373);
        if (proxy.isSupported) {
            return (ReqOfFreeLessonList) proxy.result;
        }
        // Every nonzero tag is handed to parseUnknownField. The loop ends on tag 0 or when
        // parseUnknownField returns false.
        int tag;
        do {
            tag = codedInputByteBufferNano.a();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag));
        return this;
    }

    public static ReqOfFreeLessonList parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 19371);
        if (proxy.isSupported) {
            return (ReqOfFreeLessonList) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfFreeLessonList(), bArr);
    }

    /**
     * Parses into a new instance from an input buffer the caller supplies.
     */
    public static ReqOfFreeLessonList parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 19372);
        if (proxy.isSupported) {
            return (ReqOfFreeLessonList) proxy.result;
        }
        return new ReqOfFreeLessonList().mergeFrom(codedInputByteBufferNano);
    }
}
