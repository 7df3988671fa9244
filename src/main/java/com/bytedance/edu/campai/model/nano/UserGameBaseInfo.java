/*
 * Holds a user's id, nickname and avatar image as a protobuf nano message, and turns it into wire
 * bytes and back. The id and nickname each have a presence bit in bitField0_. Setters raise that
 * bit, the clear methods drop it, mergeFrom raises it on read, and writeTo and
 * computeSerializedSize check it, so a field set to its default value is still sent. The avatar
 * has no bit: it counts as present whenever it is non-null. Most methods first ask PatchProxy
 * whether its result should be returned in place of their own body. The constructor runs clear(),
 * so each instance starts with no bits set and empty strings.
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

public final class UserGameBaseInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single zero-length array shared by all callers. It is built once under the library lock,
     * and it is volatile so that the double-checked null test in emptyArray sees a fully built
     * array.
     */
    private static volatile UserGameBaseInfo[] _emptyArray;
    public ImageStruct avatar;
    /**
     * Bit 1 marks userId and bit 2 marks nickname. The avatar field has no bit here.
     */
    private int bitField0_;
    private String nickname_;
    private long userId_;

    public static UserGameBaseInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserGameBaseInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getUserId() {
        return this.userId_;
    }

    public UserGameBaseInfo setUserId(long value) {
        this.userId_ = value;
        // The bit is raised even for 0, so setUserId(0) still makes writeTo emit field 1, unlike
        // an id that was never set.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserGameBaseInfo clearUserId() {
        this.userId_ = 0;
        // -2 has every bit set except 1, so only the userId flag drops and the nickname flag is
        // kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public UserGameBaseInfo setNickname(String value) {
        // When PatchProxy reports the call as supported, its result is returned at once and the
        // null check below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20933);
        if (proxy.isSupported) {
            return (UserGameBaseInfo) proxy.result;
        }
        if (value != null) {
            this.nickname_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        // A null value is rejected before any state changes, so nickname_ and its bit keep their
        // previous values.
        throw new NullPointerException();
    }

    public boolean hasNickname() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserGameBaseInfo clearNickname() {
        this.nickname_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public UserGameBaseInfo() {
        clear();
    }

    public UserGameBaseInfo clear() {
        this.bitField0_ = 0;
        this.userId_ = 0;
        this.nickname_ = "";
        this.avatar = null;
        // -1 marks the cached serialized size as unknown, so a size computed before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20928).isSupported) {
            return;
        }
        // Fields are written in field-number order, 1, 2, 3, each only if its bit is set or, for
        // the avatar, if it is non-null.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.nickname_);
        }
        ImageStruct imageStruct = this.avatar;
        if (imageStruct != null) {
            output.writeMessage(3, imageStruct);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20929);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // For example, userId 300 costs one tag byte plus two varint bytes, which adds 3. Any
            // negative id needs ten varint bytes, which adds 11.
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname_);
        }
        ImageStruct imageStruct = this.avatar;
        if (imageStruct != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, imageStruct);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserGameBaseInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20932);
        if (proxy.isSupported) {
            return (UserGameBaseInfo) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is the field number shifted left by 3, plus the wire type. So 8 is field 1
                // as a varint, while 18 and 26 are fields 2 and 3, both length-delimited.
                if (tag == 8) {
                    this.userId_ = input.readInt64();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.nickname_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag != 26) {
                    // Unknown fields are skipped. A false return means an end-group tag was read,
                    // and that ends this message's parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A repeated field 3 merges into the existing avatar instead of replacing it.
                    // A repeated id or nickname simply overwrites, so the last one wins.
                    if (this.avatar == null) {
                        this.avatar = new ImageStruct();
                    }
                    input.readMessage(this.avatar);
                }
            } else {
                // A tag of 0 means the input has no more bytes.
                return this;
            }
        }
    }

    public static UserGameBaseInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20931);
        if (proxy.isSupported) {
            return (UserGameBaseInfo) proxy.result;
        }
        // Parses a whole byte array into a new instance. Malformed data comes out as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new UserGameBaseInfo(), data);
    }

    public static UserGameBaseInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20930);
        if (proxy.isSupported) {
            return (UserGameBaseInfo) proxy.result;
        }
        // Reads from a stream that is already positioned, until the stream ends or an end-group
        // tag is read.
        return new UserGameBaseInfo().mergeFrom(input);
    }
}
