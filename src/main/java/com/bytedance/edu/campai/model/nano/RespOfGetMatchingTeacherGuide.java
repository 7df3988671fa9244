/*
 * Carries a matching-guide response: an error code and text as bit-tracked scalars, plus one
 * nested MatchingTeacherGuide message. The nested message counts as present when it is non-null,
 * not through a bit. writeTo and computeSerializedSize emit fields 1 and 2 only when their bits
 * are set, and field 3 whenever the nested message exists; mergeFrom reads all three back by tag.
 * The parseFrom helpers run mergeFrom on a fresh cleared instance. setErrTips, the serializers and
 * the parsers go through the PatchProxy hook first and return its result when isSupported is true.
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
 * 获取匹配引导信息
*/
public final class RespOfGetMatchingTeacherGuide extends MessageNano {
    /**
     * Read by each PatchProxy.proxy call below; a call that reports isSupported supplies the
     * method's result in place of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile RespOfGetMatchingTeacherGuide[] _emptyArray;
    /**
     * Only two bits are used: 0x1 for errNo_ and 0x2 for errTips_. matchingTeacherGuide has no
     * bit.
     */
    private int bitField0_;
    // 错误码
    private int errNo_;
    // 错误说明
    private String errTips_;
    // 匹配引导信息
    public MatchingTeacherGuide matchingTeacherGuide;

    public static RespOfGetMatchingTeacherGuide[] emptyArray() {
        // The unlocked check avoids the lock after first use, and the locked re-check stops racing
        // threads from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMatchingTeacherGuide[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetMatchingTeacherGuide() {
        // Begins from cleared values, which leaves matchingTeacherGuide null and therefore absent
        // from the output.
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
    public RespOfGetMatchingTeacherGuide setErrNo(int value) {
        errNo_ = value;
        // Raising bit 0x1 means setErrNo(0) still writes field 1.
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
    public RespOfGetMatchingTeacherGuide clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * 错误说明
     */
    public String getErrTips() {
        return errTips_;
    }

    /**
     * 错误说明
     */
    public RespOfGetMatchingTeacherGuide setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ value }, this, changeQuickRedirect, false, 20059);
        if(proxyResult.isSupported){
            return (RespOfGetMatchingTeacherGuide) proxyResult.result;
        }
        // A null value is rejected, so errTips_ stays non-null for the string encoders.
        if (value == null) {
            throw new NullPointerException();
        }
        errTips_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * 错误说明
     */
    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * 错误说明
     */
    public RespOfGetMatchingTeacherGuide clearErrTips() {
        // Drops bit 0x2, so writeTo stops emitting field 2 while the value reads as an empty
        // string.
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public RespOfGetMatchingTeacherGuide clear() {
        // Unlike the scalars, the nested message is cleared by setting it to null, because its
        // presence is judged by null rather than by a bit.
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        matchingTeacherGuide = null;
        // A cachedSize of -1 forces the serialized size to be recomputed after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(PatchProxy.proxy(new Object[]{ output }, this, changeQuickRedirect, false, 20056).isSupported){
            return;
        }
        if ((bitField0_ & 0x00000001)!= 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((bitField0_ & 0x00000002)!= 0) {
            output.writeString(2, this.errTips_);
        }
        // A non-null nested message is written as field 3 even if all of its own fields are unset.
        if (this.matchingTeacherGuide != null) {
            output.writeMessage(3, this.matchingTeacherGuide);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20057);
        if(proxyResult.isSupported){
            return (int) proxyResult.result;
        }
        // Mirrors writeTo. For example, errNo 5 plus errTips "ok" adds 2 bytes for field 1 and 4
        // bytes for field 2 (tag, length 2, two bytes), giving 6 before field 3.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001)!= 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((bitField0_ & 0x00000002)!= 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        // computeMessageSize includes the field-3 tag and the length prefix along with the nested
        // body.
        if (this.matchingTeacherGuide != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.matchingTeacherGuide);
        }
        return size;
    }

    @Override
    public RespOfGetMatchingTeacherGuide mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ input }, this, changeQuickRedirect, false, 20060);
        if(proxyResult.isSupported){
            return (RespOfGetMatchingTeacherGuide) proxyResult.result;
        }
        while (true) {
            // Tag 8 is field 1 varint, 18 is field 2 length-delimited and 26 is field 3
            // length-delimited, each being fieldNumber << 3 | wireType; 0 ends the input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    this.errNo_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    this.errTips_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    // An existing nested instance is reused, so a second field-3 entry merges into
                    // the first instead of replacing it. No bit is raised because presence is the
                    // null test.
                    if (this.matchingTeacherGuide == null) {
                        this.matchingTeacherGuide = new MatchingTeacherGuide();
                    }
                    input.readMessage(this.matchingTeacherGuide);
                    break;
                }
            }
        }
    }

    public static RespOfGetMatchingTeacherGuide parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ data }, null, changeQuickRedirect, true, 20061);
        if(proxyResult.isSupported){
            return (RespOfGetMatchingTeacherGuide) proxyResult.result;
        }
        // Parses the whole byte array into a cleared instance, throwing
        // InvalidProtocolBufferNanoException on malformed bytes.
        return MessageNano.mergeFrom(new RespOfGetMatchingTeacherGuide(), data);
    }

    public static RespOfGetMatchingTeacherGuide parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ input }, null, changeQuickRedirect, true, 20058);
        if(proxyResult.isSupported){
            return (RespOfGetMatchingTeacherGuide) proxyResult.result;
        }
        // Consumes fields until tag 0 or a group end, so any trailing bytes in the input are
        // merged in too.
        return new RespOfGetMatchingTeacherGuide().mergeFrom(input);
    }
}
