/*
 * Holds a protobuf-nano message with three optional fields, a 64-bit id in field 1 and strings in
 * fields 2 and 3, and converts it to and from the wire format. Each field has a presence bit in
 * bitField0_ (1, 2 and 4) that its setter sets, its clear method drops and mergeFrom sets on read.
 * writeTo and computeSerializedSize include only fields whose bit is set. UserArenaRankInfo nests
 * an instance of this message as its field 1. The string setters and the serialization and parse
 * methods first consult PatchProxy and return a patch's result when one is installed in
 * changeQuickRedirect.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class UserArenaBaseInfo extends MessageNano {
    private static volatile UserArenaBaseInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String avatarUrl_;
    /**
     * A set bit, not a non-default value, decides serialization: setUserId(0) still writes field
     * 1.
     */
    private int bitField0_;
    private String nickname_;
    private long userId_;

    public static UserArenaBaseInfo[] emptyArray() {
        // Shared zero-length array, created once under a lock with a second null check so racing
        // threads end up with one instance.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserArenaBaseInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getUserId() {
        return this.userId_;
    }

    public UserArenaBaseInfo setUserId(long value) {
        this.userId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserArenaBaseInfo clearUserId() {
        this.userId_ = 0L;
        // -2 keeps every bit except bit 0, so only the userId_ presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public UserArenaBaseInfo setNickname(String value) {
        // If a patch handles the call, its result is returned and neither the null check nor the
        // assignment runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19526);
        if (proxy.isSupported) {
            return (UserArenaBaseInfo) proxy.result;
        }
        // Null is refused with NullPointerException, leaving the field and its presence bit
        // unchanged.
        if (value != null) {
            this.nickname_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasNickname() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserArenaBaseInfo clearNickname() {
        this.nickname_ = "";
        // -3 is every bit but bit 1, so only the nickname_ presence bit is dropped; e.g. 0b111
        // becomes 0b101.
        this.bitField0_ &= -3;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl_;
    }

    public UserArenaBaseInfo setAvatarUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19524);
        if (proxy.isSupported) {
            return (UserArenaBaseInfo) proxy.result;
        }
        if (value != null) {
            this.avatarUrl_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAvatarUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserArenaBaseInfo clearAvatarUrl() {
        this.avatarUrl_ = "";
        // -5 clears bit 2 alone, the avatarUrl_ presence bit, leaving the other two.
        this.bitField0_ &= -5;
        return this;
    }

    public UserArenaBaseInfo() {
        clear();
    }

    public UserArenaBaseInfo clear() {
        // Resets all three values and their bits, so a reused instance writes none of the three
        // fields until they are set again.
        this.bitField0_ = 0;
        this.userId_ = 0L;
        this.nickname_ = "";
        this.avatarUrl_ = "";
        // -1 marks the cached size as stale so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19521).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.b(1, this.userId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.nickname_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(3, this.avatarUrl_);
            }
            super.writeTo(output);
        }
    }

    /**
     * Must mirror writeTo field by field and bit by bit; adding a field to one without the other
     * makes the reported size disagree with the bytes written.
     */
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19523);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.nickname_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Returning here equals adding field 3 and falling through to the final return.
            return size + CodedOutputByteBufferNano.b(3, this.avatarUrl_);
        }
        return size;
    }

    public UserArenaBaseInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19527);
        if (proxy.isSupported) {
            return (UserArenaBaseInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are field number times 8 plus wire type: 8 is field 1 as a varint, while 18 and
            // 26 are fields 2 and 3 length-delimited; e.g. 3 * 8 + 2 = 26.
            if (tag == 8) {
                this.userId_ = input.f();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.nickname_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag != 26) {
                // An unrecognized tag is handed to WireFormatNano.a; a false result ends parsing
                // with the fields read so far.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // A repeated field 3 overwrites the earlier value, so the last one read wins; the
                // same holds for fields 1 and 2.
                this.avatarUrl_ = input.k();
                this.bitField0_ |= 4;
            }
        }
    }

    public static UserArenaBaseInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19525);
        if (proxy.isSupported) {
            return (UserArenaBaseInfo) proxy.result;
        }
        // Merges into a fresh instance, so nothing from an earlier message carries over.
        return MessageNano.mergeFrom(new UserArenaBaseInfo(), data);
    }

    public static UserArenaBaseInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19522);
        if (proxy.isSupported) {
            return (UserArenaBaseInfo) proxy.result;
        }
        return new UserArenaBaseInfo().mergeFrom(input);
    }
}
