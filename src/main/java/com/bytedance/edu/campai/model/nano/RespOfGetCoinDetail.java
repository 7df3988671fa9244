/*
 * Holds a coin-detail response and converts it to and from the protobuf nano wire format. The
 * response has an error number, error tips, a list of CoinDetail entries, a next offset and a
 * more-results flag. Each scalar field has a set/has/clear group that keeps one bit of bitField0_
 * in step with the value. writeTo and computeSerializedSize emit a scalar only when its bit is
 * set, so a scalar set to its default is still sent. mergeFrom reads tags until the input ends,
 * setting the same bits, and both parseFrom methods merge into a freshly cleared instance.
 * setErrTips, clear, the serialization methods and parseFrom first call PatchProxy, and when it
 * reports the call as supported they return its result instead of running their own body.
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

public final class RespOfGetCoinDetail extends MessageNano {
    /**
     * One shared zero-length array, created on first use; volatile so the double-checked lock in
     * emptyArray publishes it to other threads.
     */
    private static volatile RespOfGetCoinDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for nextOffset_, 8 for hasMore_. details has
     * no bit; an empty array counts as absent.
     */
    private int bitField0_;
    /**
     * Field 3, repeated; clear sets it to the shared empty array, and null elements are skipped
     * when writing and sizing.
     */
    public CoinDetail[] details;
    private int errNo_;
    private String errTips_;
    private boolean hasMore_;
    private int nextOffset_;

    /**
     * Returns the same array on every call; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static RespOfGetCoinDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetCoinDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetCoinDetail setErrNo(int value) {
        this.errNo_ = value;
        // Once the bit is set, writeTo emits field 1 even when value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetCoinDetail clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only the errNo_ bit is cleared and the other presence
        // bits stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetCoinDetail setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19977);
        if (result.isSupported) {
            return (RespOfGetCoinDetail) result.result;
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

    public RespOfGetCoinDetail clearErrTips() {
        // Resets to the empty string, not null, so getErrTips returns a usable value after a
        // clear.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getNextOffset() {
        return this.nextOffset_;
    }

    public RespOfGetCoinDetail setNextOffset(int value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGetCoinDetail clearNextOffset() {
        this.nextOffset_ = 0;
        // -5 is ~4, so only the nextOffset_ bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public RespOfGetCoinDetail setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfGetCoinDetail clearHasMore() {
        this.hasMore_ = false;
        // -9 is ~8, so only the hasMore_ bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfGetCoinDetail() {
        // Starts from the cleared state: every presence bit is 0 and details is the shared empty
        // array.
        clear();
    }

    public RespOfGetCoinDetail clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19973);
        if (result.isSupported) {
            return (RespOfGetCoinDetail) result.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.details = CoinDetail.emptyArray();
        this.nextOffset_ = 0;
        this.hasMore_ = false;
        // -1 marks the cached serialized size as not yet computed, so a stale size is not reused
        // after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = new Object[1];
        objArr[0] = output;
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19976).isSupported) {
            return;
        }
        // Fields go out in field-number order, 1 to 5, each guarded by the same test
        // computeSerializedSize uses.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Each non-null element is written as its own field-3 record; a null or empty array writes
        // nothing.
        if (this.details != null && this.details.length > 0) {
            int i = 0;
            while (true) {
                CoinDetail[] coinDetailArr = this.details;
                if (i >= coinDetailArr.length) {
                    break;
                }
                CoinDetail element = coinDetailArr[i];
                if (element != null) {
                    output.b(3, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(4, this.nextOffset_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(5, this.hasMore_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19978);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the base class's size and adds one term per field under the same conditions
        // as writeTo, so the two methods must be changed together.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.details != null && this.details.length > 0) {
            int i = 0;
            while (true) {
                CoinDetail[] coinDetailArr = this.details;
                if (i >= coinDetailArr.length) {
                    break;
                }
                CoinDetail element = coinDetailArr[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(3, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.nextOffset_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeBoolSize(5, this.hasMore_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfGetCoinDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19974);
        if (result.isSupported) {
            return (RespOfGetCoinDetail) result.result;
        }
        while (true) {
            // A tag is field number × 8 + wire type; 0 means the input has ended.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 as a varint, 18 is field 2 length-delimited, 26 is field 3, 32 is field
            // 4 and 40 is field 5.
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Counts the field-3 records that follow in a row, starting with this one, so the
                // array grows once per run rather than once per element.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = 0;
                int i2 = this.details == null ? 0 : this.details.length;
                // New records are appended after existing ones: with 2 details held and a run of
                // 3, newArray has 5 slots, the copy fills 0 and 1, the loop reads slots 2 and 3,
                // and the final read fills slot 4.
                CoinDetail[] newArray = new CoinDetail[(arrayLength + i2)];
                if (i2 != 0) {
                    System.arraycopy(this.details, 0, newArray, 0, i2);
                    i = i2;
                }
                while (i < newArray.length - 1) {
                    newArray[i] = new CoinDetail();
                    input.readMessage(newArray[i]);
                    // Between elements this makes the same input.a() call as the loop head, but
                    // not after the last element, which leaves that call to the outer loop.
                    input.a();
                    i++;
                }
                newArray[i] = new CoinDetail();
                input.readMessage(newArray[i]);
                this.details = newArray;
            } else if (tag == 32) {
                this.nextOffset_ = input.g();
                this.bitField0_ |= 4;
            } else if (tag == 40) {
                this.hasMore_ = input.j();
                this.bitField0_ |= 8;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfGetCoinDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19979);
        if (result.isSupported) {
            return (RespOfGetCoinDetail) result.result;
        }
        return MessageNano.mergeFrom(new RespOfGetCoinDetail(), data);
    }

    /**
     * Reads into a new cleared instance until the stream ends or parseUnknownField refuses a tag.
     */
    public static RespOfGetCoinDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19975);
        if (result.isSupported) {
            return (RespOfGetCoinDetail) result.result;
        }
        return new RespOfGetCoinDetail().mergeFrom(input);
    }
}
