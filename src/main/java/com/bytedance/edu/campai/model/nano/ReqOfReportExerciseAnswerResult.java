/*
 * Holds a lesson id, a plugin id and a list of TestAnswer messages, and converts them to and from
 * the protobuf nano wire format. Callers fill the object through the setters and the public
 * testAnswers array. writeTo then emits fields 1, 2 and 3 in that order, and computeSerializedSize
 * adds up the same fields under the same conditions so the two agree. Presence of the two scalar
 * fields is tracked in bitField0_ rather than by their values, and mergeFrom sets the same bits as
 * it reads. Each method with a PatchProxy check lets a supported patch result replace its own
 * body.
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

public final class ReqOfReportExerciseAnswerResult extends MessageNano {
    /**
     * Shared zero-length array, created once by emptyArray. It is volatile so every thread sees
     * the finished reference.
     */
    private static volatile ReqOfReportExerciseAnswerResult[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: bit 1 marks lessonId_ as set and bit 2 marks pluginId_. writeTo and
     * computeSerializedSize test these bits, so a field set to 0 or "" is still written when its
     * bit is on.
     */
    private int bitField0_;
    private long lessonId_;
    private String pluginId_;
    /**
     * Repeated field 3. Null entries are skipped when writing and sizing, and mergeFrom appends to
     * this array rather than replacing it.
     */
    public TestAnswer[] testAnswers;

    public static ReqOfReportExerciseAnswerResult[] emptyArray() {
        // Double-checked locking on InternalNano.c. The outer check skips the lock once the array
        // exists, and the inner check stops two threads that both saw null from each creating an
        // array.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportExerciseAnswerResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfReportExerciseAnswerResult setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportExerciseAnswerResult clearLessonId() {
        this.lessonId_ = 0;
        // -2 is every bit except bit 1, so only the lessonId_ presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getPluginId() {
        return this.pluginId_;
    }

    public ReqOfReportExerciseAnswerResult setPluginId(String value) {
        Object[] objArr = new Object[] { value };
        // If the returned result reports isSupported, its result is returned in place of this
        // method's own body.
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19666);
        if (patch.isSupported) {
            return (ReqOfReportExerciseAnswerResult)patch.result;
        }
        // A null value throws NullPointerException and leaves pluginId_ and its bit unchanged;
        // clearPluginId is the way to unset the field.
        if (value != null) {
            this.pluginId_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasPluginId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportExerciseAnswerResult clearPluginId() {
        this.pluginId_ = "";
        // -3 is every bit except bit 2, so only the pluginId_ presence bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfReportExerciseAnswerResult() {
        this.clear();
    }

    public ReqOfReportExerciseAnswerResult clear() {
        Object[] objArr = new Object[0];
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19665);
        if (patch.isSupported) {
            return (ReqOfReportExerciseAnswerResult)patch.result;
        }
        // Resets every field to the unset state, with testAnswers set to the shared empty array,
        // so the constructor's call yields a message that writes nothing of its own.
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.pluginId_ = "";
        this.testAnswers = TestAnswer.emptyArray();
        // -1 marks the cached size as not yet computed, so a later size query recomputes it after
        // these changes.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = new Object[] { output };
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19663);
        if (!patch.isSupported) {
            // Each scalar field is written only when its presence bit is set. For example, after
            // setLessonId(0) field 1 is still written.
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.lessonId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.pluginId_);
            }

            if (this.testAnswers != null && this.testAnswers.length > 0) {
                for(int i = 0; i < this.testAnswers.length; ++i) {
                    TestAnswer element = this.testAnswers[i];
                    if (element != null) {
                        output.b(3, element);
                    }
                }
            }

            // Runs last, after this message's own fields.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        Object[] objArr = new Object[0];
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19664);
        if (patch.isSupported) {
            return (Integer)patch.result;
        } else {
            // Starts from the superclass size and must add exactly the fields writeTo emits, under
            // the same checks, or the count will not match the bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.lessonId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.pluginId_);
            }

            if (this.testAnswers != null && this.testAnswers.length > 0) {
                for(int i = 0; i < this.testAnswers.length; ++i) {
                    TestAnswer element = this.testAnswers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.d(3, element);
                    }
                }
            }

            return size;
        }
    }

    @Override
    public ReqOfReportExerciseAnswerResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objArr = new Object[] { input };
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19668);
        if (patch.isSupported) {
            return (ReqOfReportExerciseAnswerResult)patch.result;
        } else {
            while(true) {
                int tag = input.a();
                // A tag of 0 ends the loop and returns this.
                if (tag == 0) {
                    return this;
                }

                // Tags follow the protobuf rule of field number times 8 plus wire type. 8 is field
                // 1 as a varint, 18 is field 2 and 26 is field 3, and both of those are
                // length-delimited.
                if (tag == 8) {
                    this.lessonId_ = input.f();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.pluginId_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // Repeated field: append the consecutive elements to the existing array.
                    int arrayLength = WireFormatNano.b(input, 26);
                    // Example: with 2 answers already held and arrayLength 3, newArray has 5
                    // slots. Indices 0 and 1 are copied, the loop fills 2 and 3 and calls
                    // input.a() after each, and index 4 is read after the loop.
                    int i = this.testAnswers == null ? 0 : this.testAnswers.length;
                    TestAnswer[] newArray = new TestAnswer[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.testAnswers, 0, newArray, 0, i);
                    }

                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = new TestAnswer();
                        input.readMessage(newArray[i]);
                        input.a();
                    }

                    // The last element is read outside the loop, so input.a() is called only
                    // between elements, arrayLength - 1 times in all.
                    newArray[i] = new TestAnswer();
                    input.readMessage(newArray[i]);
                    this.testAnswers = newArray;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static ReqOfReportExerciseAnswerResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        Object[] objArr = new Object[] { data };
        PatchProxyResult patch = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 19669);
        if (patch.isSupported) {
            return (ReqOfReportExerciseAnswerResult)patch.result;
        } else {
            // Starts from a fresh message, so all fields begin cleared. MessageNano.mergeFrom then
            // fills it from the bytes and throws InvalidProtocolBufferNanoException if they fail
            // to parse.
            return MessageNano.mergeFrom(new ReqOfReportExerciseAnswerResult(), data);
        }
    }

    public static ReqOfReportExerciseAnswerResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objArr = new Object[] { input };
        PatchProxyResult patch = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 19667);
        if (patch.isSupported) {
            return (ReqOfReportExerciseAnswerResult)patch.result;
        } else {
            // A fresh instance means the result holds only what this stream contains, unlike
            // calling mergeFrom on an existing object.
            return (new ReqOfReportExerciseAnswerResult()).mergeFrom(input);
        }
    }
}
