/*
 * A protobuf nano message with an int errNo_ (field 1), a String errTips_ (field 2), a repeated
 * int nextStep (field 3) and a long orderId_ (field 4). The scalar fields track presence in
 * bitField0_ bits 1, 2 and 4. nextStep has no bit and is written whenever it is non-empty. When
 * parsing, field 3 is accepted in both its per-element form (tag 24) and its packed form (tag 26).
 * Both forms keep only the values 0, 1 and 101 and append them after any values already held. The
 * setErrTips, serialization and parsing methods return PatchProxy's result whenever it reports
 * isSupported.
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

public final class RespOfConfirmExchange extends MessageNano {
    private static volatile RespOfConfirmExchange[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 错误码
     */
    private int errNo_;

    /**
     * 错误提示
     */
    private String errTips_;

    /**
     * 下一步操作
     */
    public int[] nextStep;

    /**
     * 订单id
     */
    private long orderId_;

    /**
     * Bits: 1 errNo_, 2 errTips_, 4 orderId_; nextStep's presence is its length.
     */
    private int bitField0_;

    public static RespOfConfirmExchange[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfConfirmExchange[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfConfirmExchange setErrNo(int errNo_) {
        this.errNo_ = errNo_;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfConfirmExchange clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfConfirmExchange setErrTips(String errTips_) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 19922);
        if (result.isSupported) {
            return (RespOfConfirmExchange) result.result;
        }
        if (errTips_ == null) {
            throw new NullPointerException();
        }
        this.errTips_ = errTips_;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    public RespOfConfirmExchange clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    public long getOrderId() {
        return orderId_;
    }

    /**
     * Sets bit 4, so even 0L is written as field 4 afterwards.
     */
    public RespOfConfirmExchange setOrderId(long orderId_) {
        this.orderId_ = orderId_;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasOrderId() {
        return (bitField0_ & 4) != 0;
    }

    public RespOfConfirmExchange clearOrderId() {
        orderId_ = 0L;
        bitField0_ = (bitField0_ & ~4);
        return this;
    }

    public RespOfConfirmExchange() {
        clear();
    }

    public RespOfConfirmExchange clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        // nextStep has no presence bit, so resetting it here is what keeps a cleared message from
        // writing field 3.
        nextStep = WireFormatNano.a;
        orderId_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19917).isSupported) {
            return;
        }
        if ((bitField0_ & 1) != 0) {
            output.a(1, errNo_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, errTips_);
        }
        // The field is public, so null is tolerated here as well as an empty array; each element
        // is written by its own call under field number 3.
        if (nextStep != null && nextStep.length > 0) {
            for (int i = 0; i < nextStep.length; i++) {
                output.a(3, nextStep[i]);
            }
        }
        if ((bitField0_ & 4) != 0) {
            output.b(4, orderId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19918);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, errNo_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, errTips_);
        }
        // This branch must stay in step with the per-element writing in writeTo, or the computed
        // size will not match the bytes written.
        if (nextStep != null && nextStep.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < nextStep.length; i++) {
                dataSize += CodedOutputByteBufferNano.g(nextStep[i]);
            }
            size += dataSize;
            // Tag 24 fits in one varint byte (24 < 128), so each element costs one tag byte on top
            // of dataSize; for example, {0, 1, 101} adds 3 tag bytes.
            size += 1 * nextStep.length;
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(4, orderId_);
        }
        return size;
    }

    @Override
    public RespOfConfirmExchange mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19921);
        if (result.isSupported) {
            return (RespOfConfirmExchange) result.result;
        }
        // Scalar tags overwrite their field, while both tags for field 3 append to nextStep
        // instead of replacing it.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8: {
                    errNo_ = input.g();
                    bitField0_ |= 1;
                    break;
                }
                case 18: {
                    errTips_ = input.k();
                    bitField0_ |= 2;
                    break;
                }
                // 24 is field 3 with wire type 0 (3 << 3 | 0).
                case 24: {
                    // unpacked repeated values; only the known values 0, 1 and 101 are kept
                    int arrayLength = WireFormatNano.b(input, 24);
                    int i = 0;
                    int[] validValues = new int[arrayLength];
                    int validCount = 0;
                    while (i < arrayLength) {
                        // The outer loop already made this call for the first element; each later
                        // element repeats it before its value is read.
                        if (i != 0) {
                            input.a();
                        }
                        int value = input.g();
                        switch (value) {
                            case 0:
                            case 1:
                            case 101: {
                                validValues[validCount++] = value;
                                break;
                            }
                        }
                        i++;
                    }
                    // With no accepted value, nextStep is left exactly as it was.
                    if (validCount != 0) {
                        int oldLength = nextStep == null ? 0 : nextStep.length;
                        // validValues is reused as is only when there is nothing to append to and
                        // no value was dropped, so its length equals its element count.
                        if (oldLength == 0 && validCount == validValues.length) {
                            nextStep = validValues;
                            break;
                        } else {
                            // Example: nextStep {1} and incoming 0, 7, 101 give validValues {0,
                            // 101, 0} with validCount 2, so merged is {1, 0, 101}; the unused slot
                            // is not copied.
                            int[] merged = new int[oldLength + validCount];
                            if (oldLength != 0) {
                                System.arraycopy(nextStep, 0, merged, 0, oldLength);
                            }
                            System.arraycopy(validValues, 0, merged, oldLength, validCount);
                            nextStep = merged;
                        }
                    } else {
                        break;
                    }
                    break;
                }
                // 26 is field 3 with wire type 2 (3 << 3 | 2), the packed form.
                case 26: {
                    // packed repeated values: count the known ones first, then rewind and copy them
                    int length = input.s();
                    int oldLimit = input.d(length);
                    int startPosition = input.y();
                    int validCount = 0;
                    // Values outside 0, 1 and 101 are read past but not counted, so merged gets
                    // exactly validCount new slots.
                    while (input.w() > 0) {
                        switch (input.g()) {
                            case 0:
                            case 1:
                            case 101: {
                                validCount++;
                                break;
                            }
                        }
                    }
                    if (validCount != 0) {
                        input.f(startPosition);
                        int oldLength = nextStep == null ? 0 : nextStep.length;
                        int[] merged = new int[oldLength + validCount];
                        if (oldLength != 0) {
                            System.arraycopy(nextStep, 0, merged, 0, oldLength);
                        }
                        // The filter here must match the counting pass exactly; oldLength doubles
                        // as the write index, and the arrays must line up or merged overflows or
                        // ends in zeros.
                        while (input.w() > 0) {
                            int value = input.g();
                            switch (value) {
                                case 0:
                                case 1:
                                case 101: {
                                    merged[oldLength++] = value;
                                    break;
                                }
                            }
                        }
                        // Example: nextStep {0} and a packed payload of 1, 5, 101 give validCount
                        // 2 and a merged result of {0, 1, 101}.
                        nextStep = merged;
                    }
                    // Runs whether or not any value was accepted, so the input after this field is
                    // read normally.
                    input.e(oldLimit);
                    break;
                }
                // 32 is field 4 as a varint (4 << 3 | 0), read into the long orderId_.
                case 32: {
                    orderId_ = input.f();
                    bitField0_ |= 4;
                    break;
                }
                default: {
                    // A false result ends parsing and keeps everything read so far, including
                    // values appended to nextStep.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RespOfConfirmExchange parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // The proxy receives null as the instance because the method is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19919);
        if (result.isSupported) {
            return (RespOfConfirmExchange) result.result;
        }
        return MessageNano.mergeFrom(new RespOfConfirmExchange(), data);
    }

    public static RespOfConfirmExchange parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19920);
        if (result.isSupported) {
            return (RespOfConfirmExchange) result.result;
        }
        return new RespOfConfirmExchange()
                .mergeFrom(input);
    }
}
