/*
 * Holds one location-lookup response as a protobuf nano message with an error code, an error text
 * and a location string, each tracked by a presence bit in bitField0_. Setters store a value and
 * raise its bit, and clearers reset the value and drop the bit. writeTo, computeSerializedSize and
 * mergeFrom all key on those same bits, so only set fields go on the wire. The two parseFrom
 * helpers build a fresh instance, whose constructor runs clear(), and then merge the input into
 * it. The string setters, the serializers and the parsers first ask the Robust PatchProxy hook and
 * return its result instead of running their own body when isSupported is true.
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

/**
 * 获取定位地址
*/
public final class RespOfGetLocationData extends MessageNano {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns that call's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that a thread which sees the array as non-null also sees it fully built by the
     * lazy init in emptyArray.
     */
    private static volatile RespOfGetLocationData[] _emptyArray;
    /**
     * Presence bits: 0x1 is errNo_, 0x2 is errTips_ and 0x4 is locationData_. A set bit makes
     * writeTo emit the field even when it holds its default, so setErrNo(0) still writes field 1.
     */
    private int bitField0_;
    // 错误码
    private int errNo_;
    // 错误码说明
    private String errTips_;
    // 定位地址
    private String locationData_;

    public static RespOfGetLocationData[] emptyArray() {
        // The unlocked test skips the lock once the array exists, and the second test inside the
        // lock stops two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetLocationData[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetLocationData() {
        // Every instance starts from the cleared state, with no bits set, zero numbers and empty
        // strings, so the getters never return null before a setter runs.
        clear();
    }

    /**
     * 错误码
     */
    public int getErrNo() {
        return errNo_;
    }

    /**
     * 错误码
     */
    public RespOfGetLocationData setErrNo(int value) {
        errNo_ = value;
        // Raising bit 0x1 makes hasErrNo true and makes writeTo emit field 1.
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * 错误码
     */
    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * 错误码
     */
    public RespOfGetLocationData clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * 错误码说明
     */
    public String getErrTips() {
        return errTips_;
    }

    /**
     * 错误码说明
     */
    public RespOfGetLocationData setErrTips(String value) {
        // If the hook handles the call, its result is returned and the null check and assignment
        // below do not run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ value }, this, changeQuickRedirect, false, 20042);
        if(proxyResult.isSupported){
            return (RespOfGetLocationData) proxyResult.result;
        }
        // Rejecting null keeps errTips_ non-null for writeString and computeStringSize.
        if (value == null) {
            throw new NullPointerException();
        }
        errTips_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * 错误码说明
     */
    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * 错误码说明
     */
    public RespOfGetLocationData clearErrTips() {
        // Resets the value to the same empty string that clear() uses, and drops bit 0x2 so that
        // field 2 is no longer written.
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * 定位地址
     */
    public String getLocationData() {
        return locationData_;
    }

    /**
     * 定位地址
     */
    public RespOfGetLocationData setLocationData(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ value }, this, changeQuickRedirect, false, 20047);
        if(proxyResult.isSupported){
            return (RespOfGetLocationData) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        locationData_ = value;
        // Bit 0x4 maps to wire field 10 in writeTo, not to field 3.
        bitField0_ |= 0x00000004;
        return this;
    }

    /**
     * 定位地址
     */
    public boolean hasLocationData() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * 定位地址
     */
    public RespOfGetLocationData clearLocationData() {
        locationData_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public RespOfGetLocationData clear() {
        // Zeroing the whole mask drops every presence bit at once. Setting cachedSize to -1 marks
        // the serialized size as unknown so that a size cached before the clear is not reused.
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        locationData_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(PatchProxy.proxy(new Object[]{ output }, this, changeQuickRedirect, false, 20043).isSupported){
            return;
        }
        // Fields are written in field-number order 1, 2, 10, each only when its bit is set.
        // computeSerializedSize must apply the same tests or the two would disagree.
        if ((bitField0_ & 0x00000001)!= 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((bitField0_ & 0x00000002)!= 0) {
            output.writeString(2, this.errTips_);
        }
        if ((bitField0_ & 0x00000004)!= 0) {
            output.writeString(10, this.locationData_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20045);
        if(proxyResult.isSupported){
            return (int) proxyResult.result;
        }
        // For example, errNo 5 and errTips "abc" add 2 bytes (one tag byte and a one-byte varint)
        // plus 5 bytes (tag, length 3, three bytes), giving 7 on top of what super reports.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001)!= 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((bitField0_ & 0x00000002)!= 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((bitField0_ & 0x00000004)!= 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.locationData_);
        }
        return size;
    }

    @Override
    public RespOfGetLocationData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ input }, this, changeQuickRedirect, false, 20046);
        if(proxyResult.isSupported){
            return (RespOfGetLocationData) proxyResult.result;
        }
        while (true) {
            // Each tag is fieldNumber << 3 | wireType: 8 is field 1 varint, 18 is field 2
            // length-delimited and 82 is field 10 length-delimited. A tag of 0 means the input is
            // exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped. parseUnknownField returns false on a group-end
                    // tag, which ends this message's parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.errNo_ = input.readInt32();
                    // Parsed fields get their presence bit just as a setter would give it, so
                    // re-serializing keeps them. A repeated occurrence overwrites the earlier one,
                    // so the last value wins.
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    this.errTips_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 82: {
                    this.locationData_ = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
            }
        }
    }

    public static RespOfGetLocationData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ data }, null, changeQuickRedirect, true, 20044);
        if(proxyResult.isSupported){
            return (RespOfGetLocationData) proxyResult.result;
        }
        // Parses the whole array into a cleared instance; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetLocationData(), data);
    }

    public static RespOfGetLocationData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ input }, null, changeQuickRedirect, true, 20048);
        if(proxyResult.isSupported){
            return (RespOfGetLocationData) proxyResult.result;
        }
        // Reads fields until tag 0 or a group end, so any bytes that follow in the same input are
        // parsed into this message too.
        return new RespOfGetLocationData().mergeFrom(input);
    }
}
