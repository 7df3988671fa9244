/*
 * Holds one page of an express-center response: an error code and text, a repeated list of
 * MallExpressInfo entries, a next offset and a has-more flag. The four scalar fields carry
 * presence bits in bitField0_, and those bits drive writeTo, computeSerializedSize and mergeFrom.
 * The list has no bit and is written whenever it holds non-null entries. Parsing appends list
 * entries rather than replacing them, so merging two inputs concatenates their lists. clear,
 * setErrTips, the serializers, mergeFrom and both parseFrom helpers first consult the PatchProxy
 * hook and return its result when isSupported is true.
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
 * 获取快递中心
*/
public final class RespOfGetMallExpressCenter extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call below; a call that reports isSupported replaces the
     * method's own body with its result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked init in emptyArray hands other threads a fully built
     * array.
     */
    private static volatile RespOfGetMallExpressCenter[] _emptyArray;
    /**
     * Presence bits: 0x1 is errNo_ (field 1), 0x2 is errTips_ (field 2), 0x4 is nextOffset_ (field
     * 10) and 0x8 is hasMore_ (field 11). expressInfos has no bit.
     */
    private int bitField0_;
    // 错误码
    private int errNo_;
    // 错误说明
    private String errTips_;
    // 物流信息
    public MallExpressInfo[] expressInfos;
    // 表示是否还有更多物流信息 true:有，false：没有
    private boolean hasMore_;
    // 下一次查询偏移量
    private int nextOffset_;

    public static RespOfGetMallExpressCenter[] emptyArray() {
        if (_emptyArray == null) {
            // The second null test inside the lock keeps two threads that both passed the first
            // test from each creating an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMallExpressCenter[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfGetMallExpressCenter() {
        // clear() sets expressInfos to an empty array, so callers can read its length without a
        // null check unless they later assign null themselves.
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
    public RespOfGetMallExpressCenter setErrNo(int value) {
        errNo_ = value;
        // Raising bit 0x1 makes writeTo emit field 1 even for a value of 0.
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
    public RespOfGetMallExpressCenter clearErrNo() {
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
    public RespOfGetMallExpressCenter setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ value }, this, changeQuickRedirect, false, 20053);
        if(proxyResult.isSupported){
            return (RespOfGetMallExpressCenter) proxyResult.result;
        }
        // Rejecting null keeps errTips_ usable by writeString and computeStringSize.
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
    public RespOfGetMallExpressCenter clearErrTips() {
        // Matches the empty string that clear() uses, and drops bit 0x2 so field 2 is no longer
        // written.
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    /**
     * 下一次查询偏移量
     */
    public int getNextOffset() {
        return nextOffset_;
    }

    /**
     * 下一次查询偏移量
     */
    public RespOfGetMallExpressCenter setNextOffset(int value) {
        nextOffset_ = value;
        // Bit 0x4 puts this value on the wire as field 10.
        bitField0_ |= 0x00000004;
        return this;
    }

    /**
     * 下一次查询偏移量
     */
    public boolean hasNextOffset() {
        return (bitField0_ & 0x00000004) != 0;
    }

    /**
     * 下一次查询偏移量
     */
    public RespOfGetMallExpressCenter clearNextOffset() {
        // Drops only bit 0x4 and leaves the other presence bits as they are.
        nextOffset_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    /**
     * 表示是否还有更多物流信息 true:有，false：没有
     */
    public boolean getHasMore() {
        return hasMore_;
    }

    /**
     * 表示是否还有更多物流信息 true:有，false：没有
     */
    public RespOfGetMallExpressCenter setHasMore(boolean value) {
        hasMore_ = value;
        // Even setHasMore(false) raises bit 0x8, so an explicit false is still written as field
        // 11.
        bitField0_ |= 0x00000008;
        return this;
    }

    /**
     * 表示是否还有更多物流信息 true:有，false：没有
     */
    public boolean hasHasMore() {
        return (bitField0_ & 0x00000008) != 0;
    }

    /**
     * 表示是否还有更多物流信息 true:有，false：没有
     */
    public RespOfGetMallExpressCenter clearHasMore() {
        hasMore_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public RespOfGetMallExpressCenter clear() {
        // The constructor calls clear(), so if the hook handles this call, a new instance returns
        // before any field below is reset.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20054);
        if(proxyResult.isSupported){
            return (RespOfGetMallExpressCenter) proxyResult.result;
        }
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        // Uses the shared empty array from MallExpressInfo rather than null. writeTo and
        // computeSerializedSize still accept null because the field is public.
        expressInfos = com.bytedance.edu.campai.model.nano.MallExpressInfo.emptyArray();
        nextOffset_ = 0;
        hasMore_ = false;
        // A cachedSize of -1 marks the serialized size as unknown after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(PatchProxy.proxy(new Object[]{ output }, this, changeQuickRedirect, false, 20051).isSupported){
            return;
        }
        if ((bitField0_ & 0x00000001)!= 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((bitField0_ & 0x00000002)!= 0) {
            output.writeString(2, this.errTips_);
        }
        // List entries are written between fields 2 and 10, one field-3 message per non-null
        // element; for example, [a, null, b] writes two entries. Nulls are skipped in the same way
        // in computeSerializedSize, so the size and the output agree.
        if (this.expressInfos != null && this.expressInfos.length > 0) {
            for (int i = 0; i < this.expressInfos.length; i++) {
                com.bytedance.edu.campai.model.nano.MallExpressInfo element = this.expressInfos[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        // Bit 0x4 is written as field 10 and bit 0x8 as field 11, after the list, keeping
        // field-number order.
        if ((bitField0_ & 0x00000004)!= 0) {
            output.writeInt32(10, this.nextOffset_);
        }
        if ((bitField0_ & 0x00000008)!= 0) {
            output.writeBool(11, this.hasMore_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20052);
        if(proxyResult.isSupported){
            return (int) proxyResult.result;
        }
        // Follows the same tests and order as writeTo. For example, errNo 1 with hasMore true adds
        // 2 bytes for field 1 and 2 bytes for field 11.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001)!= 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((bitField0_ & 0x00000002)!= 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.expressInfos != null && this.expressInfos.length > 0) {
            for (int i = 0; i < this.expressInfos.length; i++) {
                com.bytedance.edu.campai.model.nano.MallExpressInfo element = this.expressInfos[i];
                if (element != null) {
                    // computeMessageSize counts the field-3 tag and the nested message's length
                    // prefix as well as its body.
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if ((bitField0_ & 0x00000004)!= 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.nextOffset_);
        }
        if ((bitField0_ & 0x00000008)!= 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(11, this.hasMore_);
        }
        return size;
    }

    @Override
    public RespOfGetMallExpressCenter mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ input }, this, changeQuickRedirect, false, 20050);
        if(proxyResult.isSupported){
            return (RespOfGetMallExpressCenter) proxyResult.result;
        }
        while (true) {
            // Tag 26 is field 3 length-delimited, 80 is field 10 varint and 88 is field 11 varint,
            // each being fieldNumber << 3 | wireType.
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
                    // Counts the run of consecutive field-3 entries starting with this one, so the
                    // array grows once for the whole run instead of once per entry.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Existing entries are kept. For example, 2 existing entries and a run of 3
                    // give an array of length 5, with the new entries at indexes 2, 3 and 4.
                    int i = this.expressInfos == null ? 0 : this.expressInfos.length;
                    com.bytedance.edu.campai.model.nano.MallExpressInfo[] newArray = new com.bytedance.edu.campai.model.nano.MallExpressInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.expressInfos, 0, newArray, 0, i);
                    }
                    // Each entry except the last is followed by reading its next tag, which the
                    // counted run guarantees is another 26. The last entry's following tag is left
                    // to the outer loop's readTag. In the example, this loop handles i = 2 and 3.
                    for (; i < newArray.length - 1; ++i) {
                        newArray[i] = new com.bytedance.edu.campai.model.nano.MallExpressInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Here i equals newArray.length - 1, the final slot (index 4 in the example).
                    newArray[i] = new com.bytedance.edu.campai.model.nano.MallExpressInfo();
                    input.readMessage(newArray[i]);
                    // The field is assigned only after the whole run is read, so an IOException
                    // midway leaves the previous array in place.
                    this.expressInfos = newArray;
                    break;
                }
                case 80: {
                    this.nextOffset_ = input.readInt32();
                    // Setting bit 0x4 from the wire lets a re-serialized message keep field 10
                    // even if its value is 0.
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 88: {
                    // Bit 0x8 is set so that a parsed false is written back as field 11.
                    this.hasMore_ = input.readBool();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    public static RespOfGetMallExpressCenter parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ data }, null, changeQuickRedirect, true, 20049);
        if(proxyResult.isSupported){
            return (RespOfGetMallExpressCenter) proxyResult.result;
        }
        // Parses the whole byte array into a freshly cleared instance; malformed input throws
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetMallExpressCenter(), data);
    }

    public static RespOfGetMallExpressCenter parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ input }, null, changeQuickRedirect, true, 20055);
        if(proxyResult.isSupported){
            return (RespOfGetMallExpressCenter) proxyResult.result;
        }
        // mergeFrom runs until tag 0 or a group end, so the input should hold only this message.
        return new RespOfGetMallExpressCenter().mergeFrom(input);
    }
}
