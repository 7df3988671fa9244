/*
 * Holds a response with an error number, an error text and a toast string, and converts it to and
 * from the protocol buffer wire format through the nano runtime. Setters store a value and raise a
 * bit in bitField0_. writeTo and computeSerializedSize test the same bits, so they write or count
 * only the fields marked present, and mergeFrom raises the bit for each field it decodes. Several
 * methods first call PatchProxy.proxy, and when its result reports isSupported they return that
 * result instead of running their own body.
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

public final class RespOfSaveUserDeliveryInfo extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so that the unlocked null
     * check sees a fully published array.
     */
    private static volatile RespOfSaveUserDeliveryInfo[] _emptyArray;

    private int errNo ;
    private String errTips ;
    private String toast ;
    /**
     * Presence bits: 0x1 for errNo, 0x2 for errTips and 0x4 for toast; a field counts as present
     * only while its bit is set, whatever its value.
     */
    private int bitField0_;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating their own array, so every caller gets one shared instance.
     */
    public static RespOfSaveUserDeliveryInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSaveUserDeliveryInfo[0];
                }
            }
        }
        return _emptyArray;
    }
    public int getErrNo() {
        return errNo;
    }
    public RespOfSaveUserDeliveryInfo setErrNo(int value) {
        errNo = value;
        // The bit is set even for 0, so setErrNo(0) still gets field 1 written, unlike a field
        // that was never set.
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public  RespOfSaveUserDeliveryInfo clearErrNo() {
        errNo = 0;
        // Dropping the bit, not just zeroing the value, keeps field 1 out of both writeTo and
        // computeSerializedSize.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips;
    }
    public RespOfSaveUserDeliveryInfo setErrTips(String value) {
        // When the proxy result reports isSupported, that result is returned, and the null check
        // and assignment below never run.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20437);
        if (patchProxyResult.isSupported) {
            return (RespOfSaveUserDeliveryInfo) patchProxyResult.result;
        }
        // Null is refused, so a present errTips is always a real string; clear and clearErrTips
        // use the empty string instead.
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
    public  RespOfSaveUserDeliveryInfo clearErrTips() {
        errTips = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public String getToast() {
        return toast;
    }
    public RespOfSaveUserDeliveryInfo setToast(String value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20442);
        if (patchProxyResult.isSupported) {
            return (RespOfSaveUserDeliveryInfo) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        toast = value;
        bitField0_ |= 0x00000004;
        return this;
    }
    public boolean hasToast() {
        return (bitField0_ & 0x00000004) != 0;
    }
    public  RespOfSaveUserDeliveryInfo clearToast() {
        toast = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public RespOfSaveUserDeliveryInfo() {
        // Every field starts from clear, so the strings begin empty and no presence bit is set.
        clear();
    }
    public  RespOfSaveUserDeliveryInfo clear() {
        bitField0_ = 0;
        errNo = 0;
        errTips = "";
        toast = "";
        // -1 marks the cached serialized size as not yet computed, so a later size lookup works it
        // out again for the reset contents.
        cachedSize = -1;
        return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20438).isSupported) {
            return;
        }
        // Each field goes out only when its presence bit is set, in field-number order 1, 2, 3,
        // followed by super.writeTo.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(3, toast);
        }
        super.writeTo(output);
    }
    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20439);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Starts from the superclass size and adds one term per present field under the same bit
        // tests as writeTo, so the size matches what is written; a field added to one method needs
        // the same branch in the other.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .g(1, errNo);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, errTips);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, toast);
        }
        return size;
    }
    @Override
    public RespOfSaveUserDeliveryInfo mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20441);
        if (patchProxyResult.isSupported) {
            return (RespOfSaveUserDeliveryInfo) patchProxyResult.result;
        }
        // Loops until the tag is 0 or parseUnknownField returns false. Each case tag is the field
        // number shifted left three bits plus the wire type, e.g. 18 = (2 << 3) | 2 for the
        // length-delimited errTips.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:

                    return this;
                case 8: {
                    errNo = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    errTips = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    toast = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                default: {
                    // Any other non-zero tag goes to parseUnknownField; a false result ends
                    // parsing and returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RespOfSaveUserDeliveryInfo parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20443);
        if (patchProxyResult.isSupported) {
            return (RespOfSaveUserDeliveryInfo) patchProxyResult.result;
        }
        // Decodes into a fresh instance, so all fields start cleared before the bytes are merged
        // in.
        return MessageNano
                .mergeFrom(new RespOfSaveUserDeliveryInfo(), data);
    }
    public static RespOfSaveUserDeliveryInfo parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20440);
        if (patchProxyResult.isSupported) {
            return (RespOfSaveUserDeliveryInfo) patchProxyResult.result;
        }
        // Reads from a stream the caller has already positioned and stops wherever mergeFrom
        // returns.
        return new RespOfSaveUserDeliveryInfo()
                .mergeFrom(input);
    }
}
