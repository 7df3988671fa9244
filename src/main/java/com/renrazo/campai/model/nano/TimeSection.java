/*
 * Holds two strings, a start time and an end time, as a protobuf nano message, with a presence bit
 * for each in bitField0_ (1 start, 2 end). Setters reject null and set the bit, and clear* methods
 * reset the field to an empty string and drop the bit. writeTo, computeSerializedSize and
 * mergeFrom handle fields 1 and 2 under those same bits. The setters, serialization methods and
 * parseFrom overloads first offer the call to a Robust hot patch through PatchProxy.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class TimeSection extends com.google.protobuf.nano.MessageNano {
    private static volatile TimeSection[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private String endTime_;
    /**
     * clear() and the setters keep these non-null; an unset field holds an empty string and is
     * told apart from a set one by its bit, not by its content.
     */
    private String startTime_;

    /**
     * Lazily built shared empty array, using the same double-checked locking as the other
     * messages.
     */
    public static TimeSection[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new TimeSection[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getStartTime() {
        return this.startTime_;
    }

    public TimeSection setStartTime(String startTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{startTime}, this, changeQuickRedirect, false, 19462);
        if (result.isSupported) {
            return (TimeSection)result.result;
        } else {
            // Null is rejected before anything changes, so a failed call leaves the old value and
            // bit in place.
            if (startTime == null) {
                throw new NullPointerException();
            } else {
                this.startTime_ = startTime;
                this.bitField0_ |= 1;
                return this;
            }
        }
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public TimeSection clearStartTime() {
        // Clearing leaves an empty string rather than null, so getStartTime still returns a usable
        // value.
        this.startTime_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getEndTime() {
        return this.endTime_;
    }

    public TimeSection setEndTime(String endTime) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{endTime}, this, changeQuickRedirect, false, 19463);
        if (result.isSupported) {
            return (TimeSection)result.result;
        } else {
            if (endTime == null) {
                throw new NullPointerException();
            } else {
                this.endTime_ = endTime;
                this.bitField0_ |= 2;
                return this;
            }
        }
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public TimeSection clearEndTime() {
        this.endTime_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public TimeSection() {
        this.clear();
    }

    public TimeSection clear() {
        this.bitField0_ = 0;
        this.startTime_ = "";
        this.endTime_ = "";
        // -1 marks the cached size as stale, so it is computed again when next needed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19460).isSupported) {
            // A set bit writes the string even when it is empty, because presence, not content,
            // decides.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.startTime_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.endTime_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19461);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            // Counts fields 1 and 2 under the same bits writeTo checks; keep the two methods in
            // step.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(1, this.startTime_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.endTime_);
            }

            return size;
        }
    }

    @Override
    public TimeSection mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19458);
        if (result.isSupported) {
            return (TimeSection)result.result;
        } else {
            while(true) {
                int tag = input.a();
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (n × 8 + 2); tag
                // 0 ends input.
                if (tag == 0) {
                    return this;
                }

                if (tag == 10) {
                    this.startTime_ = input.k();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.endTime_ = input.k();
                    this.bitField0_ |= 2;
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * Builds a new TimeSection from a whole byte array unless a hot patch supplies the result.
     */
    public static TimeSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19459);
        return result.isSupported ? (TimeSection)result.result : com.google.protobuf.nano.MessageNano.mergeFrom(new TimeSection(), data);
    }

    /**
     * Reads from an open input into a fresh TimeSection through mergeFrom.
     */
    public static TimeSection parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19464);
        return result.isSupported ? (TimeSection)result.result : (new TimeSection()).mergeFrom(input);
    }
}
