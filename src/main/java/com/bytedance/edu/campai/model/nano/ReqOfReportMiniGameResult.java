/*
 * Holds a request with three fields: a study request context (field 1), mini-game metadata (field
 * 2) and a game data string (field 3). It converts to and from protocol buffer bytes through the
 * MessageNano base class. The two nested messages are public fields that count as present when
 * non-null, while the string sits behind accessors that track presence in a bit of bitField0_.
 * mergeFrom decodes fields into the instance and writeTo emits the present fields in field-number
 * order. computeSerializedSize must count exactly the same fields so that the size the base class
 * caches matches the bytes written. Every method except the accessors, clear and emptyArray first
 * asks PatchProxy.proxy whether to return a substituted result instead of running its own body.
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

public final class ReqOfReportMiniGameResult extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so the unlocked first read
     * sees a fully published array.
     */
    private static volatile ReqOfReportMiniGameResult[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for scalar fields; only bit value 1 is used, marking gameData_ as set.
     */
    private int bitField0_;
    private String gameData_;
    public MiniGameMeta miniGameMeta;
    public UserLessonStudyRequestContext studyReqContext;

    public static ReqOfReportMiniGameResult[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an array; the lock object is shared with other nano messages.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportMiniGameResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfReportMiniGameResult() {
        // Delegates to clear so a new instance and a cleared one start from identical defaults.
        clear();
    }

    public ReqOfReportMiniGameResult clear() {
        // Resetting the bits makes hasGameData false, so field 3 is not serialized after clear.
        this.bitField0_ = 0;
        this.studyReqContext = null;
        this.miniGameMeta = null;
        this.gameData_ = "";
        // -1 marks the cached serialized size as unknown, so the base class recomputes it before
        // it is next used.
        this.cachedSize = -1;
        return this;
    }

    public String getGameData() {
        return this.gameData_;
    }

    public ReqOfReportMiniGameResult setGameData(String gameData) {
        // If the proxy reports the call as supported, its result is returned and the field is left
        // untouched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gameData}, this, changeQuickRedirect, false, 19706);
        if (proxy.isSupported) {
            return (ReqOfReportMiniGameResult) proxy.result;
        }
        // A null argument reaches throw null, which raises NullPointerException, so this setter
        // never stores null.
        if (gameData != null) {
            this.gameData_ = gameData;
            this.bitField0_ |= 1;
            return this;
        }
        throw null;
    }

    public boolean hasGameData() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportMiniGameResult clearGameData() {
        this.gameData_ = "";
        // -2 is every bit except the lowest, so this clears only the gameData_ presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    @Override
    public ReqOfReportMiniGameResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19709);
        if (proxy.isSupported) {
            return (ReqOfReportMiniGameResult) proxy.result;
        }
        // Each pass handles one tag; tags follow the protobuf rule field number << 3 | wire type,
        // e.g. 26 = 3 << 3 | 2 is field 3, length-delimited.
        while (true) {
            int tag = input.a();
            // A zero tag ends the input and returns the merged message.
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // An already present context is reused, so repeated occurrences merge into one
                // object rather than replace it; miniGameMeta below works the same way.
                if (this.studyReqContext == null) {
                    this.studyReqContext = new UserLessonStudyRequestContext();
                }
                input.a(this.studyReqContext);
            } else if (tag == 18) {
                if (this.miniGameMeta == null) {
                    this.miniGameMeta = new MiniGameMeta();
                }
                input.a(this.miniGameMeta);
            } else if (tag == 26) {
                // A later field 3 overwrites an earlier one, and the presence bit is set even when
                // the string read is empty.
                this.gameData_ = input.k();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfReportMiniGameResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19710);
        if (proxy.isSupported) {
            return (ReqOfReportMiniGameResult) proxy.result;
        }
        // Starts from a fresh instance, so the result holds only what the bytes contain.
        return MessageNano.mergeFrom(new ReqOfReportMiniGameResult(), data);
    }

    public static ReqOfReportMiniGameResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19711);
        if (proxy.isSupported) {
            return (ReqOfReportMiniGameResult) proxy.result;
        }
        return new ReqOfReportMiniGameResult().mergeFrom(input);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy handles the call, nothing is written at all.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19707).isSupported) {
            UserLessonStudyRequestContext userLessonStudyRequestContext = this.studyReqContext;
            if (userLessonStudyRequestContext != null) {
                codedOutputByteBufferNano.b(1, userLessonStudyRequestContext);
            }
            MiniGameMeta miniGameMeta2 = this.miniGameMeta;
            if (miniGameMeta2 != null) {
                codedOutputByteBufferNano.b(2, miniGameMeta2);
            }
            // The string is emitted whenever its bit is set, regardless of content, so an
            // explicitly set empty string is still written.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(3, this.gameData_);
            }
            // Base class output follows the known fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19708);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each term below uses the same condition as the matching write in writeTo; if they
        // diverge, the cached size no longer matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        UserLessonStudyRequestContext userLessonStudyRequestContext = this.studyReqContext;
        if (userLessonStudyRequestContext != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, userLessonStudyRequestContext);
        }
        MiniGameMeta miniGameMeta2 = this.miniGameMeta;
        if (miniGameMeta2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, miniGameMeta2);
        }
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(3, this.gameData_) : computeSerializedSize;
    }
}
