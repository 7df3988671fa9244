/*
 * Holds a response with just an error number and an error text, and converts it to and from the
 * protocol buffer wire format via the nano runtime. setErrNo, setErrTips and mergeFrom raise bits
 * in bitField0_. writeTo and computeSerializedSize emit or count a field only while its bit is
 * set, so both methods must keep the same tests. Methods that begin with PatchProxy.proxy return
 * the proxy's result whenever it reports isSupported and skip their own body.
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

public final class RespOfSaveUserMaterialInfo extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created at most once, on the first call to emptyArray; volatile lets the unlocked null check
     * see the published array.
     */
    private static volatile RespOfSaveUserMaterialInfo[] _emptyArray;

    private int errNo ;
    private String errTips ;
    /**
     * Bit 0x1 marks errNo present and 0x2 marks errTips present; no other bit is set in this
     * class.
     */
    private int bitField0_;

    /**
     * Uses double-checked locking on the nano runtime's shared lock, so every caller receives the
     * same zero-length instance.
     */
    public static RespOfSaveUserMaterialInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSaveUserMaterialInfo[0];
                }
            }
        }
        return _emptyArray;
    }
    public int getErrNo() {
        return errNo;
    }
    public RespOfSaveUserMaterialInfo setErrNo(int value) {
        errNo = value;
        // The bit records presence apart from the value, since 0 is both the default and a value
        // that can be sent.
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public  RespOfSaveUserMaterialInfo clearErrNo() {
        errNo = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips;
    }
    public RespOfSaveUserMaterialInfo setErrTips(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20448);
        if (patchProxyResult.isSupported) {
            return (RespOfSaveUserMaterialInfo) patchProxyResult.result;
        }
        // Null is refused, so a present errTips is always a real string; clearing uses the empty
        // string instead.
        if (value == null) {
            throw new NullPointerException();
        }
        errTips = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public  RespOfSaveUserMaterialInfo clearErrTips() {
        errTips = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public RespOfSaveUserMaterialInfo() {
        // The constructor defers to clear, so a new instance and a reused one start from the same
        // empty state.
        clear();
    }
    public  RespOfSaveUserMaterialInfo clear() {
        bitField0_ = 0;
        errNo = 0;
        errTips = "";
        // Resets the cached size to -1 so that it is recomputed for the cleared contents.
        cachedSize = -1;
        return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20444).isSupported) {
            return;
        }
        // Field 1 is sent only when its bit is set; a message fresh from clear writes none of its
        // own fields.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips);
        }
        super.writeTo(output);
    }
    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20445);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Adds each field's size under the same bit tests as writeTo, so a message with only
        // errTips present counts just the field 2 entry.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .g(1, errNo);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, errTips);
        }
        return size;
    }
    @Override
    public RespOfSaveUserMaterialInfo mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20447);
        if (patchProxyResult.isSupported) {
            return (RespOfSaveUserMaterialInfo) patchProxyResult.result;
        }
        // Reading repeats until tag 0, or until parseUnknownField declines an unknown tag. A field
        // seen twice keeps its last value, because each case overwrites it.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:

                    return this;
                case 8: {
                    // Tag 8 is field 1 with wire type 0, that is (1 << 3) | 0.
                    errNo = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    // Tag 18 is field 2 with wire type 2, that is (2 << 3) | 2, and it marks
                    // errTips present.
                    errTips = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RespOfSaveUserMaterialInfo parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20449);
        if (patchProxyResult.isSupported) {
            return (RespOfSaveUserMaterialInfo) patchProxyResult.result;
        }
        // Uses a fresh instance, so nothing from an earlier parse carries into the result.
        return MessageNano
                .mergeFrom(new RespOfSaveUserMaterialInfo(), data);
    }
    public static RespOfSaveUserMaterialInfo parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20446);
        if (patchProxyResult.isSupported) {
            return (RespOfSaveUserMaterialInfo) patchProxyResult.result;
        }
        // Parses from the given stream into a new instance and stops wherever mergeFrom returns.
        return new RespOfSaveUserMaterialInfo()
                .mergeFrom(input);
    }
}
