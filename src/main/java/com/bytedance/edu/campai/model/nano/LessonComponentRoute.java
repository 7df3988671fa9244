/*
 * Holds two repeated LessonComponentInfo lists, nextComponents under field number 1 and
 * predictComponents under field number 2, and converts them to and from the protobuf nano wire
 * format. The constructor runs clear(), so a new route starts with empty arrays, not null ones,
 * and with its cached size marked stale. writeTo and computeSerializedSize walk the same fields in
 * the same order and skip the same null slots, so the size they report matches the bytes written.
 * mergeFrom appends parsed entries to whatever the lists already hold, while both static parseFrom
 * methods start from a fresh instance. Every method except emptyArray and the constructor first
 * asks PatchProxy, and returns its result when that result reports support.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonComponentRoute extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so a thread that reads a non-null value also sees the finished zero-length array.
     */
    private static volatile LessonComponentRoute[] _emptyArray;
    public LessonComponentInfo[] nextComponents;
    public LessonComponentInfo[] predictComponents;

    /**
     * The unsynchronised null test skips the lock once the array exists, and the second test
     * inside the lock stops two threads that both saw null from each creating an array.
     */
    public static LessonComponentRoute[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonComponentRoute[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonComponentRoute() {
        clear();
    }

    public LessonComponentRoute clear() {
        // A supported PatchProxy result replaces the whole reset. Otherwise both lists point at
        // the shared empty array, and cachedSize -1 marks any size computed earlier as stale.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18797);
        if (proxy.isSupported) {
            return (LessonComponentRoute) proxy.result;
        }
        this.nextComponents = LessonComponentInfo.emptyArray();
        this.predictComponents = LessonComponentInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18793).isSupported) {
            return;
        }
        // Entries go out in array order, nextComponents first and predictComponents second. Null
        // slots are skipped, so an array {a, null, b} writes two entries, and a null or empty
        // array writes nothing for its field.
        LessonComponentInfo[] lessonComponentInfoArr = this.nextComponents;
        // Only the second loop uses i; the first loop counts with i2, so i is still 0 when
        // predictComponents starts.
        int i = 0;
        if (lessonComponentInfoArr != null && lessonComponentInfoArr.length > 0) {
            int i2 = 0;
            while (true) {
                LessonComponentInfo[] lessonComponentInfoArr2 = this.nextComponents;
                if (i2 >= lessonComponentInfoArr2.length) {
                    break;
                }
                LessonComponentInfo lessonComponentInfo = lessonComponentInfoArr2[i2];
                if (lessonComponentInfo != null) {
                    codedOutputByteBufferNano.b(1, lessonComponentInfo);
                }
                i2++;
            }
        }
        LessonComponentInfo[] lessonComponentInfoArr3 = this.predictComponents;
        if (lessonComponentInfoArr3 != null && lessonComponentInfoArr3.length > 0) {
            while (true) {
                LessonComponentInfo[] lessonComponentInfoArr4 = this.predictComponents;
                if (i >= lessonComponentInfoArr4.length) {
                    break;
                }
                LessonComponentInfo lessonComponentInfo2 = lessonComponentInfoArr4[i];
                if (lessonComponentInfo2 != null) {
                    codedOutputByteBufferNano.b(2, lessonComponentInfo2);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18794);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the superclass size and adds each non-null element under the same field
        // numbers and skip rules as writeTo. If the two methods drift apart, the computed size
        // stops matching the bytes actually written.
        int computeSerializedSize = super.computeSerializedSize();
        LessonComponentInfo[] lessonComponentInfoArr = this.nextComponents;
        int i = 0;
        if (lessonComponentInfoArr != null && lessonComponentInfoArr.length > 0) {
            int i2 = 0;
            while (true) {
                LessonComponentInfo[] lessonComponentInfoArr2 = this.nextComponents;
                if (i2 >= lessonComponentInfoArr2.length) {
                    break;
                }
                LessonComponentInfo lessonComponentInfo = lessonComponentInfoArr2[i2];
                if (lessonComponentInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, lessonComponentInfo);
                }
                i2++;
            }
        }
        LessonComponentInfo[] lessonComponentInfoArr3 = this.predictComponents;
        if (lessonComponentInfoArr3 != null && lessonComponentInfoArr3.length > 0) {
            while (true) {
                LessonComponentInfo[] lessonComponentInfoArr4 = this.predictComponents;
                if (i >= lessonComponentInfoArr4.length) {
                    break;
                }
                LessonComponentInfo lessonComponentInfo2 = lessonComponentInfoArr4[i];
                if (lessonComponentInfo2 != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(2, lessonComponentInfo2);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public LessonComponentRoute mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18798);
        if (proxy.isSupported) {
            return (LessonComponentRoute) proxy.result;
        }
        // Loops until a tag of 0. A tag is the field number shifted left three bits plus the wire
        // type, so 10 = (1 << 3) | 2 is field 1 and 18 is field 2, both length-delimited.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // The array grows by the count that WireFormatNano.b gives for this tag, and
                // earlier entries stay at the front, so repeated occurrences append rather than
                // replace. Example: 2 existing entries and a count of 3 give 5 slots. The loop
                // fills slots 2 and 3, calling input.a() after each one, and slot 4 is filled
                // below without that call.
                int arrayLength = WireFormatNano.b(input, 10);
                LessonComponentInfo[] lessonComponentInfoArr = this.nextComponents;
                // The field is public, so it may be null; a null field counts as length 0 and
                // nothing is copied.
                int length = lessonComponentInfoArr == null ? 0 : lessonComponentInfoArr.length;
                LessonComponentInfo[] lessonComponentInfoArr2 = new LessonComponentInfo[length + arrayLength];
                if (length != 0) {
                    System.arraycopy(this.nextComponents, 0, lessonComponentInfoArr2, 0, length);
                }
                while (length < lessonComponentInfoArr2.length - 1) {
                    lessonComponentInfoArr2[length] = new LessonComponentInfo();
                    input.a(lessonComponentInfoArr2[length]);
                    input.a();
                    length++;
                }
                // The final slot is filled outside the loop, so the input.a() at the top of the
                // outer loop, not this branch, is the call that follows the last element.
                lessonComponentInfoArr2[length] = new LessonComponentInfo();
                input.a(lessonComponentInfoArr2[length]);
                this.nextComponents = lessonComponentInfoArr2;
            } else if (tag != 18) {
                // Any other tag is passed to WireFormatNano.a. A false result stops parsing and returns what
                // has been merged so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Same append pattern as field 1, applied to predictComponents.
                int arrayLength2 = WireFormatNano.b(input, 18);
                LessonComponentInfo[] lessonComponentInfoArr3 = this.predictComponents;
                int length2 = lessonComponentInfoArr3 == null ? 0 : lessonComponentInfoArr3.length;
                LessonComponentInfo[] lessonComponentInfoArr4 = new LessonComponentInfo[length2 + arrayLength2];
                if (length2 != 0) {
                    System.arraycopy(this.predictComponents, 0, lessonComponentInfoArr4, 0, length2);
                }
                while (length2 < lessonComponentInfoArr4.length - 1) {
                    lessonComponentInfoArr4[length2] = new LessonComponentInfo();
                    input.a(lessonComponentInfoArr4[length2]);
                    input.a();
                    length2++;
                }
                lessonComponentInfoArr4[length2] = new LessonComponentInfo();
                input.a(lessonComponentInfoArr4[length2]);
                this.predictComponents = lessonComponentInfoArr4;
            }
        }
    }

    /**
     * Fills a new route from the whole byte array through MessageNano.mergeFrom, unless a
     * supported PatchProxy result is returned instead.
     */
    public static LessonComponentRoute parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 18795);
        return proxy.isSupported ? (LessonComponentRoute) proxy.result : MessageNano.mergeFrom(new LessonComponentRoute(), bArr);
    }

    /**
     * Always starts from a new, cleared route, so unlike calling mergeFrom on an existing one, no
     * earlier entries carry over.
     */
    public static LessonComponentRoute parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18796);
        return proxy.isSupported ? (LessonComponentRoute) proxy.result : new LessonComponentRoute().mergeFrom(input);
    }
}
