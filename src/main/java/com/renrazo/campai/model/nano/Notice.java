/*
 * Holds a protobuf-nano message with four optional scalar fields: a userId long as field 1, a
 * status int as field 2, a resourceId long as field 3 and a content string as field 4. Bits 1, 2,
 * 4 and 8 of bitField0_ record which fields are present. Every setter sets its bit and every
 * clearX method removes it, so presence, not a nonzero value, decides what writeTo emits and what
 * computeSerializedSize counts. mergeFrom reads each field by tag, overwrites the value and sets
 * the same bit. The numeric setters never fail and skip PatchProxy, while setContent, parsing and
 * serialization first defer to it whenever isSupported is true.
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

/**
 * 通知
 */
public final class Notice extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile Notice[] _emptyArray;
    /**
     * Presence flags: 1 = userId, 2 = status, 4 = resourceId, 8 = content.
     */
    private int bitField0_;
    private String content_;
    /**
     * 资源id
     */
    private long resourceId_;
    /**
     * 状态
     */
    private int status_;
    /**
     * 用户id
     */
    private long userId_;

    public Notice clear() {
        this.bitField0_ = 0;
        this.userId_ = 0;
        this.status_ = 0;
        this.resourceId_ = 0;
        // content_ becomes an empty string rather than null, so getContent never returns null
        // after clear.
        this.content_ = "";
        // Marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    public static Notice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new Notice[0];
                }
            }
        }
        return _emptyArray;
    }

    public Notice setUserId(long userId) {
        this.userId_ = userId;
        // The bit is set even for 0, so setUserId(0) makes writeTo emit field 1 with value 0; only
        // clearUserId removes it from the output.
        this.bitField0_ |= 1;
        return this;
    }

    public long getUserId() {
        return this.userId_;
    }

    public Notice clearUserId() {
        this.userId_ = 0;
        // -2 is ~1, so only the userId bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 1) != 0;
    }

    public Notice setStatus(int status) {
        this.status_ = status;
        // As with userId, setting 0 still marks status present and so gets written.
        this.bitField0_ |= 2;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    public Notice clearStatus() {
        this.status_ = 0;
        // -3 is ~2, clearing only the status bit.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 2) != 0;
    }

    public Notice setResourceId(long resourceId) {
        this.resourceId_ = resourceId;
        this.bitField0_ |= 4;
        return this;
    }

    public long getResourceId() {
        return this.resourceId_;
    }

    public Notice clearResourceId() {
        this.resourceId_ = 0;
        // -5 is ~4, clearing only the resourceId bit.
        this.bitField0_ &= -5;
        return this;
    }

    public boolean hasResourceId() {
        return (this.bitField0_ & 4) != 0;
    }

    public Notice setContent(String content) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 18314);
        if (proxy.isSupported) {
            return (Notice) proxy.result;
        } else if (content != null) {
            this.content_ = content;
            this.bitField0_ |= 8;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public String getContent() {
        return this.content_;
    }

    public Notice clearContent() {
        this.content_ = "";
        // -9 is ~8, clearing only the content bit.
        this.bitField0_ &= -9;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 8) != 0;
    }

    public Notice() {
        clear();
    }

    public static Notice parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18316);
        return proxy.isSupported ? (Notice) proxy.result : new Notice().mergeFrom(input);
    }

    public static Notice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18315);
        return proxy.isSupported ? (Notice) proxy.result : MessageNano.mergeFrom(new Notice(), data);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18311).isSupported) {
            // Fields are written in field-number order, each only when its presence bit is set; an
            // unset field is left out even if its value is nonzero.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.userId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.status_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.b(3, this.resourceId_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(4, this.content_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18312);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Uses the same four bit tests as writeTo, so the total always matches what writeTo emits
        // for the same state.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.userId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.status_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(3, this.resourceId_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(4, this.content_) : computeSerializedSize;
    }

    @Override
    public Notice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18313);
        if (proxy.isSupported) {
            return (Notice) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag != 0) {
                // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0, the varint type (e.g. 24 =
                // 3 << 3 | 0); tag 34 is field 4 with wire type 2, length-delimited.
                if (tag == 8) {
                    this.userId_ = input.f();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.status_ = input.g();
                    this.bitField0_ |= 2;
                } else if (tag != 24) {
                    if (tag != 34) {
                        // Tags not listed above go to WireFormatNano.a, and a false result ends
                        // parsing with the fields read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            break;
                        }
                    } else {
                        // A later field-4 occurrence overwrites an earlier one, so the last
                        // content read wins.
                        this.content_ = input.k();
                        this.bitField0_ |= 8;
                    }
                } else {
                    // resourceId is read through the same input.f() call as userId, and both
                    // fields are longs.
                    this.resourceId_ = input.f();
                    this.bitField0_ |= 4;
                }
            } else {
                return this;
            }
        }
        return this;
    }
}
