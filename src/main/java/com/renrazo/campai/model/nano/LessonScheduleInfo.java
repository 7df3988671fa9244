/*
 * Holds one scheduled lesson entry as a protobuf-nano message: a title, nested lesson metadata,
 * start and end times and a need-lesson flag, together with its wire encoding and decoding. The
 * four scalars have presence bits in bitField0_ (title 1, start 2, end 4, needLesson 8), while
 * lessonMeta counts as present when it is non-null. Bit values and field numbers differ: start
 * time uses bit 2 but field 3. Most methods first consult PatchProxy.proxy and return its result
 * when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonScheduleInfo extends com.google.protobuf.nano.MessageNano {
    /**
     * Zero-length array shared by emptyArray(); volatile so the double-checked lock publishes the
     * finished array.
     */
    private static volatile LessonScheduleInfo[] _emptyArray;
    public LessonMeta lessonMeta;
    private String title_ = "";
    private long startTime_ = 0;
    private long endTime_ = 0;
    private boolean needLesson_ = false;
    /**
     * Presence bits; a set bit means writeTo emits that scalar even if its value equals the
     * default.
     */
    private int bitField0_ = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Allocates the shared array at most once, then returns it on every call.
     */
    public static LessonScheduleInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) _emptyArray = new LessonScheduleInfo[0];
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return title_;
    }

    public LessonScheduleInfo setTitle(String value) {
        // A supported PatchProxy result replaces the null check and the assignment below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18185);
        if (!result.isSupported)
            if (value == null) {
                // Null titles are refused, so a null cannot enter through this setter.
                throw new NullPointerException();
            } else {
                title_ = value;
                bitField0_ |= 1;
                return this;
            }
        else
            return (LessonScheduleInfo) result.result;
    }

    public boolean hasTitle() {
        return (bitField0_ & 1) != 0;
    }

    public LessonScheduleInfo clearTitle() {
        title_ = "";
        // Clears only bit 1, so hasTitle becomes false and the other presence bits stay as they
        // were.
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public long getStartTime() {
        return startTime_;
    }

    public LessonScheduleInfo setStartTime(long value) {
        startTime_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasStartTime() {
        return (bitField0_ & 2) != 0;
    }

    public LessonScheduleInfo clearStartTime() {
        startTime_ = 0L;
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    public long getEndTime() {
        return endTime_;
    }

    public LessonScheduleInfo setEndTime(long value) {
        endTime_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasEndTime() {
        return (bitField0_ & 4) != 0;
    }

    public LessonScheduleInfo clearEndTime() {
        endTime_ = 0L;
        bitField0_ = (bitField0_ & ~4);
        return this;
    }

    public boolean getNeedLesson() {
        return needLesson_;
    }

    /**
     * Sets bit 8 even for false, so setNeedLesson(false) makes hasNeedLesson true and writes field
     * 5 with false.
     */
    public LessonScheduleInfo setNeedLesson(boolean value) {
        needLesson_ = value;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasNeedLesson() {
        return (bitField0_ & 8) != 0;
    }

    public LessonScheduleInfo clearNeedLesson() {
        needLesson_ = false;
        bitField0_ = (bitField0_ & ~8);
        return this;
    }

    public LessonScheduleInfo() {
        clear();
    }

    /**
     * Resets every field and all presence bits, leaving nothing for writeTo to emit.
     */
    public LessonScheduleInfo clear() {
        title_ = "";
        lessonMeta = null;
        startTime_ = 0L;
        endTime_ = 0L;
        needLesson_ = false;
        bitField0_ = 0;
        // -1 marks the cached size as not computed, so a size from before the reset is not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in ascending field-number order, 1 to 5, each only when its bit is set or
        // lessonMeta is non-null; super.writeTo runs last.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18181).isSupported) {
            if ((bitField0_ & 1) != 0) {
                output.a(1, title_);
            }
            if (lessonMeta != null) {
                output.b(2, lessonMeta);
            }
            if ((bitField0_ & 2) != 0) {
                output.b(3, startTime_);
            }
            if ((bitField0_ & 4) != 0) {
                output.b(4, endTime_);
            }
            if ((bitField0_ & 8) != 0) {
                output.a(5, needLesson_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        // These checks must match writeTo one for one, or the computed size will differ from the
        // bytes written.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18182);
        if (result.isSupported)
            return (Integer) result.result;
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, title_);
        }
        if (lessonMeta != null) {
            size += CodedOutputByteBufferNano.d(2, lessonMeta);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(3, startTime_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(4, endTime_);
        }
        if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(5, needLesson_);
        }
        return size;
    }

    @Override
    public LessonScheduleInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18184);
        if (result.isSupported)
            return (LessonScheduleInfo) result.result;
        else {
            int tag;
            // Loops until the tag call returns 0. Cases are (field << 3) | wire type: 18 = (2 <<
            // 3) | 2 is the length-delimited lessonMeta, 24 = (3 << 3) | 0 is the varint start
            // time, and 40 = (5 << 3) | 0 is the needLesson flag.
            while ((tag = input.a()) != 0) {
                switch (tag) {
                    case 10:
                        title_ = input.k();
                        bitField0_ |= 1;
                        break;
                    case 18:
                        // A repeated tag 18 reuses the existing lessonMeta instance instead of
                        // allocating a new one.
                        if (lessonMeta == null) {
                            lessonMeta = new LessonMeta();
                        }
                        input.a(lessonMeta);
                        break;
                    case 24:
                        startTime_ = input.f();
                        bitField0_ |= 2;
                        break;
                    case 32:
                        endTime_ = input.f();
                        bitField0_ |= 4;
                        break;
                    case 40:
                        needLesson_ = input.j();
                        bitField0_ |= 8;
                        break;
                    // Unrecognised tags go to WireFormatNano.a; a false result ends parsing early
                    // and keeps the fields already read.
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
            return this;
        }
    }

    /**
     * Parses a complete byte array into a fresh instance through the static MessageNano.mergeFrom.
     */
    public static LessonScheduleInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18183);
        return result.isSupported ? (LessonScheduleInfo) result.result : (LessonScheduleInfo) com.google.protobuf.nano.MessageNano.mergeFrom(new LessonScheduleInfo(), data);
    }

    /**
     * Parses from the stream's current position into a fresh instance through the instance
     * mergeFrom.
     */
    public static LessonScheduleInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18180);
        return result.isSupported ? (LessonScheduleInfo) result.result : new LessonScheduleInfo().mergeFrom(input);
    }
}
