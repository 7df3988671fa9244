/*
 * A named group of lesson entries as a protobuf-nano message: an optional string name guarded by
 * one presence bit and a public repeated LessonTaskDetail array. writeTo and computeSerializedSize
 * emit the name when its bit is set, then each non-null array element as field 2. mergeFrom reads
 * the name from tag 10 and appends each run of tag-18 messages to the existing array instead of
 * replacing it. As with the other message classes, methods consult PatchProxy first and return its
 * result when it reports isSupported.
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

public final class FreeLessonGroup extends MessageNano {
    private static volatile FreeLessonGroup[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private String groupName_;
    /**
     * Public and directly assignable; may be null or hold null elements, both of which the write
     * and size methods skip.
     */
    public LessonTaskDetail[] lessonList;

    public static FreeLessonGroup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FreeLessonGroup[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getGroupName() {
        return this.groupName_;
    }

    public FreeLessonGroup setGroupName(String groupName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{groupName}, this, changeQuickRedirect, false, 18551);
        if (proxy.isSupported) {
            return (FreeLessonGroup) proxy.result;
        }
        if (groupName != null) {
            this.groupName_ = groupName;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasGroupName() {
        return (this.bitField0_ & 1) != 0;
    }

    public FreeLessonGroup clearGroupName() {
        this.groupName_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public FreeLessonGroup() {
        clear();
    }

    /**
     * Unlike ExpressMeta.clear, this reset goes through PatchProxy, so a supported patch replaces
     * the whole reset, including in the constructor.
     */
    public FreeLessonGroup clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18557);
        if (proxy.isSupported) {
            return (FreeLessonGroup) proxy.result;
        }
        this.bitField0_ = 0;
        this.groupName_ = "";
        // Points at the shared empty array, so this array must never be written into; mergeFrom
        // always builds a new array when adding entries.
        this.lessonList = LessonTaskDetail.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        LessonTaskDetail[] currentList;
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18554).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.groupName_);
            }
            LessonTaskDetail[] lessons = this.lessonList;
            // A null or empty list writes nothing for field 2, and null elements are skipped, so
            // such gaps disappear after a round trip.
            if (lessons != null && lessons.length > 0) {
                int i = 0;
                while (true) {
                    currentList = this.lessonList;
                    if (i >= currentList.length) {
                        break;
                    }
                    LessonTaskDetail detail = currentList[i];
                    if (detail != null) {
                        output.b(2, detail);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        int total;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18555);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.groupName_);
        }
        LessonTaskDetail[] lessons = this.lessonList;
        // Mirrors writeTo: a null or empty list adds nothing, and only non-null elements add their
        // field-2 size.
        if (lessons == null || lessons.length <= 0) {
            return computeSerializedSize;
        }
        int index = 0;
        while (true) {
            LessonTaskDetail[] currentList = this.lessonList;
            if (index >= currentList.length) {
                return computeSerializedSize;
            }
            LessonTaskDetail detail = currentList[index];
            if (detail != null) {
                total = computeSerializedSize + CodedOutputByteBufferNano.d(2, detail);
            } else {
                total = computeSerializedSize;
            }
            index++;
            computeSerializedSize = total;
        }
    }

    @Override
    public FreeLessonGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18556);
        if (proxy.isSupported) {
            return (FreeLessonGroup) proxy.result;
        }
        while (true) {
            int readTag = input.a();
            if (readTag == 0) {
                return this;
            }
            // 10 is (1 << 3) | 2 for the name and 18 is (2 << 3) | 2 for a lesson entry; anything
            // else goes to parseUnknownField.
            if (readTag != 10) {
                if (readTag != 18) {
                    if (!WireFormatNano.parseUnknownField(input, readTag)) {
                        return this;
                    }
                } else {
                    // Counts how many tag-18 entries come in a row, starting with the one whose
                    // tag was just read, so the array grows once per run rather than once per
                    // element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = 0;
                    LessonTaskDetail[] existing = this.lessonList;
                    if (existing == null) {
                        i = 0;
                    } else {
                        i = existing.length;
                    }
                    // Example: 2 existing lessons and a run of 3 give a length-5 array; indices 0
                    // and 1 are copied and 2, 3 and 4 are read from the input.
                    LessonTaskDetail[] newArray = new LessonTaskDetail[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.lessonList, 0, newArray, 0, i);
                    }
                    // Each element but the last is followed by its repeated tag
                    while (i < newArray.length - 1) {
                        newArray[i] = new LessonTaskDetail();
                        input.readMessage(newArray[i]);
                        // The result of input.a() is discarded; it steps past the tag that
                        // precedes the next element of the run.
                        input.a();
                        i++;
                    }
                    // The final element is read without consuming a following tag, leaving the
                    // outer loop to read and dispatch the next tag itself.
                    newArray[i] = new LessonTaskDetail();
                    input.readMessage(newArray[i]);
                    this.lessonList = newArray;
                }
            } else {
                this.groupName_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh group; lessons appear in the order they occur in the
     * data.
     */
    public static FreeLessonGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18552);
        if (proxy.isSupported) {
            return (FreeLessonGroup) proxy.result;
        }
        return MessageNano.mergeFrom(new FreeLessonGroup(), data);
    }

    /**
     * Reads until tag 0 or until parseUnknownField stops the loop, so the stream must be limited
     * to this one message.
     */
    public static FreeLessonGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18553);
        if (proxy.isSupported) {
            return (FreeLessonGroup) proxy.result;
        }
        return new FreeLessonGroup().mergeFrom(input);
    }
}
