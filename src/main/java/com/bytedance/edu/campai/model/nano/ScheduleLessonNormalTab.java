/*
 * Wraps a single repeated message field, field 1, holding a list of LessonTaskDetail entries as a
 * protobuf nano message. The constructor calls clear(), which sets the list to the shared empty
 * LessonTaskDetail array. writeTo and computeSerializedSize visit the list under the same rules,
 * and mergeFrom adds parsed entries after the existing ones. Each overridden or static method
 * consults PatchProxy first and returns that result whenever it reports isSupported.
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

public final class ScheduleLessonNormalTab extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ScheduleLessonNormalTab[] _emptyArray;
    /**
     * Set to a zero-length array by clear(); writeTo and computeSerializedSize treat null the same
     * as empty.
     */
    public LessonTaskDetail[] lessons;

    /**
     * First use allocates one zero-length ScheduleLessonNormalTab array, checked again under a
     * lock, and every later call returns that same array.
     */
    public static ScheduleLessonNormalTab[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ScheduleLessonNormalTab[0];
                }
            }
        }
        return _emptyArray;
    }

    public ScheduleLessonNormalTab() {
        clear();
    }

    public ScheduleLessonNormalTab clear() {
        // The proxy result, when supported, is returned without resetting anything.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20664);
        if (proxy.isSupported) {
            return (ScheduleLessonNormalTab) proxy.result;
        }
        this.lessons = LessonTaskDetail.emptyArray();
        // -1 means the serialized size must be computed again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20665).isSupported) {
            LessonTaskDetail[] lessonTaskDetailArr = this.lessons;
            // Nothing is written for field 1 when the list is null or empty.
            if (lessonTaskDetailArr != null && lessonTaskDetailArr.length > 0) {
                int i = 0;
                while (true) {
                    LessonTaskDetail[] lessonTaskDetailArr2 = this.lessons;
                    if (i >= lessonTaskDetailArr2.length) {
                        break;
                    }
                    LessonTaskDetail element = lessonTaskDetailArr2[i];
                    // Null elements are left out of the output.
                    if (element != null) {
                        output.b(1, element);
                    }
                    i++;
                }
            }
            // Base-class output follows the lesson entries.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20666);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Uses the same null and empty checks as writeTo so the computed size matches what is
        // written.
        int size = super.computeSerializedSize();
        LessonTaskDetail[] lessonTaskDetailArr = this.lessons;
        // With no lessons, only the base-class size is returned.
        if (lessonTaskDetailArr == null || lessonTaskDetailArr.length <= 0) {
            return size;
        }
        int i = 0;
        while (true) {
            LessonTaskDetail[] lessonTaskDetailArr2 = this.lessons;
            if (i >= lessonTaskDetailArr2.length) {
                return size;
            }
            LessonTaskDetail element = lessonTaskDetailArr2[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.d(1, element);
            }
            i++;
        }
    }

    @Override
    public ScheduleLessonNormalTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20667);
        if (proxy.isSupported) {
            return (ScheduleLessonNormalTab) proxy.result;
        }
        while (true) {
            // Parsing returns this when the value read is 0.
            int tag = input.a();
            if (tag != 0) {
                // Key 10 means field 1, length-delimited; any other key is passed to
                // WireFormatNano.a, and parsing stops when it returns false.
                if (tag != 10) {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // Parsed lessons are appended, so several occurrences of field 1 build one
                    // combined list.
                    int length = WireFormatNano.b(input, 10);
                    LessonTaskDetail[] lessonTaskDetailArr = this.lessons;
                    int i = lessonTaskDetailArr == null ? 0 : lessonTaskDetailArr.length;
                    // Example: 3 existing lessons and a length of 1 give 4 slots; the loop does
                    // not run, and slot 3 is filled below.
                    LessonTaskDetail[] newArray = new LessonTaskDetail[(i + length)];
                    if (i != 0) {
                        System.arraycopy(this.lessons, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new LessonTaskDetail();
                        input.a(newArray[i]);
                        input.a();
                        i++;
                    }
                    // The last slot is filled without the input.a() call that follows each earlier
                    // slot.
                    newArray[i] = new LessonTaskDetail();
                    input.a(newArray[i]);
                    this.lessons = newArray;
                }
            } else {
                return this;
            }
        }
    }

    public static ScheduleLessonNormalTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20663);
        if (proxy.isSupported) {
            return (ScheduleLessonNormalTab) proxy.result;
        }
        // Starts from a freshly cleared instance, so no leftover state is merged.
        return MessageNano.mergeFrom(new ScheduleLessonNormalTab(), data);
    }

    public static ScheduleLessonNormalTab parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20668);
        if (proxy.isSupported) {
            return (ScheduleLessonNormalTab) proxy.result;
        }
        // Delegates to mergeFrom on a new instance, so it stops on the same keys.
        return new ScheduleLessonNormalTab().mergeFrom(input);
    }
}
