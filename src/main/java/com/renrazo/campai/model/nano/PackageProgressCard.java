/*
 * Carries four optional fields, packageTitle_, finishLessonCnt_, totalLessonCnt_ and schema_, and
 * converts them to and from the protobuf nano wire form. Each field has a presence bit in
 * bitField0_. Setters store a value and set its bit, and clear methods reset the value and drop
 * the bit. writeTo, computeSerializedSize and mergeFrom all key off the same four bits. The two
 * string setters and every read and write method first call PatchProxy.proxy, and return its
 * result instead of running their own body when isSupported is true. This class checks no relation
 * between the two counts.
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

/**
 * 进度卡片
 */
public final class PackageProgressCard extends MessageNano {

    private static volatile PackageProgressCard[] _emptyArray;

    /**
     * Creates one shared zero-length array on first use, using double-checked locking on
     * InternalNano.c. The volatile field publishes it to other threads, and later calls return
     * that same instance.
     */
    public static PackageProgressCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new PackageProgressCard[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Bit 0x1 is packageTitle_, 0x2 is finishLessonCnt_, 0x4 is totalLessonCnt_ and 0x8 is
     * schema_. A set bit means the field is written even when its value is 0 or empty.
     */
    private int bitField0_;

    private String packageTitle_;

    public String getPackageTitle() {
        return packageTitle_;
    }

    public PackageProgressCard setPackageTitle(String packageTitle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packageTitle}, this, changeQuickRedirect, false, 18385);
        if (result.isSupported) {
            return (PackageProgressCard) result.result;
        }
        // A null title throws instead of being stored, leaving the previous value and bit
        // unchanged. An empty string is accepted and still marks the field present.
        if (packageTitle == null) {
            throw new NullPointerException();
        }
        packageTitle_ = packageTitle;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPackageTitle() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public PackageProgressCard clearPackageTitle() {
        packageTitle_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    private int finishLessonCnt_;

    public int getFinishLessonCnt() {
        return finishLessonCnt_;
    }

    public PackageProgressCard setFinishLessonCnt(int finishLessonCnt) {
        // Any int is accepted, including 0 and negatives. Setting 0 still sets the bit, so
        // hasFinishLessonCnt can tell an explicit 0 from an unset field.
        finishLessonCnt_ = finishLessonCnt;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasFinishLessonCnt() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public PackageProgressCard clearFinishLessonCnt() {
        finishLessonCnt_ = 0;
        bitField0_ &= ~0x00000002;
        return this;
    }

    private int totalLessonCnt_;

    public int getTotalLessonCnt() {
        return totalLessonCnt_;
    }

    public PackageProgressCard setTotalLessonCnt(int totalLessonCnt) {
        // No range check is made. The value is stored as given and is not compared against
        // finishLessonCnt_, so for example 3 finished out of 2 total is kept as is.
        totalLessonCnt_ = totalLessonCnt;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasTotalLessonCnt() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public PackageProgressCard clearTotalLessonCnt() {
        totalLessonCnt_ = 0;
        bitField0_ &= ~0x00000004;
        return this;
    }

    private String schema_;

    public String getSchema() {
        return schema_;
    }

    public PackageProgressCard setSchema(String schema) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 18382);
        if (result.isSupported) {
            return (PackageProgressCard) result.result;
        }
        // Null throws before anything is assigned, so schema_ and bit 0x8 keep their previous
        // state.
        if (schema == null) {
            throw new NullPointerException();
        }
        schema_ = schema;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasSchema() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public PackageProgressCard clearSchema() {
        schema_ = "";
        bitField0_ &= ~0x00000008;
        return this;
    }

    public PackageProgressCard() {
        clear();
    }

    public PackageProgressCard clear() {
        // Zeroes every presence bit, so after clear nothing is written until a setter or mergeFrom
        // marks a field again.
        bitField0_ = 0;
        packageTitle_ = "";
        finishLessonCnt_ = 0;
        totalLessonCnt_ = 0;
        schema_ = "";
        // -1 marks the cached size as not computed, so the next size query measures the message
        // again.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18379).isSupported) {
            return;
        }
        // Writes present fields in field-number order, 1 to 4. Keep these conditions identical to
        // those in computeSerializedSize, or the reported size will not match the written bytes.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, packageTitle_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, finishLessonCnt_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(3, totalLessonCnt_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.a(4, schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18380);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Begins with the base class size and adds a term for each field whose bit is set,
        // following writeTo's conditions one by one.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.b(1, packageTitle_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.g(2, finishLessonCnt_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.g(3, totalLessonCnt_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.b(4, schema_);
        }
        return size;
    }

    @Override
    public PackageProgressCard mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18381);
        if (result.isSupported) {
            return (PackageProgressCard) result.result;
        }
        while (true) {
            // Tags encode (field << 3) | wire type. 10 is field 1 as length-delimited (2), 16 and
            // 24 are fields 2 and 3 as varint (0), and 34 is field 4 as length-delimited. Tag 0
            // returns.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unlisted tags go to WireFormatNano.a. A false result stops parsing early and returns the
                    // fields read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // A repeated field-1 entry overwrites the earlier value, so the last one in
                    // the input wins.
                    packageTitle_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    // The presence bit is set after the value is stored, so a parsed 0 still
                    // counts as present and is written back out.
                    finishLessonCnt_ = input.g();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    totalLessonCnt_ = input.g();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    schema_ = input.k();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    public static PackageProgressCard parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18384);
        if (result.isSupported) {
            return (PackageProgressCard) result.result;
        }
        // Otherwise builds a new instance for each call, so the result holds only fields found in
        // data. Bad input throws InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new PackageProgressCard(), data);
    }

    public static PackageProgressCard parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18383);
        if (result.isSupported) {
            return (PackageProgressCard) result.result;
        }
        // Merges into a fresh instance from the caller's stream; how much of the stream is
        // consumed depends on where mergeFrom stops.
        return new PackageProgressCard().mergeFrom(input);
    }

    /**
     * Static and shared by all instances; every PatchProxy.proxy call in this class is passed this
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
