/*
 * Holds a request with three optional int fields (count, offset, subject) and converts it to and
 * from protobuf wire bytes through the nano runtime. Each setter stores a value and sets one bit
 * in bitField0_. writeTo and computeSerializedSize emit only the fields whose bit is set, in field
 * order 1, 2, 3. mergeFrom reads tags until it meets tag 0, setting the same bits as it goes, and
 * both parseFrom helpers run it on a fresh instance. writeTo, computeSerializedSize, mergeFrom and
 * both parseFrom methods first ask PatchProxy, and return its result instead when isSupported is
 * true.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetStudyReportListV2 extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that a thread passing the unsynchronized null check in emptyArray sees a fully
     * built array.
     */
    private static volatile ReqOfGetStudyReportListV2[] _emptyArray;
    /**
     * Presence bits: 1 for count, 2 for offset, 4 for subject. A field whose bit is clear is
     * neither written nor reported by its has method, whatever its stored value.
     */
    private int bitField0_;
    private int count_;
    private int offset_;
    private int subject_;

    /**
     * Double-checked lazy creation: the outer check avoids locking once the array exists, and the
     * inner check under the InternalNano.c monitor stops two threads from each creating one.
     */
    public static ReqOfGetStudyReportListV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetStudyReportListV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfGetStudyReportListV2 setCount(int value) {
        this.count_ = value;
        // The bit, not the value, marks presence, so setCount(0) still makes hasCount true and
        // gets the field written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetStudyReportListV2 clearCount() {
        this.count_ = 0;
        // -2 is ~1 in two's complement, so only the count bit drops; with all three set, 7 & -2 =
        // 6.
        this.bitField0_ &= -2;
        return this;
    }

    public int getOffset() {
        return this.offset_;
    }

    public ReqOfGetStudyReportListV2 setOffset(int value) {
        this.offset_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetStudyReportListV2 clearOffset() {
        this.offset_ = 0;
        // -3 is ~2, clearing only the offset bit; 7 & -3 = 5.
        this.bitField0_ &= -3;
        return this;
    }

    public int getSubject() {
        return this.subject_;
    }

    /**
     * Takes any int, unlike mergeFrom, which keeps only 0 through 3 for this field.
     */
    public ReqOfGetStudyReportListV2 setSubject(int value) {
        this.subject_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSubject() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfGetStudyReportListV2 clearSubject() {
        this.subject_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfGetStudyReportListV2() {
        // Starts every field at its default with no presence bit set.
        clear();
    }

    public ReqOfGetStudyReportListV2 clear() {
        this.bitField0_ = 0;
        this.count_ = 0;
        this.offset_ = 0;
        this.subject_ = 0;
        // -1 marks the cached serialized size as not yet computed, so a stale size is not reused
        // after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy reports support, nothing is written here at all, including any output
        // from super.writeTo.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19514).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.count_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.offset_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.subject_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19516);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The base size comes first; each present field then adds its tagged size for field
        // numbers 1, 2 and 3.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.count_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.offset_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Returning early gives the same total as adding and falling through.
            return size + CodedOutputByteBufferNano.g(3, this.subject_);
        }
        return size;
    }

    @Override
    public ReqOfGetStudyReportListV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19517);
        if (proxy.isSupported) {
            return (ReqOfGetStudyReportListV2) proxy.result;
        }
        while (true) {
            // A tag is field number << 3 | wire type, so 8, 16 and 24 are fields 1, 2 and 3 as
            // varints, and 0 ends the loop.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            // Other tags go to WireFormatNano.a; a false result stops parsing and
                            // returns what has been read so far.
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                        } else {
                            // Values outside the known subject range are ignored
                            int value = input.g();
                            // A rejected value leaves any earlier subject and its bit unchanged.
                            if (value == 0 || value == 1 || value == 2 || value == 3) {
                                this.subject_ = value;
                                this.bitField0_ |= 4;
                            }
                        }
                    } else {
                        this.offset_ = input.g();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // A repeated field overwrites the earlier value, so the last occurrence wins;
                    // fields absent from the input keep their current values.
                    this.count_ = input.g();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfGetStudyReportListV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19515);
        if (proxy.isSupported) {
            return (ReqOfGetStudyReportListV2) proxy.result;
        }
        // Parses into a new instance, so no earlier state is merged.
        return MessageNano.mergeFrom(new ReqOfGetStudyReportListV2(), data);
    }

    public static ReqOfGetStudyReportListV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19518);
        if (proxy.isSupported) {
            return (ReqOfGetStudyReportListV2) proxy.result;
        }
        return new ReqOfGetStudyReportListV2().mergeFrom(input);
    }
}
