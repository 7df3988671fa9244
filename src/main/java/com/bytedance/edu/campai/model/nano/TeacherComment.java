/*
 * Represents a teacher's comment as a protobuf nano message with three parts: an optional nested
 * TeacherInfo (field 1), an optional title string tracked by bit 0x1 of bitField0_ (field 2), and
 * a repeated array of comment strings (field 3). The constructor runs clear(), which leaves
 * teacherInfo null, the title unset and teacherComments pointing at the library's shared empty
 * string array. writeTo and computeSerializedSize must agree field for field, including the
 * skipping of null array elements. mergeFrom grows the array by appending each run of field-3
 * entries it meets. setTitle, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * overloads first let PatchProxy supply the result.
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

public final class TeacherComment extends MessageNano {

    private static volatile TeacherComment[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;

    private int bitField0_;

    public TeacherInfo teacherInfo;

    /**
     * Written only while bit 0x1 is set. Because setTitle rejects null, writeString never gets a
     * null title through the setter.
     */
    private String title_;

    /**
     * Public and replaceable. writeTo and computeSerializedSize accept a null array or null
     * elements and skip them.
     */
    public String[] teacherComments;

    public static TeacherComment[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new TeacherComment[0];
                }
            }
        }
        return _emptyArray;
    }

    public TeacherComment() {
        clear();
    }

    public String getTitle() {
        return title_;
    }

    public TeacherComment setTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20838);
        if (proxy.isSupported) {
            return (TeacherComment) proxy.result;
        }
        // The null check runs before any state changes, so a rejected call leaves both the title
        // and the presence bit as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x1) != 0;
    }

    public TeacherComment clearTitle() {
        // Drops the presence bit along with the value, so field 2 disappears from the output.
        title_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public TeacherComment clear() {
        bitField0_ = 0;
        teacherInfo = null;
        title_ = "";
        // Shared empty array from the library, so clear() allocates nothing. mergeFrom always
        // builds a new array rather than writing into this one.
        teacherComments = WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20839).isSupported) {
            return;
        }
        if (this.teacherInfo != null) {
            output.writeMessage(1, this.teacherInfo);
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(2, title_);
        }
        // Each non-null element becomes its own tag-3 entry, in array order. Null elements vanish
        // from the output, so a round trip can return a shorter array.
        if (this.teacherComments != null && this.teacherComments.length > 0) {
            for (int i = 0; i < this.teacherComments.length; i++) {
                String element = this.teacherComments[i];
                if (element != null) {
                    output.writeString(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20840);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int size = super.computeSerializedSize();
        if (this.teacherInfo != null) {
            size += CodedOutputByteBufferNano
                    .computeMessageSize(1, this.teacherInfo);
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, title_);
        }
        if (this.teacherComments != null && this.teacherComments.length > 0) {
            // dataCount counts only the non-null elements, so the tag bytes match what writeTo
            // emits. Example: {"a", null, "bc"} gives dataSize 2 + 3 = 5 (a length prefix plus the
            // bytes) and dataCount 2, adding 7 in total.
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < this.teacherComments.length; i++) {
                String element = this.teacherComments[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // one tag byte per non-null element
            size += 1 * dataCount;
        }
        return size;
    }

    @Override
    public TeacherComment mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20841);
        if (proxy.isSupported) {
            return (TeacherComment) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.teacherInfo == null) {
                        this.teacherInfo = new TeacherInfo();
                    }
                    input.readMessage(this.teacherInfo);
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 26: {
                    // Counts the consecutive tag-26 entries that start here; the library returns
                    // the input to its position afterwards, so the array grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // New entries are appended after any already present. Example: 2 existing and
                    // a run of 3 give a length-5 array, with indices 2 and 3 read in the loop and
                    // index 4 read after it.
                    int i = this.teacherComments == null ? 0 : this.teacherComments.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.teacherComments, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        // Consumes the next tag-26 so that the following readString starts at its
                        // value. The tag after the last entry is left for the outer readTag.
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.teacherComments = newArray;
                    break;
                }
            }
        }
    }

    public static TeacherComment parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20843);
        if (proxy.isSupported) {
            return (TeacherComment) proxy.result;
        }
        // Builds a fresh instance from the whole array, so the comment array holds only what the
        // bytes contain.
        return MessageNano.mergeFrom(new TeacherComment(), data);
    }

    public static TeacherComment parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20842);
        if (proxy.isSupported) {
            return (TeacherComment) proxy.result;
        }
        // Reads from the stream's current position until tag 0 or an unparseable tag.
        return new TeacherComment().mergeFrom(input);
    }

}
