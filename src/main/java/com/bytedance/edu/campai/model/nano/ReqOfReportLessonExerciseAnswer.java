/*
 * Holds an optional UserLessonStudyRequestContext and a list of TestAnswerV2 messages, and
 * converts them to and from the protobuf nano wire format. writeTo emits the context as field 1
 * when it is non-null, then each non-null answer as field 2. computeSerializedSize mirrors those
 * checks so its total agrees with writeTo. mergeFrom reads the two fields back, merging into an
 * existing context and appending to the existing answers. Each method with a PatchProxy check lets
 * a supported patch result replace its own body.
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

public final class ReqOfReportLessonExerciseAnswer extends MessageNano {
    private static volatile ReqOfReportLessonExerciseAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field 1; null stands for absent.
     */
    public UserLessonStudyRequestContext studyReqContext;
    /**
     * Repeated field 2, never reset by mergeFrom, only extended.
     */
    public TestAnswerV2[] testAnswers;

    public static ReqOfReportLessonExerciseAnswer[] emptyArray() {
        if (_emptyArray == null) {
            // Locking on InternalNano.c with a re-check inside ensures only one empty array is
            // ever published to the volatile field.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportLessonExerciseAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfReportLessonExerciseAnswer() {
        this.clear();
    }

    public ReqOfReportLessonExerciseAnswer clear() {
        Object[] objArr = new Object[0];
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19676);
        if (patch.isSupported) {
            return (ReqOfReportLessonExerciseAnswer)patch.result;
        } else {
            // Leaves the message with no context and the shared empty answer array, which is the
            // state the constructor relies on.
            this.studyReqContext = null;
            this.testAnswers = TestAnswerV2.emptyArray();
            // -1 means the size must be recomputed before it is used again.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = new Object[] { output };
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19678);
        if (!patch.isSupported) {
            // Field 1 is written before the answers, keeping field-number order.
            if (this.studyReqContext != null) {
                output.b(1, this.studyReqContext);
            }

            if (this.testAnswers != null && this.testAnswers.length > 0) {
                for(int i = 0; i < this.testAnswers.length; ++i) {
                    TestAnswerV2 element = this.testAnswers[i];
                    // Null slots are skipped, so an array holding only nulls writes nothing for
                    // field 2.
                    if (element != null) {
                        output.b(2, element);
                    }
                }
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        Object[] objArr = new Object[0];
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19680);
        if (patch.isSupported) {
            return (Integer)patch.result;
        } else {
            // Adds the same records writeTo produces; changing one method without the other makes
            // the reported size disagree with the output.
            int size = super.computeSerializedSize();
            if (this.studyReqContext != null) {
                size += CodedOutputByteBufferNano.d(1, this.studyReqContext);
            }

            if (this.testAnswers != null && this.testAnswers.length > 0) {
                for(int i = 0; i < this.testAnswers.length; ++i) {
                    TestAnswerV2 element = this.testAnswers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.d(2, element);
                    }
                }
            }

            return size;
        }
    }

    @Override
    public ReqOfReportLessonExerciseAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objArr = new Object[] { input };
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19681);
        if (patch.isSupported) {
            return (ReqOfReportLessonExerciseAnswer)patch.result;
        } else {
            while(true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }

                // 10 and 18 are the wire tags of fields 1 and 2 as length-delimited messages:
                // field times 8 plus 2.
                if (tag == 10) {
                    // Creating the context only when absent means repeated field-1 records
                    // accumulate in one object.
                    if (this.studyReqContext == null) {
                        this.studyReqContext = new UserLessonStudyRequestContext();
                    }

                    input.readMessage(this.studyReqContext);
                } else if (tag == 18) {
                    // Repeated field: append the consecutive elements to the existing array.
                    int arrayLength = WireFormatNano.b(input, 18);
                    // Example: holding 1 answer with arrayLength 2, newArray has 3 slots. Slot 0
                    // is copied, slot 1 is read in the loop followed by input.a(), and slot 2 is
                    // read after the loop.
                    int i = this.testAnswers == null ? 0 : this.testAnswers.length;
                    TestAnswerV2[] newArray = new TestAnswerV2[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.testAnswers, 0, newArray, 0, i);
                    }

                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = new TestAnswerV2();
                        input.readMessage(newArray[i]);
                        input.a();
                    }

                    // Reading the last element after the loop avoids a trailing input.a() call
                    // once the final element has been read.
                    newArray[i] = new TestAnswerV2();
                    input.readMessage(newArray[i]);
                    this.testAnswers = newArray;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static ReqOfReportLessonExerciseAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        Object[] objArr = new Object[] { data };
        PatchProxyResult patch = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 19677);
        if (patch.isSupported) {
            return (ReqOfReportLessonExerciseAnswer)patch.result;
        } else {
            // Parses the whole byte array into a new message; bad input raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ReqOfReportLessonExerciseAnswer(), data);
        }
    }

    public static ReqOfReportLessonExerciseAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objArr = new Object[] { input };
        PatchProxyResult patch = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 19679);
        if (patch.isSupported) {
            return (ReqOfReportLessonExerciseAnswer)patch.result;
        } else {
            // Delegates to mergeFrom on a fresh instance, so the answers list starts empty before
            // appending.
            return (new ReqOfReportLessonExerciseAnswer()).mergeFrom(input);
        }
    }
}
