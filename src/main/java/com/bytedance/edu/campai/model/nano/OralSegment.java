/*
 * Describes a piece of text as a protobuf-nano message: start index, length and grade as int
 * fields 1 to 3, and the text itself as string field 4. bitField0_ records which fields were set
 * or parsed, and writeTo, computeSerializedSize and mergeFrom use those bits to decide what goes
 * on the wire. text_ starts as the empty string, and the shown setters and clear methods never
 * leave it null. setText and the serialization entry points first let PatchProxy handle the call.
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

public final class OralSegment extends MessageNano {
    private static volatile OralSegment[] _emptyArray;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 stand for startIndex_, length_, grade_ and text_; a segment with
     * only its text set has the mask 0x8.
     */
    private int bitField0_;

    private int startIndex_;

    private int length_;

    private int grade_;

    /**
     * Empty rather than null when unset; presence comes from bit 0x8, so hasText() is false after
     * clearText() even though getText() returns a usable string.
     */
    private String text_;

    public static OralSegment[] emptyArray() {
        // Double-checked creation: the lock is taken only while the array is still missing, and
        // the inner check avoids a second array.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new OralSegment[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getStartIndex() {
        return startIndex_;
    }

    public OralSegment setStartIndex(int value) {
        startIndex_ = value;
        // The bit is set even for 0, so an explicit start index of 0 is still serialized.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasStartIndex() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public OralSegment clearStartIndex() {
        startIndex_ = 0;
        bitField0_ &= ~0x00000001;
        return this;
    }

    public int getLength() {
        return length_;
    }

    public OralSegment setLength(int value) {
        length_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasLength() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public OralSegment clearLength() {
        length_ = 0;
        bitField0_ &= ~0x00000002;
        return this;
    }

    public int getGrade() {
        return grade_;
    }

    public OralSegment setGrade(int value) {
        grade_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasGrade() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public OralSegment clearGrade() {
        grade_ = 0;
        bitField0_ &= ~0x00000004;
        return this;
    }

    public String getText() {
        return text_;
    }

    public OralSegment setText(String value) {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {value}, this,changeQuickRedirect ,false, 19161);
        if (proxyResult.isSupported) {
            return (OralSegment) proxyResult.result;
        }
        // patch end
        if (value == null) {
            throw new NullPointerException();
        }
        text_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasText() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public OralSegment clearText() {
        // Reset to the empty string rather than null, so callers of getText() need no null check.
        text_ = "";
        bitField0_ &= ~0x00000008;
        return this;
    }

    public OralSegment() {
        clear();
    }

    public OralSegment clear() {
        bitField0_ = 0;
        startIndex_ = 0;
        length_ = 0;
        grade_ = 0;
        text_ = "";
        // Marks the cached size as unknown so it will be computed again for the reset contents.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // check patch
        if (PatchProxy.proxy(new Object[] {output}, this,changeQuickRedirect ,false, 19163).isSupported) {
            return;
        }
        // patch end
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, startIndex_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.a(2, length_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.a(3, grade_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            // The string field goes last, after the three ints, keeping field-number order 1 to 4.
            output.writeString(4, text_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this,changeQuickRedirect ,false, 19165);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // patch end
        int size = super.computeSerializedSize();
        // Each size term must use the same bit test as writeTo, otherwise the size and the written
        // bytes disagree.
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.g(1, startIndex_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.g(2, length_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.g(3, grade_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            // The string's size counts its tag, its length prefix and its UTF-8 bytes, so this
            // term changes whenever text_ changes.
            size += CodedOutputByteBufferNano.computeStringSize(4, text_);
        }
        return size;
    }

    @Override
    public OralSegment mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {input}, this,changeQuickRedirect ,false, 19166);
        if (proxyResult.isSupported) {
            return (OralSegment) proxyResult.result;
        }
        // patch end
        while (true) {
            // 8, 16 and 24 are fields 1 to 3 as varints, and 34 is field 4 as length-delimited
            // data, (4 << 3) | 2; 0 ends the input.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped, and a false result ends parsing of this segment.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    startIndex_ = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    length_ = input.g();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    grade_ = input.g();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 34: {
                    // readString replaces text_ outright, so a later field 4 in the same input
                    // wins.
                    text_ = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

    public static OralSegment parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {data}, null,changeQuickRedirect ,true, 19162);
        if (proxyResult.isSupported) {
            return (OralSegment) proxyResult.result;
        }
        // patch end
        return MessageNano
                .mergeFrom(new OralSegment(), data);
    }

    public static OralSegment parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        // check patch
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {input}, null,changeQuickRedirect ,true, 19164);
        if (proxyResult.isSupported) {
            return (OralSegment) proxyResult.result;
        }
        // patch end
        return new OralSegment().mergeFrom(input);
    }

    /**
     * Static hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
