/*
 * Carries an optional UserLessonStudyRequestContext and a list of KSongAudioSegment messages, and
 * converts them to and from the protobuf nano wire format. Presence is the field itself: a
 * non-null studyReqContext is written as field 1, then each non-null kSong entry as field 2.
 * computeSerializedSize applies the same checks so its count matches writeTo, and mergeFrom reads
 * the same two fields back. Each method with a PatchProxy check lets a supported patch result
 * replace its own body.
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

public final class ReqOfReportKSongResult extends MessageNano {
    private static volatile ReqOfReportKSongResult[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Repeated field 2. mergeFrom appends new segments after any already held.
     */
    public KSongAudioSegment[] kSong;
    /**
     * Optional field 1; null means absent, and nothing is written for it.
     */
    public UserLessonStudyRequestContext studyReqContext;

    public static ReqOfReportKSongResult[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check, made under the lock, keeps a thread that lost the race from
            // building a second array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportKSongResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfReportKSongResult() {
        this.clear();
    }

    public ReqOfReportKSongResult clear() {
        Object[] objArr = new Object[0];
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19673);
        // When the patch result reports isSupported, it is returned instead of resetting the
        // fields.
        if (patch.isSupported) {
            return (ReqOfReportKSongResult)patch.result;
        } else {
            // Sets the context to null and kSong to the shared empty array, so a new message
            // writes no fields of its own.
            this.studyReqContext = null;
            this.kSong = KSongAudioSegment.emptyArray();
            // -1 marks the cached size as stale, so it is recomputed on the next query.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = new Object[] { output };
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19670);
        if (!patch.isSupported) {
            if (this.studyReqContext != null) {
                output.b(1, this.studyReqContext);
            }

            // Entries are written one by one and null entries are skipped. For example, 3 slots
            // with one null give 2 field-2 records.
            if (this.kSong != null && this.kSong.length > 0) {
                for(int i = 0; i < this.kSong.length; ++i) {
                    KSongAudioSegment element = this.kSong[i];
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
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19671);
        if (patch.isSupported) {
            return (Integer)patch.result;
        } else {
            // Must match writeTo field for field, with the same null checks, so the size equals
            // the bytes written.
            int size = super.computeSerializedSize();
            if (this.studyReqContext != null) {
                size += CodedOutputByteBufferNano.d(1, this.studyReqContext);
            }

            if (this.kSong != null && this.kSong.length > 0) {
                for(int i = 0; i < this.kSong.length; ++i) {
                    KSongAudioSegment element = this.kSong[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.d(2, element);
                    }
                }
            }

            return size;
        }
    }

    @Override
    public ReqOfReportKSongResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objArr = new Object[] { input };
        PatchProxyResult patch = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 19672);
        if (patch.isSupported) {
            return (ReqOfReportKSongResult)patch.result;
        } else {
            while(true) {
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }

                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited: field number
                // times 8 plus wire type 2.
                if (tag == 10) {
                    // An existing context is reused, so a second field-1 record is merged into it
                    // instead of replacing it.
                    if (this.studyReqContext == null) {
                        this.studyReqContext = new UserLessonStudyRequestContext();
                    }

                    input.readMessage(this.studyReqContext);
                } else if (tag == 18) {
                    // Repeated field: append the consecutive elements to the existing array.
                    int arrayLength = WireFormatNano.b(input, 18);
                    // Example: with no segments held (i = 0) and arrayLength 1, the loop body is
                    // skipped and the single element is read after it.
                    int i = this.kSong == null ? 0 : this.kSong.length;
                    KSongAudioSegment[] newArray = new KSongAudioSegment[arrayLength + i];
                    if (i != 0) {
                        System.arraycopy(this.kSong, 0, newArray, 0, i);
                    }

                    for(; i < newArray.length - 1; ++i) {
                        newArray[i] = new KSongAudioSegment();
                        input.readMessage(newArray[i]);
                        input.a();
                    }

                    newArray[i] = new KSongAudioSegment();
                    input.readMessage(newArray[i]);
                    this.kSong = newArray;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static ReqOfReportKSongResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        Object[] objArr = new Object[] { data };
        PatchProxyResult patch = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 19674);
        if (patch.isSupported) {
            return (ReqOfReportKSongResult)patch.result;
        } else {
            // A new, cleared instance is filled from the byte array; malformed data raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ReqOfReportKSongResult(), data);
        }
    }

    public static ReqOfReportKSongResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objArr = new Object[] { input };
        PatchProxyResult patch = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 19675);
        if (patch.isSupported) {
            return (ReqOfReportKSongResult)patch.result;
        } else {
            // Reads into a new instance, so nothing from an earlier message carries over.
            return (new ReqOfReportKSongResult()).mergeFrom(input);
        }
    }
}
