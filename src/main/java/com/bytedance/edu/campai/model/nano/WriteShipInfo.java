/*
 * Holds one pen-data record as a protobuf nano message: a repeated list of WriteShipCoordinate
 * sub-messages plus an optional page number, start time and end time. Setters record presence in
 * bitField0_, and writeTo, computeSerializedSize and mergeFrom read those bits, so only scalars
 * that were set travel on the wire. computeSerializedSize walks the same fields as writeTo, under
 * the same conditions, so the two stay in step. Each of clear, writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom overloads first asks PatchProxy for a patched body and returns that
 * result when isSupported is true.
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

public final class WriteShipInfo extends MessageNano {
    /**
     * Shared zero-length array, built lazily by emptyArray; volatile so the double-checked lock
     * hands the finished array to other threads.
     */
    private static volatile WriteShipInfo[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Repeated field 1 with no presence bit: absent means null or zero-length, and null elements
     * are skipped when writing and sizing.
     */
    public WriteShipCoordinate[] penData;

    public int getPageNum() {
        return pageNum_;
    }

    /**
     * Setting any value, 0 included, marks the field present, so it is written even when it equals
     * the default.
     */
    public WriteShipInfo setPageNum(int pageNum) {
        this.pageNum_ = pageNum;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPageNum() {
        return (this.bitField0_ & 1) != 0;
    }

    public WriteShipInfo clearPageNum() {
        this.pageNum_ = 0;
        // -2 is ~1, so the AND clears only bit 0 and pageNum stops being serialized.
        this.bitField0_ &= -2;
        return this;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public WriteShipInfo setStartTime(long startTime) {
        this.startTime_ = startTime;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public WriteShipInfo clearStartTime() {
        this.startTime_ = 0;
        // -3 is ~2: clears bit 1 only.
        this.bitField0_ &= -3;
        return this;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public WriteShipInfo setEndTime(long endTime) {
        this.endTime_ = endTime;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public WriteShipInfo clearEndTime() {
        this.endTime_ = 0;
        // -5 is ~4: clears bit 2 only.
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Double-checked: the outer null test skips locking once the array exists, and the inner test
     * inside the lock stops two threads from each creating one.
     */
    public static WriteShipInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new WriteShipInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Presence bits: 1 pageNum, 2 startTime, 4 endTime; set by the setters and mergeFrom, cleared
     * by the clear methods.
     */
    private int bitField0_;
    private int pageNum_ = 0;
    private long startTime_ = 0;
    private long endTime_ = 0;

    /**
     * Running clear gives every field its default, and penData starts as a shared empty array
     * rather than null.
     */
    public WriteShipInfo() {
        clear();
    }

    public WriteShipInfo clear() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21105);
        if (patchResult.isSupported) {
            return (WriteShipInfo) patchResult.result;
        }
        // Zeroing bitField0_ drops all presence flags at once, and cachedSize -1 discards any size
        // worked out before the reset.
        this.bitField0_ = 0;
        this.penData = WriteShipCoordinate.emptyArray();
        this.pageNum_ = 0;
        this.startTime_ = 0;
        this.endTime_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 21101).isSupported) {
            return;
        }
        // Each non-null coordinate goes out as its own field-1 entry in array order, ahead of
        // fields 2-4, so the output runs in field-number order.
        WriteShipCoordinate[] writeShipCoordinateArr = this.penData;
        if (writeShipCoordinateArr != null && writeShipCoordinateArr.length > 0) {
            int i = 0;
            while (true) {
                WriteShipCoordinate[] writeShipCoordinateArr2 = this.penData;
                if (i >= writeShipCoordinateArr2.length) {
                    break;
                }
                WriteShipCoordinate writeShipCoordinate = writeShipCoordinateArr2[i];
                if (writeShipCoordinate != null) {
                    codedOutputByteBufferNano.b(1, writeShipCoordinate);
                }
                i++;
            }
        }
        // Scalars are written when their presence bit is set, not when they are nonzero, so an
        // explicit 0 is still emitted.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(2, this.pageNum_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.b(3, this.startTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.b(4, this.endTime_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21103);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // Begins from the superclass size and adds each field under the same test writeTo uses; a
        // field added to one method but not the other makes the size disagree with the bytes
        // written.
        int computeSerializedSize = super.computeSerializedSize();
        WriteShipCoordinate[] writeShipCoordinateArr = this.penData;
        if (writeShipCoordinateArr != null && writeShipCoordinateArr.length > 0) {
            int i = 0;
            while (true) {
                WriteShipCoordinate[] writeShipCoordinateArr2 = this.penData;
                if (i >= writeShipCoordinateArr2.length) {
                    break;
                }
                WriteShipCoordinate writeShipCoordinate = writeShipCoordinateArr2[i];
                if (writeShipCoordinate != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, writeShipCoordinate);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.pageNum_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.startTime_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.g(4, this.endTime_)
                : computeSerializedSize;
    }

    @Override
    public WriteShipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21102);
        if (patchResult.isSupported) {
            return (WriteShipInfo) patchResult.result;
        }
        while (true) {
            // tag = (field number << 3) | wire type
            int tag = input.a();
            // Tag 0 is not a valid field tag, so it stops the loop and returns this with
            // everything merged so far.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, wire type 2. New entries are appended after the existing penData,
            // so merging twice joins the lists. Example: 2 existing coordinates and arrayLength 3
            // give a 5-slot array; slots 0-1 are copied, 2-3 are filled in the loop, slot 4 after
            // it.
            if (tag == 10) {
                int arrayLength = WireFormatNano.b(input, 10);
                WriteShipCoordinate[] writeShipCoordinateArr = this.penData;
                int length = writeShipCoordinateArr == null ? 0 : writeShipCoordinateArr.length;
                WriteShipCoordinate[] writeShipCoordinateArr2 = new WriteShipCoordinate[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(writeShipCoordinateArr, 0, writeShipCoordinateArr2, 0, length);
                }
                // Each element but the last is followed by the same input.a() call the loop head
                // makes, so the last one is read without it and the outer loop takes the next tag
                // itself.
                while (length < writeShipCoordinateArr2.length - 1) {
                    writeShipCoordinateArr2[length] = new WriteShipCoordinate();
                    input.a(writeShipCoordinateArr2[length]);
                    input.a();
                    length++;
                }
                writeShipCoordinateArr2[length] = new WriteShipCoordinate();
                input.a(writeShipCoordinateArr2[length]);
                this.penData = writeShipCoordinateArr2;
            } else if (tag == 16) {
                this.pageNum_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 24) {
                this.startTime_ = input.f();
                this.bitField0_ |= 2;
            } else if (tag != 32) {
                // Any other tag goes to WireFormatNano.a; a false result ends parsing early and
                // returns the fields read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                this.endTime_ = input.f();
                this.bitField0_ |= 4;
            }
        }
    }

    /**
     * Fills a fresh message from the whole array through MessageNano.mergeFrom; the proxy target
     * is null and the static flag true because there is no instance yet.
     */
    public static WriteShipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21104);
        if (patchResult.isSupported) {
            return (WriteShipInfo) patchResult.result;
        }
        return MessageNano.mergeFrom(new WriteShipInfo(), data);
    }

    /**
     * Merges the stream into a new instance, so nothing from an earlier parse carries over.
     */
    public static WriteShipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21106);
        if (patchResult.isSupported) {
            return (WriteShipInfo) patchResult.result;
        }
        return new WriteShipInfo().mergeFrom(input);
    }
}
