/*
 * Holds a response made of an error number, an error tip string and a boolean flag, and converts
 * it to and from the protobuf nano wire format. Each of the three fields has its own presence bit
 * in bitField0_ (0x1, 0x2, 0x4), and only fields whose bit is set are written or counted.
 * mergeFrom sets the same bits as it reads each tag, so a parsed message reports exactly the
 * fields that appeared in the input. Serialization, parsing and setErrTips first offer the call to
 * PatchProxy and use its result when it is supported.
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

public final class RespOfGetUserFinishEvaluator extends MessageNano {
    /**
     * Zero-length array shared by all callers of emptyArray; volatile so the lazily assigned value
     * is seen across threads.
     */
    private static volatile RespOfGetUserFinishEvaluator[] _emptyArray;
    private int errNo_;
    private String errTips_;
    /**
     * Its presence is tracked apart from its value by bit 0x4, so a stored false can still mean
     * the field was sent.
     */
    private boolean hasFinishEvaluator_;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0x1 is errNo_, 0x2 is errTips_ and 0x4 is hasFinishEvaluator_.
     */
    private int bitField0_;

    public static RespOfGetUserFinishEvaluator[] emptyArray() {
        if (RespOfGetUserFinishEvaluator._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (RespOfGetUserFinishEvaluator._emptyArray == null) {
                    RespOfGetUserFinishEvaluator._emptyArray = new RespOfGetUserFinishEvaluator[0];
                }
            }
        }
        return RespOfGetUserFinishEvaluator._emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Marks presence even for 0.
     */
    public RespOfGetUserFinishEvaluator setErrNo(final int errNo_) {
        this.errNo_ = errNo_;
        this.bitField0_ |= 0x1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 0x1) != 0x0;
    }

    public RespOfGetUserFinishEvaluator clearErrNo() {
        this.errNo_ = 0;
        // Clears only bit 0x1.
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetUserFinishEvaluator setErrTips(final String errTips_) {
        // A supported PatchProxy result is returned in place of the setter body.
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips_}, this, changeQuickRedirect, false, 20184);
        if (result.isSupported) {
            return (RespOfGetUserFinishEvaluator) result.result;
        }
        // Null is refused so errTips_ is never null.
        if (errTips_ == null) {
            throw new NullPointerException();
        }
        this.errTips_ = errTips_;
        this.bitField0_ |= 0x2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 0x2) != 0x0;
    }

    public RespOfGetUserFinishEvaluator clearErrTips() {
        this.errTips_ = "";
        // Restores "" and clears only bit 0x2.
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
    }

    /**
     * Returns false both when the field was never set and when it was set to false;
     * hasHasFinishEvaluator tells these apart.
     */
    public boolean getHasFinishEvaluator() {
        return this.hasFinishEvaluator_;
    }

    /**
     * Setting false still sets bit 0x4, so writeTo then emits field 3 with value false.
     */
    public RespOfGetUserFinishEvaluator setHasFinishEvaluator(final boolean hasFinishEvaluator_) {
        this.hasFinishEvaluator_ = hasFinishEvaluator_;
        this.bitField0_ |= 0x4;
        return this;
    }

    /**
     * Reports whether the flag was set, not its value.
     */
    public boolean hasHasFinishEvaluator() {
        return (this.bitField0_ & 0x4) != 0x0;
    }

    public RespOfGetUserFinishEvaluator clearHasFinishEvaluator() {
        this.hasFinishEvaluator_ = false;
        // Clears only bit 0x4 and resets the value to false.
        this.bitField0_ &= 0xFFFFFFFB;
        return this;
    }

    public RespOfGetUserFinishEvaluator() {
        this.clear();
    }

    /**
     * Resets every field and presence bit, and sets cachedSize to -1 so the size is computed
     * again.
     */
    public RespOfGetUserFinishEvaluator clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.hasFinishEvaluator_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20180).isSupported) {
            return;
        }
        // Fields go out in the order 1, 2, 3, each only when its presence bit is set.
        if ((this.bitField0_ & 0x1) != 0x0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            codedOutputByteBufferNano.writeString(2, this.errTips_);
        }
        // Uses the same bit test as computeSerializedSize, so the written bytes and the counted
        // size agree.
        if ((this.bitField0_ & 0x4) != 0x0) {
            codedOutputByteBufferNano.writeBool(3, this.hasFinishEvaluator_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20181);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the superclass size and adds one term for each field whose bit is set.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 0x4) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, this.hasFinishEvaluator_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfGetUserFinishEvaluator mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20183);
        if (result.isSupported) {
            return (RespOfGetUserFinishEvaluator) result.result;
        }
        while (true) {
            // Tag 8 is field 1 as a varint, 18 is field 2 length-delimited and 24 is field 3 as a
            // varint, following field << 3 | wire type; 0 ends the input.
            final int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 0x1;
            }
            else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 0x2;
            }
            else if (tag == 24) {
                this.hasFinishEvaluator_ = input.j();
                this.bitField0_ |= 0x4;
            }
            else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetUserFinishEvaluator parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 20185);
        if (result.isSupported) {
            return (RespOfGetUserFinishEvaluator) result.result;
        }
        // Parses a whole byte array into a new instance through MessageNano.mergeFrom.
        return MessageNano.mergeFrom(new RespOfGetUserFinishEvaluator(), array);
    }

    public static RespOfGetUserFinishEvaluator parseFrom(final CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20182);
        if (result.isSupported) {
            return (RespOfGetUserFinishEvaluator) result.result;
        }
        // Fills a fresh instance from the stream and returns it.
        return new RespOfGetUserFinishEvaluator().mergeFrom(input);
    }
}
