/*
 * Holds a response with an error number, error text, an order, a product and a list of step codes,
 * and converts it to and from the protocol buffer wire format. Presence of the two scalar fields
 * is tracked in bitField0_, so writeTo and computeSerializedSize emit them only when they are set,
 * and the two methods must agree field by field. mergeFrom reads keys in a loop, dispatches on the
 * full key value, and adds to the current state rather than resetting it. parseFrom always starts
 * from a freshly cleared instance. While reading, step codes other than 0 and 1 are dropped.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfGetOrderInfo extends MessageNano {
    /**
     * Zero-length array built on first use by emptyArray. It is volatile so that a reference
     * assigned inside the synchronized block is seen by other threads.
     */
    private static volatile RespOfGetOrderInfo[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call below. When the returned result reports isSupported,
     * that result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 marks errNo_ as set and 2 marks errTips_. order, product and nextStep carry
     * no bit because null or an empty array counts as absent.
     */
    private int bitField0_;
    public OrderInfo order;
    public ProductInfo product;
    /**
     * Repeated field 5. Values read by mergeFrom are limited to 0 and 1, and any other code in the
     * input is discarded.
     */
    public int[] nextStep;
    private int errNo_;
    private String errTips_;

    public static RespOfGetOrderInfo[] emptyArray() {
        // The field is checked again inside the synchronized block so that two racing callers
        // still end up with one shared array.
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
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

    public RespOfGetOrderInfo setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetOrderInfo clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except the lowest, so only the errNo_ presence bit is cleared. For
        // example, bits 3 become 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetOrderInfo setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 18933);
        if (result.isSupported) {
            return (RespOfGetOrderInfo)result.result;
        }

        // A null argument throws before any state changes, so a failed call leaves the old text
        // and its presence bit intact.
        if (errTips == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetOrderInfo clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetOrderInfo() {
        // Starts from the same defaults clear sets, so a new instance has no presence bits and no
        // order or product.
        this.clear();
    }

    public RespOfGetOrderInfo clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.order = null;
        this.product = null;
        this.nextStep = WireFormatNano.a;
        // -1 marks the cached serialized size as stale, so it is computed again after the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18929).isSupported) {
            return;
        }

        // Fields go out in order 1 to 5, the same order computeSerializedSize sums them. A field
        // added to one method must be added to the other, or the reported size will not match the
        // bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }

        // Nested messages are written whenever they are non-null, even if every field inside them
        // is unset.
        if (this.order != null) {
            output.b(3, this.order);
        }

        if (this.product != null) {
            output.b(4, this.product);
        }

        // Each step code is written by its own call under field 5. That is why mergeFrom must also
        // accept the unpacked key 40 alongside the packed key 42.
        if (this.nextStep != null && this.nextStep.length > 0) {
            for(int i = 0; i < this.nextStep.length; ++i) {
                output.a(5, this.nextStep[i]);
            }
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18931);
        if (result.isSupported) {
            return (Integer)result.result;
        }

        // Starts from the base class size, matching the super.writeTo call that ends writeTo.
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

        if (this.product != null) {
            size += CodedOutputByteBufferNano.d(4, this.product);
        }

        // Example: a nextStep of {0, 1, 1} adds the three element sizes plus 3.
        if (this.nextStep != null && this.nextStep.length > 0) {
            int dataSize = 0;

            for(int i = 0; i < this.nextStep.length; ++i) {
                dataSize += CodedOutputByteBufferNano.g(this.nextStep[i]);
            }

            // one tag byte per element
            size = size + dataSize + this.nextStep.length * 1;
        }

        return size;
    }

    public RespOfGetOrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18932);
        if (result.isSupported) {
            return (RespOfGetOrderInfo)result.result;
        }

        // The three nested loops differ only in where control resumes. Every case continues the
        // innermost loop except key 8, which breaks out to the errNo_ read below and then
        // re-enters it.
        while(true) {
            while(true) {
                while(true) {
                    int tag = input.a();
                    // A key of 0 ends the message and returns the instance with whatever fields
                    // have been merged so far.
                    if (tag == 0) {
                        return this;
                    }

                    // Each key is the field number times 8 plus the wire type. 8 is field 1 as a
                    // varint; 18, 26 and 34 are fields 2 to 4 as length-delimited data; 40 and 42
                    // are field 5 in unpacked and packed form.
                    if (tag != 8) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    if (tag != 40) {
                                        if (tag != 42) {
                                            // Any other key continues the loop when
                                            // WireFormatNano.a returns true, and otherwise stops
                                            // parsing with the fields read so far.
                                            if (WireFormatNano.a(input, tag)) {
                                                continue;
                                            }

                                            return this;
                                        }

                                        // packed: count the accepted values, then rewind and read them
                                        int limit = input.d(input.s());
                                        int startPosition = input.y();

                                        // Example: a packed payload of 0, 2, 1 counts 2, so an
                                        // existing {1} grows to {1, 0, 1} and the 2 is discarded.
                                        int count = 0;
                                        while(input.w() > 0) {
                                            int value = input.g();
                                            switch(value) {
                                                case 0:
                                                case 1:
                                                    ++count;
                                            }
                                        }

                                        // When no value is accepted, nextStep is left untouched.
                                        // The call with limit after this block still runs in
                                        // either case.
                                        if (count != 0) {
                                            input.f(startPosition);
                                            int index = this.nextStep == null ? 0 : this.nextStep.length;
                                            int[] values = new int[index + count];
                                            if (index != 0) {
                                                System.arraycopy(this.nextStep, 0, values, 0, index);
                                            }

                                            while(input.w() > 0) {
                                                int value = input.g();
                                                switch(value) {
                                                    case 0:
                                                    case 1:
                                                        values[index++] = value;
                                                }
                                            }

                                            this.nextStep = values;
                                        }

                                        input.e(limit);
                                        continue;
                                    }

                                    // Unpacked form: arrayLength values are taken. Before each
                                    // value after the first, an extra input.a() call is made, the
                                    // same call that yields the key at the loop head.
                                    int arrayLength = WireFormatNano.b(input, 40);
                                    int[] values = new int[arrayLength];
                                    int count = 0;

                                    for(int i = 0; i < arrayLength; ++i) {
                                        if (i != 0) {
                                            input.a();
                                        }

                                        int value = input.g();
                                        switch(value) {
                                            case 0:
                                            case 1:
                                                values[count++] = value;
                                        }
                                    }

                                    // Rejected values make count smaller than arrayLength. The
                                    // read array is kept as is only when nothing was held before
                                    // and every value was accepted; otherwise old and new entries
                                    // are copied into a fresh array. Example: a held {1} plus
                                    // input 0, 5, 1 gives {1, 0, 1}.
                                    if (count != 0) {
                                        int existing = this.nextStep == null ? 0 : this.nextStep.length;
                                        if (existing == 0 && count == values.length) {
                                            this.nextStep = values;
                                        } else {
                                            int[] merged = new int[existing + count];
                                            if (existing != 0) {
                                                System.arraycopy(this.nextStep, 0, merged, 0, existing);
                                            }

                                            System.arraycopy(values, 0, merged, existing, count);
                                            this.nextStep = merged;
                                        }
                                    }
                                    continue;
                                }

                                // A product that already exists is passed to input.a again rather
                                // than replaced, so a repeated field 4 lands in the same object.
                                if (this.product == null) {
                                    this.product = new ProductInfo();
                                }

                                input.a(this.product);
                                continue;
                            }

                            // Same reuse rule for field 3 as for the product below.
                            if (this.order == null) {
                                this.order = new OrderInfo();
                            }

                            input.a(this.order);
                            continue;
                        }

                        // A later field 2 overwrites an earlier one. The presence bit is set even
                        // when the text read is empty.
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                        continue;
                    }
                    break;
                }

                // Reached only through the break on key 8. After this read, the outer loop starts
                // the inner one again.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfGetOrderInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 18934);
        if (result.isSupported) {
            return (RespOfGetOrderInfo)result.result;
        }
        // Parsing starts from a new instance, so the result holds only the fields present in
        // bytes.
        return MessageNano.mergeFrom(new RespOfGetOrderInfo(), bytes);
    }

    public static RespOfGetOrderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18930);
        if (result.isSupported) {
            return (RespOfGetOrderInfo)result.result;
        }
        // Unlike calling mergeFrom on an existing object, this never mixes in earlier state.
        return (new RespOfGetOrderInfo()).mergeFrom(input);
    }
}
