/*
 * Holds a response made of an error number, error text, a list of MessageDetail entries, a next
 * offset, a has-more flag and an unread total, and converts it to and from protobuf wire bytes
 * with the nano runtime. Each scalar field has a get, set, has and clear group that shares
 * bitField0_, one bit per field, and only fields whose bit is set are written or counted. The
 * messages array has no bit and goes out whenever it is non-empty. writeTo and
 * computeSerializedSize walk the fields in the same order under the same conditions, and mergeFrom
 * reads them back by tag. Methods that call PatchProxy return the patch result whenever a patch
 * reports support.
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

public final class RespOfMyMessage extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array that emptyArray creates on first use; it is volatile so the
     * double-checked creation is seen complete by other threads.
     */
    private static volatile RespOfMyMessage[] _emptyArray;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 nextOffset_, 8 hasMore_, 16 totalUnreadCnt_. A set
     * bit makes writeTo and computeSerializedSize include the field even at its default value, so
     * setErrNo(0) still sends field 1.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public and without a presence bit; clear() sets it to the shared empty array rather than
     * null, and null elements inside it are skipped when writing and sizing.
     */
    public MessageDetail[] messages;
    private long nextOffset_;
    private boolean hasMore_;
    private int totalUnreadCnt_;

    public static RespOfMyMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                // The second check runs under the lock, so two callers racing past the first check
                // cannot create two different arrays.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMyMessage[0];
                }
            }
        }

        return _emptyArray;
    }

    public RespOfMyMessage() {
        // Starting from clear() gives every field its default, no presence bits and an uncomputed
        // cached size.
        this.clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMyMessage setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMyMessage clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is dropped and the other presence bits stay.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMyMessage setErrTips(String value) {
        // When a registered patch reports support it answers this call, and neither the null check
        // nor the assignment below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, RespOfMyMessage.changeQuickRedirect, false, 20316);
        if (proxy.isSupported) {
            return (RespOfMyMessage) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMyMessage clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getNextOffset() {
        return this.nextOffset_;
    }

    public RespOfMyMessage setNextOffset(long value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfMyMessage clearNextOffset() {
        this.nextOffset_ = 0L;
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public RespOfMyMessage setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfMyMessage clearHasMore() {
        this.hasMore_ = false;
        this.bitField0_ &= -9;
        return this;
    }

    public int getTotalUnreadCnt() {
        return this.totalUnreadCnt_;
    }

    public RespOfMyMessage setTotalUnreadCnt(int value) {
        this.totalUnreadCnt_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasTotalUnreadCnt() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfMyMessage clearTotalUnreadCnt() {
        this.totalUnreadCnt_ = 0;
        // -17 is ~16, so only the totalUnreadCnt_ bit goes: bits 0b11111 become 0b01111.
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfMyMessage clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, RespOfMyMessage.changeQuickRedirect, false, 20319);
        if (proxy.isSupported) {
            return (RespOfMyMessage) proxy.result;
        } else {
            // Zeroing bitField0_ marks every scalar absent, so until a setter or mergeFrom runs,
            // writeTo sends no scalar field.
            this.bitField0_ = 0;
            this.errNo_ = 0;
            this.errTips_ = "";
            this.messages = MessageDetail.emptyArray();
            this.nextOffset_ = 0L;
            this.hasMore_ = false;
            this.totalUnreadCnt_ = 0;
            // -1 marks the cached serialized size as not yet computed.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objects = new Object[]{output};
        PatchProxyResult proxy = PatchProxy.proxy(objects, this, RespOfMyMessage.changeQuickRedirect, false, 20314);
        if (proxy.isSupported) {
            return;
        }

        // Fields go out in tag order 1 to 6; computeSerializedSize must test the same bits and
        // skip the same null elements, or the size it reports will not match the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }

        int i;
        if (this.messages != null && this.messages.length > 0) {
            i = 0;

            while(i < this.messages.length) {
                MessageDetail element = this.messages[i];
                // Null slots are skipped, so an array of length 3 holding one null produces two
                // field-3 entries.
                if (element != null) {
                    output.b(3, element);
                }

                ++i;
            }
        }

        if ((this.bitField0_ & 4) != 0) {
            output.b(4, this.nextOffset_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.a(5, this.hasMore_);
        }

        if ((this.bitField0_ & 16) != 0) {
            output.a(6, this.totalUnreadCnt_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, RespOfMyMessage.changeQuickRedirect, false, 20315);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            // Starts from the base class size and adds one term per field under exactly the
            // conditions writeTo uses.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            int i;
            if (this.messages != null && this.messages.length > 0) {
                i = 0;

                while(i < this.messages.length) {
                    MessageDetail element = this.messages[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.d(3, element);
                    }

                    ++i;
                }
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(4, this.nextOffset_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.b(5, this.hasMore_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.g(6, this.totalUnreadCnt_);
            }

            return size;
        }
    }

    @Override
    public RespOfMyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objects = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(objects, this, RespOfMyMessage.changeQuickRedirect, false, 20313);
        if (proxy.isSupported) {
            return (RespOfMyMessage) proxy.result;
        } else {
            while(true) {
                while(true) {
                    int tag = input.a();
                    // Each tag is the field number shifted left three bits ORed with the wire
                    // type: 8 is field 1 varint, 18 field 2 length-delimited, 26 field 3
                    // length-delimited, 32, 40 and 48 fields 4, 5 and 6 as varints. A tag of 0
                    // ends parsing.
                    switch(tag) {
                        case 0:
                            return this;
                        // Scalar cases overwrite any earlier value and set the presence bit, so if
                        // field 1 appears twice the last value read is kept.
                        case 8:
                            this.errNo_ = input.g();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            this.errTips_ = input.k();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            // The new array holds the entries already present plus arrayLength new
                            // ones, so merging appends to messages rather than replacing it.
                            int arrayLength = WireFormatNano.b(input, 26);
                            int i = this.messages == null ? 0 : this.messages.length;
                            MessageDetail[] newArray = new MessageDetail[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(this.messages, 0, newArray, 0, i);
                            }

                            // Trace: 2 existing entries and arrayLength 3 give length 5; the loop
                            // fills slots 2 and 3 (while i < 4), each followed by input.a(), and
                            // slot 4 is filled below without that extra call.
                            while(i < newArray.length - 1) {
                                newArray[i] = new MessageDetail();
                                input.a(newArray[i]);
                                input.a();
                                ++i;
                            }

                            // After the loop i is the last index, and that slot is filled with no
                            // call after it.
                            newArray[i] = new MessageDetail();
                            input.a(newArray[i]);
                            this.messages = newArray;
                            break;
                        case 32:
                            this.nextOffset_ = input.f();
                            this.bitField0_ |= 4;
                            break;
                        case 40:
                            this.hasMore_ = input.j();
                            this.bitField0_ |= 8;
                            break;
                        case 48:
                            this.totalUnreadCnt_ = input.g();
                            this.bitField0_ |= 16;
                            break;
                        default:
                            // Any other tag goes to WireFormatNano.a; when it returns true the
                            // loop reads on, and when false the message parsed so far is returned.
                            if (WireFormatNano.a(input, tag)) {
                                break;
                            }

                            return this;
                    }
                }
            }
        }
    }

    /**
     * Parses into a fresh instance, so no earlier state is merged in.
     */
    public static RespOfMyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object)null, RespOfMyMessage.changeQuickRedirect, true, 20317);
        return proxy.isSupported ? (RespOfMyMessage)proxy.result : (RespOfMyMessage)mergeFrom(new RespOfMyMessage(), data);
    }

    /**
     * Same as the byte-array form but reads from an existing stream into a fresh instance.
     */
    public static RespOfMyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object)null, RespOfMyMessage.changeQuickRedirect, true, 20318);
        return proxy.isSupported ? (RespOfMyMessage)proxy.result : (RespOfMyMessage)(new RespOfMyMessage()).mergeFrom(input);
    }
}
