/*
 * Holds an exchange-code goods response and converts it to and from the protobuf nano wire format.
 * The response has an error number, error tips and a repeated list of GoodsInfo. The two scalars
 * track their presence in bitField0_ through their set/has/clear methods, and the list counts as
 * present when it is non-empty. writeTo and computeSerializedSize apply the same presence tests.
 * mergeFrom appends each run of goods records to the list already held. The parseFrom methods
 * merge into a freshly cleared instance.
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

public final class RespOfGetExchangeCodeGoods extends MessageNano {
    /**
     * One shared zero-length array, created lazily; volatile so the double-checked lock publishes
     * it to other threads.
     */
    private static volatile RespOfGetExchangeCodeGoods[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_; goodsInfos has no bit.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Field 3, repeated; clear sets it to the shared empty array, and null elements are skipped
     * when writing and sizing.
     */
    public GoodsInfo[] goodsInfos;

    public static RespOfGetExchangeCodeGoods[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetExchangeCodeGoods[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetExchangeCodeGoods setErrNo(int value) {
        this.errNo_ = value;
        // Once the bit is set, field 1 is written even for 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetExchangeCodeGoods clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetExchangeCodeGoods setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19988);
        if (result.isSupported) {
            return (RespOfGetExchangeCodeGoods) result.result;
        } else if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetExchangeCodeGoods clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips_ bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetExchangeCodeGoods() {
        clear();
    }

    public RespOfGetExchangeCodeGoods clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19992);
        if (result.isSupported) {
            return (RespOfGetExchangeCodeGoods) result.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The shared empty array, not null, so the list is absent but still safe to iterate.
        this.goodsInfos = GoodsInfo.emptyArray();
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = new Object[1];
        objArr[0] = output;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19987).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        GoodsInfo[] goodsInfoArr = this.goodsInfos;
        // Each non-null element goes out as its own field-3 record; a null or empty array writes
        // nothing.
        if (goodsInfoArr != null && goodsInfoArr.length > 0) {
            int i = 0;
            while (true) {
                GoodsInfo[] goodsInfoArr2 = this.goodsInfos;
                if (i >= goodsInfoArr2.length) {
                    break;
                }
                GoodsInfo element = goodsInfoArr2[i];
                if (element != null) {
                    output.b(3, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19989);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds one term per field under the same conditions as writeTo, so the two methods must be
        // changed together.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        GoodsInfo[] goodsInfoArr = this.goodsInfos;
        if (goodsInfoArr != null && goodsInfoArr.length > 0) {
            int i = 0;
            while (true) {
                GoodsInfo[] goodsInfoArr2 = this.goodsInfos;
                if (i >= goodsInfoArr2.length) {
                    break;
                }
                GoodsInfo element = goodsInfoArr2[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(3, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfGetExchangeCodeGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19991);
        if (result.isSupported) {
            return (RespOfGetExchangeCodeGoods) result.result;
        }
        while (true) {
            // A tag is field number × 8 + wire type; 0 means the input has ended.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as a varint, 18 is field 2 length-delimited, 26 is field 3
            // length-delimited.
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Counts the field-3 records that follow in a row, starting with this one, so the
                // array is reallocated once per run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = 0;
                int i2 = this.goodsInfos == null ? 0 : this.goodsInfos.length;
                // Existing goods are kept and new ones appended: with 1 held and a run of 2,
                // newArray has 3 slots, the copy fills slot 0, the loop reads slot 1, and the
                // final read fills slot 2.
                GoodsInfo[] newArray = new GoodsInfo[(arrayLength + i2)];
                if (i2 != 0) {
                    System.arraycopy(this.goodsInfos, 0, newArray, 0, i2);
                    i = i2;
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new GoodsInfo();
                    input.readMessage(newArray[i]);
                    // Between elements this makes the same input.a() call as the loop head, but
                    // not after the last element, which leaves that call to the outer loop.
                    input.a();
                    i++;
                }
                newArray[i] = new GoodsInfo();
                input.readMessage(newArray[i]);
                this.goodsInfos = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfGetExchangeCodeGoods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19990);
        if (result.isSupported) {
            return (RespOfGetExchangeCodeGoods) result.result;
        }
        return MessageNano.mergeFrom(new RespOfGetExchangeCodeGoods(), data);
    }

    /**
     * Reads into a new cleared instance until the stream ends or parseUnknownField refuses a tag.
     */
    public static RespOfGetExchangeCodeGoods parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19986);
        if (result.isSupported) {
            return (RespOfGetExchangeCodeGoods) result.result;
        }
        return new RespOfGetExchangeCodeGoods().mergeFrom(input);
    }
}
