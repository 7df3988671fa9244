/*
 * Holds the response to an order-info request as a protobuf nano message: an error number and tip
 * text, an order, and a list of next-step codes. errNo and errTips track presence in bitField0_,
 * order is present when non-null, and nextStep is written only when it has elements. mergeFrom
 * accepts nextStep either as one value per tag or in packed form, and appends what it reads to
 * what is already held, so repeated occurrences accumulate. computeSerializedSize must agree with
 * writeTo field by field. parseFrom wraps mergeFrom on a fresh instance, and PatchProxy may take
 * over several methods when it reports isSupported.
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

public final class RespOfGetOrderInfo extends MessageNano {
    private static volatile RespOfGetOrderInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo, 2 errTips.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public OrderInfo order;
    /**
     * Next-step codes in arrival order. Duplicates are kept, and codes other than 0, 1 and 101 are
     * dropped while parsing.
     */
    public int[] nextStep;

    public static RespOfGetOrderInfo[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock ensures only one array is ever created and
            // shared.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetOrderInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetOrderInfo setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetOrderInfo clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo bit is cleared; for example, 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetOrderInfo setErrTips(String value) {
        // When PatchProxy reports isSupported, its result is returned and neither the null check
        // nor the assignment runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20097);
        if (result.isSupported) {
            return (RespOfGetOrderInfo) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetOrderInfo clearErrTips() {
        // Reset to the empty string rather than null, so getErrTips keeps returning a string.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetOrderInfo() {
        this.clear();
    }

    public RespOfGetOrderInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.order = null;
        // nextStep is reset to WireFormatNano.a, not null; the null checks in writeTo and
        // computeSerializedSize still cover a caller assigning null.
        this.nextStep = WireFormatNano.a;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20096).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }

            if (this.order != null) {
                output.b(3, this.order);
            }

            // Each element is written on its own under field number 4, matching the per-element
            // tag byte counted in computeSerializedSize; an empty or null array writes nothing.
            if (this.nextStep != null && this.nextStep.length > 0) {
                for(int i = 0; i < this.nextStep.length; ++i) {
                    output.a(4, this.nextStep[i]);
                }
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20098);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            if (this.order != null) {
                size += CodedOutputByteBufferNano.d(3, this.order);
            }

            // The size is the sum of the element sizes plus one tag byte per element, since tag 32
            // fits in a single byte; for example, three elements add dataSize + 3.
            if (this.nextStep != null && this.nextStep.length > 0) {
                int dataSize = 0;

                for(int i = 0; i < this.nextStep.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.g(this.nextStep[i]);
                }

                size += dataSize;
                size += 1 * this.nextStep.length;
            }

            return size;
        }
    }

    @Override
    public RespOfGetOrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20099);
        if (result.isSupported) {
            return (RespOfGetOrderInfo) result.result;
        } else {
            while(true) {
                // 8 and 18 are fields 1 and 2, and 26 is field 3 as a nested message. Field 4
                // arrives either as 32, one varint per tag, or as 34, a packed length-delimited
                // block.
                int tag = input.a();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unknown tags go to WireFormatNano.a; a false result ends parsing with
                        // the fields read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                        break;
                    case 8:
                        this.errNo_ = input.g();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        // An existing order is merged into rather than replaced, so repeated
                        // occurrences combine.
                        if (this.order == null) {
                            this.order = new OrderInfo();
                        }

                        input.a(this.order);
                        break;
                    case 32: {
                        // arrayLength from WireFormatNano.b sets how many tag-32 values this case
                        // takes in one pass. For each value after the first, input.a(), the same
                        // call that reads tags at the loop head, consumes the repeated tag before
                        // the value.
                        int arrayLength = WireFormatNano.b(input, 32);
                        int[] tmpArray = new int[arrayLength];
                        int count = 0;

                        for(int i = 0; i < arrayLength; ++i) {
                            if (i != 0) {
                                input.a();
                            }

                            int val = input.g();
                            // Only the known values 0, 1 and 101 are kept.
                            switch (val) {
                                case 0:
                                case 1:
                                case 101:
                                    tmpArray[count++] = val;
                                default:
                            }
                        }

                        // Nothing changes when no known code was read. Otherwise the kept codes
                        // are appended after the existing ones: with nextStep [1] and incoming 0,
                        // 7, 101, count is 2 and the result is [1, 0, 101].
                        if (count != 0) {
                            int oldLength = this.nextStep == null ? 0 : this.nextStep.length;
                            // tmpArray is adopted directly only when nextStep was empty and every
                            // value was kept, so it has no unused trailing slots.
                            if (oldLength != 0 || count != tmpArray.length) {
                                int[] newArray = new int[oldLength + count];
                                if (oldLength != 0) {
                                    System.arraycopy(this.nextStep, 0, newArray, 0, oldLength);
                                }

                                System.arraycopy(tmpArray, 0, newArray, oldLength, count);
                                this.nextStep = newArray;
                            } else {
                                this.nextStep = tmpArray;
                            }
                        }
                        break;
                    }
                    case 34: {
                        // Packed form: count the known values, then rewind and copy them.
                        int length = input.s();
                        // limit bounds the reads below to the packed block, and it is handed to
                        // input.e at the end whether or not any value was kept.
                        int limit = input.d(length);
                        int arrayLength = 0;

                        // pos marks where the values start, so the copy pass can re-read them
                        // after the counting pass has consumed them.
                        int pos = input.y();
                        while (input.w() > 0) {
                            switch (input.g()) {
                                case 0:
                                case 1:
                                case 101:
                                    ++arrayLength;
                                    break;
                                default:
                                    break;
                            }
                        }

                        // If the block holds no known code, nextStep is left unchanged and nothing
                        // is allocated.
                        if (arrayLength != 0) {
                            input.f(pos);
                            int i = this.nextStep == null ? 0 : this.nextStep.length;
                            // Sized exactly for the old codes plus the kept ones, so i ends at
                            // tmpArray.length; for example, old [0] with packed 1, 9, 101 gives
                            // [0, 1, 101].
                            int[] tmpArray = new int[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(this.nextStep, 0, tmpArray, 0, i);
                            }

                            while(input.w() > 0) {
                                int val = input.g();
                                switch (val) {
                                    case 0:
                                    case 1:
                                    case 101:
                                        tmpArray[i++] = val;
                                    default:
                                }
                            }

                            this.nextStep = tmpArray;
                        }

                        input.e(limit);
                        break;
                    }
                }
            }
        }
    }

    public static RespOfGetOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20095);
        if (result.isSupported) {
            return (RespOfGetOrderInfo) result.result;
        }
        // Parses into a new instance, so no earlier codes are appended to.
        return (RespOfGetOrderInfo)MessageNano.mergeFrom(new RespOfGetOrderInfo(), data);
    }

    public static RespOfGetOrderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20100);
        if (result.isSupported) {
            return (RespOfGetOrderInfo) result.result;
        }
        // Same as the byte-array overload, reading from an existing input instead.
        return (RespOfGetOrderInfo)(new RespOfGetOrderInfo()).mergeFrom(input);
    }
}
