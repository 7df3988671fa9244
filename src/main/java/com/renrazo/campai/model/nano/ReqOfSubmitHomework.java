/*
 * Represents a protobuf-nano request made of an optional 64-bit lesson id as field 1 and a
 * repeated string list as field 2. Presence of the lesson id is kept in bitField0_, so writeTo and
 * computeSerializedSize include field 1 only once setLessonId has run, while both skip null
 * strings in the list. mergeFrom appends incoming strings to the existing list, and the parseFrom
 * methods fill a new instance.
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

public final class ReqOfSubmitHomework extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfSubmitHomework[] _emptyArray;
    public String[] homeworkImageUris; //作业图片
    private int bitField0_;
    private long lessonId_;

    /**
     * Double-checked creation of one shared zero-length array; the field is volatile so other
     * threads see the finished reference.
     */
    public static ReqOfSubmitHomework[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSubmitHomework[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfSubmitHomework setLessonId(long value) {
        this.lessonId_ = value;
        // Marks field 1 present even for 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfSubmitHomework clearLessonId() {
        this.lessonId_ = 0;
        // -2 keeps every bit but the lowest, clearing just the lesson-id flag.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfSubmitHomework() {
        clear();
    }

    public ReqOfSubmitHomework clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.homeworkImageUris = WireFormatNano.f;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = {output};
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 18755).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.lessonId_);
            }
            // Each non-null string is written as its own field 2 entry; nulls are dropped.
            if (this.homeworkImageUris != null && this.homeworkImageUris.length > 0) {
                for (int i = 0; i < this.homeworkImageUris.length; i++) {
                    String element = this.homeworkImageUris[i];
                    if (element != null) {
                        output.a(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18756);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.lessonId_);
        }
        // An empty or null list adds nothing beyond field 1 and the superclass size.
        if (this.homeworkImageUris == null || this.homeworkImageUris.length <= 0) {
            return size;
        }
        int dataCount = 0;
        int dataSize = 0;
        for (int i = 0; i < this.homeworkImageUris.length; i++) {
            String element = this.homeworkImageUris[i];
            if (element != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.b(element);
            }
        }
        // Each non-null string adds one tag byte, since tag 18 fits in a single varint byte; three
        // strings with one null give dataCount 2 and add 2 bytes to the summed string sizes.
        return (size + dataSize) + (1 * dataCount);
    }

    public ReqOfSubmitHomework mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18757);
        if (proxy.isSupported) {
            return (ReqOfSubmitHomework) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 8 carries field 1 as a varint; tag 18 is field 2, length-delimited (2 times 8
            // plus 2).
            if (tag == 8) {
                this.lessonId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                int arrayLength = WireFormatNano.b(input, 18);
                // Keeps the earlier strings and appends the new ones, so repeated runs of field 2
                // accumulate; 1 existing string and arrayLength 2 make a three-slot array.
                int i = this.homeworkImageUris == null ? 0 : this.homeworkImageUris.length;
                String[] newArray = new String[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.homeworkImageUris, 0, newArray, 0, i);
                }
                // Fills every slot but the last with a call between strings; the final slot is
                // read after the loop, so no call follows it.
                while (i < newArray.length - 1) {
                    newArray[i] = input.k();
                    input.a();
                    i++;
                }
                newArray[i] = input.k();
                this.homeworkImageUris = newArray;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfSubmitHomework parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18758);
        if (proxy.isSupported) {
            return (ReqOfSubmitHomework) proxy.result;
        }
        return (ReqOfSubmitHomework) MessageNano.mergeFrom(new ReqOfSubmitHomework(), data);
    }

    public static ReqOfSubmitHomework parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18759);
        if (proxy.isSupported) {
            return (ReqOfSubmitHomework) proxy.result;
        }
        return new ReqOfSubmitHomework().mergeFrom(input);
    }
}
