/*
 * Holds up to four optional values (a boolean, two ints and a string) as a nano protobuf message.
 * Each value's presence is tracked by one bit of bitField0_: 1, 2, 4 and 8 in field order. Setters
 * store a value and raise its bit, and clear methods restore the default and drop the bit. writeTo
 * and computeSerializedSize act only on fields whose bit is raised, while mergeFrom fills fields
 * and bits from incoming tags and parseFrom runs it on a fresh instance. Several methods first
 * offer the call to PatchProxy and use its result instead of their own body when it reports
 * isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class OralGrade extends com.google.protobuf.nano.MessageNano {
    /**
     * Created once on first use and then shared; volatile so the unlocked read in emptyArray sees
     * a fully built array.
     */
    private static volatile OralGrade[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 valid_, 2 totalGrade_, 4 downloadUurl_, 8 oralLevel_. A getter still
     * returns the default when its bit is clear, so only the has methods tell an unset field from
     * one set to its default.
     */
    private int bitField0_;
    private String downloadUurl_;
    private int oralLevel_;
    private int totalGrade_;
    private boolean valid_;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each publishing a separate array.
     */
    public static OralGrade[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new OralGrade[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getValid() {
        return this.valid_;
    }

    public OralGrade setValid(boolean valid) {
        this.valid_ = valid;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasValid() {
        return (this.bitField0_ & 1) != 0;
    }

    public OralGrade clearValid() {
        this.valid_ = false;
        // -2 is every bit except 1, so only the valid_ bit drops; for example 0b1011 becomes
        // 0b1010 and the other three fields stay present.
        this.bitField0_ &= -2;
        return this;
    }

    public int getTotalGrade() {
        return this.totalGrade_;
    }

    public OralGrade setTotalGrade(int totalGrade) {
        this.totalGrade_ = totalGrade;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTotalGrade() {
        return (this.bitField0_ & 2) != 0;
    }

    public OralGrade clearTotalGrade() {
        this.totalGrade_ = 0;
        // -3 is every bit except 2, so only the totalGrade_ bit is lowered.
        this.bitField0_ &= -3;
        return this;
    }

    public String getDownloadUurl() {
        return this.downloadUurl_;
    }

    /**
     * Null is refused with a NullPointerException before any state changes, so the old value and
     * bit stay as they were. An empty string is accepted and still marks the field present.
     */
    public OralGrade setDownloadUurl(String downloadUurl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downloadUurl}, this, changeQuickRedirect, false, 18358);
        if (result.isSupported) {
            return (OralGrade) result.result;
        }
        if (downloadUurl != null) {
            this.downloadUurl_ = downloadUurl;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasDownloadUurl() {
        return (this.bitField0_ & 4) != 0;
    }

    public OralGrade clearDownloadUurl() {
        // Reset to the empty string, not null, so getDownloadUurl returns the empty string after a
        // clear.
        this.downloadUurl_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getOralLevel() {
        return this.oralLevel_;
    }

    public OralGrade setOralLevel(int oralLevel) {
        this.oralLevel_ = oralLevel;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasOralLevel() {
        return (this.bitField0_ & 8) != 0;
    }

    public OralGrade clearOralLevel() {
        this.oralLevel_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Runs clear so a new instance starts with no bits set, the string empty rather than null and
     * the cached size unset.
     */
    public OralGrade() {
        clear();
    }

    public OralGrade clear() {
        this.bitField0_ = 0;
        this.valid_ = false;
        this.totalGrade_ = 0;
        this.downloadUurl_ = "";
        this.oralLevel_ = 0;
        // -1 marks the serialized size as not yet computed, so a size worked out before the reset
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Writes only fields whose bit is set, in ascending field number, then lets the superclass
     * write its part. When the patch proxy handles the call, nothing is written here. The bits and
     * field numbers must match computeSerializedSize, or the reported size and the bytes written
     * disagree.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18355).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.valid_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.totalGrade_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.downloadUurl_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(4, this.oralLevel_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Starts from the superclass size and adds one term per present field, using the same numbers
     * 1 to 4 as writeTo. The term for field 4 is folded into the return expression.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18357);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(1, this.valid_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.totalGrade_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.downloadUurl_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(4, this.oralLevel_) : computeSerializedSize;
    }

    /**
     * Merges into the current state rather than replacing it: fields absent from the input keep
     * their values and bits, and a field seen twice keeps the last value read. Tags follow
     * protobuf's field number shifted left by three plus wire type. For example 26 = 3 << 3 | 2 is
     * field 3 as a length-delimited string, and 8, 16 and 32 are fields 1, 2 and 4 as varints.
     */
    @Override
    public OralGrade mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18356);
        if (result.isSupported) {
            return (OralGrade) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 32) {
                            // When WireFormatNano.a returns false, parsing stops and the object is returned
                            // with the fields read so far.
                            if (WireFormatNano.a(input, tag)) {
                                continue;
                            } else {
                                return this;
                            }
                        } else {
                            // The value is read before it is checked; a 7, for instance, leaves
                            // oralLevel_ and bit 8 exactly as they were before this tag.
                            int value = input.g();
                            // Unknown enum values are skipped
                            if (value == 0 || value == 1 || value == 2 || value == 3) {
                                this.oralLevel_ = value;
                                this.bitField0_ |= 8;
                            }
                        }
                    } else {
                        this.downloadUurl_ = input.k();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.totalGrade_ = input.g();
                    this.bitField0_ |= 2;
                }
            } else {
                this.valid_ = input.j();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Decodes a whole byte array into a new instance through the library's static mergeFrom, whose
     * signature reports bad input as InvalidProtocolBufferNanoException.
     */
    public static OralGrade parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18353);
        if (result.isSupported) {
            return (OralGrade) result.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new OralGrade(), data);
    }

    /**
     * Runs the same field loop as mergeFrom on a fresh instance, so no earlier state is merged in.
     */
    public static OralGrade parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18354);
        if (result.isSupported) {
            return (OralGrade) result.result;
        }
        return new OralGrade().mergeFrom(input);
    }
}
