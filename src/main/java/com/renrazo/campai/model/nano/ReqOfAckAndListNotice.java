/*
 * Holds one request message with four optional scalar fields and a repeated list of 64-bit notice
 * ids, and converts it to and from the protobuf nano wire format. Each scalar setter stores its
 * value and sets a bit in bitField0_. writeTo and computeSerializedSize emit only fields whose bit
 * is set, and mergeFrom sets the same bits as it reads. readNoticeIds has no bit: it is written
 * whenever it is non-null and non-empty, and parsing appends to it. Each serialising or parsing
 * method first calls PatchProxy.proxy and, when the result reports isSupported, returns that
 * result instead of running its own code.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfAckAndListNotice extends com.google.protobuf.nano.MessageNano {

    /**
     * Lazily created zero-length array shared by all callers of emptyArray; volatile so that the
     * unlocked first check in emptyArray sees a fully published array.
     */
    private static volatile ReqOfAckAndListNotice[] _emptyArray;

    /**
     * Presence bits are 1 userId, 2 groupId, 4 count and 8 minNoticeId. A getter returns the
     * stored value whether or not its bit is set, so the has methods are the only way to tell an
     * explicit zero from an unset field.
     */
    private int bitField0_;

    private long userId_;

    private int groupId_;

    private int count_;

    private long minNoticeId_;

    /**
     * Field 5, public and without a presence bit; null and an empty array both mean nothing is
     * written for it.
     */
    public long[] readNoticeIds;

    public static ReqOfAckAndListNotice[] emptyArray() {
        // Double-checked locking: the outer test skips the lock once the array exists, and the
        // inner test stops two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfAckAndListNotice[0];
                }
            }
        }

        return _emptyArray;
    }

    public long getUserId() {
        return this.userId_;
    }

    public ReqOfAckAndListNotice setUserId(long value) {
        this.userId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfAckAndListNotice clearUserId() {
        this.userId_ = 0L;
        // -2 has every bit set except the lowest, so only the userId bit drops; for example,
        // bitField0_ 11 (binary 1011) becomes 10 (1010). The other clear methods use -3, -5 and -9
        // the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public int getGroupId() {
        return this.groupId_;
    }

    public ReqOfAckAndListNotice setGroupId(int value) {
        this.groupId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasGroupId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfAckAndListNotice clearGroupId() {
        this.groupId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfAckAndListNotice setCount(int value) {
        this.count_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfAckAndListNotice clearCount() {
        this.count_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public long getMinNoticeId() {
        return this.minNoticeId_;
    }

    public ReqOfAckAndListNotice setMinNoticeId(long value) {
        this.minNoticeId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasMinNoticeId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfAckAndListNotice clearMinNoticeId() {
        this.minNoticeId_ = 0L;
        this.bitField0_ &= -9;
        return this;
    }

    public ReqOfAckAndListNotice() {
        // Starts from the cleared state, so every field holds its default and no presence bit is
        // set.
        this.clear();
    }

    public ReqOfAckAndListNotice clear() {
        this.bitField0_ = 0;
        this.userId_ = 0L;
        this.groupId_ = 0;
        this.count_ = 0;
        this.minNoticeId_ = 0L;
        this.readNoticeIds = WireFormatNano.b;
        // Resets cachedSize to -1, which marks any size cached by MessageNano as stale after the
        // fields change.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18433).isSupported) {
            return;
        }
        // Fields go out in field-number order, each guarded by its presence bit, so an unset field
        // is left out rather than written as zero. These guards must stay identical to the ones in
        // computeSerializedSize.
        if ((this.bitField0_ & 1) != 0) {
            output.b(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.groupId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.count_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.b(4, this.minNoticeId_);
        }
        // Each id gets its own field-5 call, one entry per element, which is what
        // computeSerializedSize counts one tag byte for.
        if (this.readNoticeIds != null && this.readNoticeIds.length > 0) {
            for (int i = 0; i < this.readNoticeIds.length; ++i) {
                output.b(5, this.readNoticeIds[i]);
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18435);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.groupId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.count_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.minNoticeId_);
        }
        if (this.readNoticeIds != null && this.readNoticeIds.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < this.readNoticeIds.length; ++i) {
                dataSize += CodedOutputByteBufferNano.g(this.readNoticeIds[i]);
            }
            size += dataSize;
            // This adds one tag byte per element, because the key for field 5 with wire type 0 is
            // 40 and fits in a single varint byte. For example, if g returns 1, 2 and 5 for three
            // ids, dataSize is 8 and the field adds 11.
            size += this.readNoticeIds.length * 1;
        }
        return size;
    }

    public ReqOfAckAndListNotice mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18432);
        if (patchProxyResult.isSupported) {
            return (ReqOfAckAndListNotice) patchProxyResult.result;
        }

        // Reads tags until tag 0, or until an unhandled tag makes WireFormatNano.a return false.
        // Fields absent from the input keep their current values, and a scalar that appears twice
        // keeps the last value read.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number times 8 plus the wire type. So 8, 16, 24 and 32 are
                // fields 1 to 4 with wire type 0, while 40 and 42 are field 5 with wire types 0
                // and 2.
                case 8:
                    this.userId_ = input.f();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.groupId_ = input.g();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.count_ = input.g();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.minNoticeId_ = input.f();
                    this.bitField0_ |= 8;
                    break;
                case 40: {
                    // Unpacked ids: arrayLength comes from WireFormatNano.b for tag 40. New ids
                    // are appended after any already held rather than replacing them.
                    int arrayLength = WireFormatNano.b(input, 40);
                    int i = this.readNoticeIds == null ? 0 : this.readNoticeIds.length;
                    long[] newArray = new long[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.readNoticeIds, 0, newArray, 0, i);
                    }

                    // input.a(), the same call that yields tags at the loop head, runs between
                    // values, which is why the loop stops one short and the last id is read below
                    // without it. For example, 2 held ids and arrayLength 3 give a 5-slot array:
                    // indices 0-1 are copied, 2-3 are read in the loop and 4 is read after it.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.f();
                        input.a();
                        ++i;
                    }

                    newArray[i] = input.f();
                    this.readNoticeIds = newArray;
                    break;
                }
                case 42: {
                    // packed encoding: count the values first, then rewind and read them
                    int length = input.d(input.s());
                    int arraySize = input.y();
                    int taskSize = 0;
                    while (input.w() > 0) {
                        input.f();
                        ++taskSize;
                    }

                    input.f(arraySize);
                    // Packed ids are appended too: 1 held id and taskSize 3 give a 4-slot array,
                    // with the new values at indices 1 to 3.
                    int i = this.readNoticeIds == null ? 0 : this.readNoticeIds.length;
                    long[] newArray = new long[i + taskSize];
                    if (i != 0) {
                        System.arraycopy(this.readNoticeIds, 0, newArray, 0, i);
                    }
                    while (i < newArray.length) {
                        newArray[i] = input.f();
                        ++i;
                    }
                    this.readNoticeIds = newArray;
                    // Hands back the value input.d returned at the start of this case, so those
                    // two calls must stay paired around the reads.
                    input.e(length);
                    break;
                }
                // Any other tag is handed to WireFormatNano.a, and a false result ends parsing with the fields
                // read so far.
                default:
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new message through MessageNano.mergeFrom, which declares
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfAckAndListNotice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18436);
        if (patchProxyResult.isSupported) {
            return (ReqOfAckAndListNotice) patchProxyResult.result;
        }
        return com.google.protobuf.nano.MessageNano.mergeFrom(new ReqOfAckAndListNotice(), data);
    }

    /**
     * Reads from an existing stream into a fresh instance, so no earlier state is merged in.
     */
    public static ReqOfAckAndListNotice parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18434);
        if (patchProxyResult.isSupported) {
            return (ReqOfAckAndListNotice) patchProxyResult.result;
        }
        return (new ReqOfAckAndListNotice()).mergeFrom(input);
    }

    /**
     * Static hook passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
