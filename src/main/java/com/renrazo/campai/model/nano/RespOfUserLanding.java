/*
 * Holds the reply to a landing request as a protobuf nano message: an error number, error tips
 * text and a step value, plus four optional nested messages (IMGuide, PurchaseGuide, UserFileInfo,
 * ClassTimeSetting). The three scalar fields record presence in bitField0_, one bit each (1, 2,
 * 4). The nested messages use null for absence. writeTo and computeSerializedSize test the same
 * conditions field by field, so they must stay in step. mergeFrom reads tags until 0 and fills the
 * same fields and bits. Most methods first call PatchProxy.proxy and, when it reports isSupported,
 * return its result instead of running their own body.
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

public final class RespOfUserLanding extends MessageNano {
    /**
     * A zero-length array shared by every caller and created lazily by emptyArray. It is volatile
     * so the double-checked locking there hands other threads a fully built array.
     */
    private static volatile RespOfUserLanding[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the presence bits for the scalar fields: 1 for errNo_, 2 for errTips_ and 4 for step_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public IMGuide iMGuide;
    public PurchaseGuide purchaseGuide;
    private int step_;
    public ClassTimeSetting timeSetting;
    public UserFileInfo userFile;

    public static RespOfUserLanding[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUserLanding[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUserLanding setErrNo(int value) {
        this.errNo_ = value;
        // The bit is set even for 0, so setErrNo(0) makes hasErrNo true and writeTo emits field 1,
        // unlike clearErrNo.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfUserLanding clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the tips and step bits stay
        // as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUserLanding setErrTips(String value) {
        // When PatchProxy.proxy reports isSupported, its result replaces the whole setter,
        // including the null check below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19288);
        if (result.isSupported) {
            return (RespOfUserLanding) result.result;
        }
        // Null is rejected before any state changes, so a failed call leaves errTips_ and its bit
        // untouched.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfUserLanding clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, clearing only the errTips_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getStep() {
        return this.step_;
    }

    public RespOfUserLanding setStep(int value) {
        this.step_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStep() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfUserLanding clearStep() {
        this.step_ = 0;
        // -5 is ~4, clearing only the step_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfUserLanding() {
        // The empty-string and zero defaults and the cachedSize of -1 all come from clear.
        clear();
    }

    public RespOfUserLanding clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.step_ = 0;
        this.iMGuide = null;
        this.purchaseGuide = null;
        this.userFile = null;
        this.timeSetting = null;
        // -1 marks the size as not yet computed, so a size cached for earlier contents is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19289).isSupported) {
            return;
        }
        // Fields go out in field-number order 1 to 7. Fields 1 to 3 depend on presence bits and
        // fields 4 to 7 on non-null references.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.step_);
        }
        if (this.iMGuide != null) {
            output.b(4, this.iMGuide);
        }
        if (this.purchaseGuide != null) {
            output.b(5, this.purchaseGuide);
        }
        if (this.userFile != null) {
            output.b(6, this.userFile);
        }
        if (this.timeSetting != null) {
            output.b(7, this.timeSetting);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19290);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each branch mirrors one in writeTo with the same field number and condition. A field
        // added to one method but not the other makes the reported size differ from the bytes
        // written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.step_);
        }
        if (this.iMGuide != null) {
            size += CodedOutputByteBufferNano.d(4, this.iMGuide);
        }
        if (this.purchaseGuide != null) {
            size += CodedOutputByteBufferNano.d(5, this.purchaseGuide);
        }
        if (this.userFile != null) {
            size += CodedOutputByteBufferNano.d(6, this.userFile);
        }
        if (this.timeSetting != null) {
            return size + CodedOutputByteBufferNano.d(7, this.timeSetting);
        }
        return size;
    }

    @Override
    public RespOfUserLanding mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19292);
        if (result.isSupported) {
            return (RespOfUserLanding) result.result;
        }
        while (true) {
            int tag = input.a();
            // A tag of 0 ends the loop and returns this message as filled so far.
            if (tag == 0) {
                return this;
            }
            // Tags follow the protobuf wire format, field number times 8 plus wire type. For
            // example, 8 is field 1 as a varint, 24 is field 3 as a varint, and 18 and 34 to 58
            // are fields 2 and 4 to 7, length-delimited.
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                if (tag != 24) {
                    if (tag != 34) {
                        if (tag != 42) {
                            if (tag != 50) {
                                if (tag != 58) {
                                    // For any unmatched tag, parsing stops when WireFormatNano.a returns false.
                                    // Fields already read stay in this message.
                                    if (!WireFormatNano.a(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // An existing ClassTimeSetting is reused, so a repeated field
                                    // 7 is read into the same object rather than a new one. Fields
                                    // 4 to 6 work the same way.
                                    if (this.timeSetting == null) {
                                        this.timeSetting = new ClassTimeSetting();
                                    }
                                    input.a(this.timeSetting);
                                }
                            } else {
                                if (this.userFile == null) {
                                    this.userFile = new UserFileInfo();
                                }
                                input.a(this.userFile);
                            }
                        } else {
                            if (this.purchaseGuide == null) {
                                this.purchaseGuide = new PurchaseGuide();
                            }
                            input.a(this.purchaseGuide);
                        }
                    } else {
                        if (this.iMGuide == null) {
                            this.iMGuide = new IMGuide();
                        }
                        input.a(this.iMGuide);
                    }
                } else {
                    // Only step values 0 to 5 are kept. Any other number is read and dropped,
                    // leaving step_ and bit 4 unchanged, so a 7 on the wire leaves an earlier step
                    // of 2 in place.
                    int value = input.g();
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5) {
                        this.step_ = value;
                        this.bitField0_ |= 4;
                    }
                }
            } else {
                // A later tag 18 overwrites any earlier errTips_ value.
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            }
        }
    }

    public static RespOfUserLanding parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19293);
        if (result.isSupported) {
            return (RespOfUserLanding) result.result;
        }
        // Parses into a fresh instance, so no earlier state carries into the result. Parse errors
        // surface as InvalidProtocolBufferNanoException.
        return (RespOfUserLanding) MessageNano.mergeFrom(new RespOfUserLanding(), data);
    }

    public static RespOfUserLanding parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19291);
        if (result.isSupported) {
            return (RespOfUserLanding) result.result;
        }
        // Reads from a stream the caller already holds and returns whatever mergeFrom returns.
        return new RespOfUserLanding().mergeFrom(input);
    }
}
