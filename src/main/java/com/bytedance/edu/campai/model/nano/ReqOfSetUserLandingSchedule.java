/*
 * Holds a request with an optional nested time option as field 1 and a list of lesson ids as field
 * 2, and converts it to and from the protobuf nano wire format. The constructor calls clear to set
 * defaults. computeSerializedSize must count exactly the bytes writeTo emits. mergeFrom appends
 * ids to any already held and accepts both the one-record-per-id and the packed encoding, while
 * writeTo emits one field-2 record per id. Each overridden or static method first asks PatchProxy
 * and, if it reports the call supported, returns that result and skips its own body.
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

public final class ReqOfSetUserLandingSchedule extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so a thread that sees it
     * non-null also sees the fully built array.
     */
    private static volatile ReqOfSetUserLandingSchedule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * clear sets this to the shared empty long array; null and empty both mean no ids to writeTo
     * and computeSerializedSize, and mergeFrom treats null as zero held ids.
     */
    public long[] lessonIds;
    /**
     * Optional; null means field 1 is absent and nothing is written or counted for it.
     */
    public LandingTimeOption timeOption;

    public static ReqOfSetUserLandingSchedule[] emptyArray() {
        // Checked once without the lock and again inside it, so concurrent first calls create at
        // most one array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSetUserLandingSchedule[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfSetUserLandingSchedule() {
        clear();
    }

    public ReqOfSetUserLandingSchedule clear() {
        this.timeOption = null;
        this.lessonIds = WireFormatNano.EMPTY_LONG_ARRAY;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19770).isSupported) {
            return;
        }
        LandingTimeOption landingTimeOption = this.timeOption;
        if (landingTimeOption != null) {
            codedOutputByteBufferNano.writeMessage(1, landingTimeOption);
        }
        // This local copy is used only for the null and empty check; the loop re-reads the field
        // on each pass.
        long[] ids = this.lessonIds;
        if (ids != null && ids.length > 0) {
            int i = 0;
            while (true) {
                long[] currentIds = this.lessonIds;
                if (i >= currentIds.length) {
                    break;
                }
                // Each id gets its own field-2 record, so n ids produce n tags;
                // computeSerializedSize counts one tag byte per id to match.
                codedOutputByteBufferNano.b(2, currentIds[i]);
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19771);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        LandingTimeOption landingTimeOption = this.timeOption;
        if (landingTimeOption != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, landingTimeOption);
        }
        long[] ids = this.lessonIds;
        // Null or empty ids add nothing, matching writeTo, which skips its loop in the same case.
        if (ids == null || ids.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.lessonIds.length; i2++) {
            i += CodedOutputByteBufferNano.g(this.lessonIds[i2]);
        }
        // Adds the ids' payload sizes plus one byte per id for its tag, because field 2 with
        // varint wire type is tag 16, which fits in one byte. Example: three ids whose payloads
        // total 7 bytes add 7 + 3 = 10.
        return computeSerializedSize + i + (this.lessonIds.length * 1);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfSetUserLandingSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19772);
        if (proxy.isSupported) {
            return (ReqOfSetUserLandingSchedule) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted, so the merged message is returned.
            if (tag == 0) {
                break;
            } else if (tag == 10) {
                if (this.timeOption == null) {
                    this.timeOption = new LandingTimeOption();
                }
                input.readMessage(this.timeOption);
            } else if (tag == 16) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                long[] currentIds = this.lessonIds;
                int length = currentIds == null ? 0 : currentIds.length;
                // New values go after the existing ids. Example: 2 held ids and a run of 3 records
                // give an array of 5, with the old ids kept at indices 0 and 1.
                long[] newIds = new long[length + arrayLength];
                if (length != 0) {
                    System.arraycopy(this.lessonIds, 0, newIds, 0, length);
                }
                // Between values the next tag is consumed, which the counted run makes another 16;
                // after the last value no tag is read, so the outer readTag sees whatever follows
                // the run.
                while (length < newIds.length - 1) {
                    newIds[length] = input.f();
                    input.readTag();
                    length++;
                }
                newIds[length] = input.f();
                this.lessonIds = newIds;
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // packed lessonIds: count the values first, then rewind and read them
                int limit = input.pushLimit(input.readRawVarint32());
                int startPos = input.getPosition();
                int i = 0;
                while (input.getBytesUntilLimit() > 0) {
                    input.f();
                    i++;
                }
                // Rewinding to the start of the packed bytes lets the second pass read the same
                // values into an array sized by the first pass's count.
                input.rewindToPosition(startPos);
                long[] packedCurrentIds = this.lessonIds;
                int length2 = packedCurrentIds == null ? 0 : packedCurrentIds.length;
                // Example: 3 held ids and 4 packed values give 7 slots, with the new values
                // filling indices 3 through 6.
                long[] packedNewIds = new long[i + length2];
                if (length2 != 0) {
                    System.arraycopy(this.lessonIds, 0, packedNewIds, 0, length2);
                }
                while (length2 < packedNewIds.length) {
                    packedNewIds[length2] = input.f();
                    length2++;
                }
                this.lessonIds = packedNewIds;
                // Restores the outer limit saved by pushLimit, so reading continues after the
                // packed block.
                input.popLimit(limit);
            }
        }
        return this;
    }

    public static ReqOfSetUserLandingSchedule parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19773);
        // Fills a fresh message from the whole byte array through the base class helper.
        return proxy.isSupported ? (ReqOfSetUserLandingSchedule) proxy.result : MessageNano.mergeFrom(new ReqOfSetUserLandingSchedule(), bytes);
    }

    public static ReqOfSetUserLandingSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19774);
        // Reads into a fresh message until end of input or a stopping tag.
        return proxy.isSupported ? (ReqOfSetUserLandingSchedule) proxy.result : new ReqOfSetUserLandingSchedule().mergeFrom(input);
    }
}
