/*
 * Holds a protobuf nano message with two optional strings, source and amount (fields 1 and 2), an
 * optional long createTime (field 3) and an optional int ctimeDisplayForm (field 4), and converts
 * it to and from the wire format. Each field's presence is its own bit of bitField0_ (1, 2, 4, 8),
 * set by its setter or by mergeFrom and cleared by its clear method. writeTo and
 * computeSerializedSize emit or count a field only when its bit is set. The string setters and the
 * serialization and parsing methods first consult PatchProxy and return its result when
 * isSupported is true.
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

public final class CoinDetail extends MessageNano {
    private static volatile CoinDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String amount_;
    /**
     * Presence bits: 1 for source_, 2 for amount_, 4 for createTime_, 8 for ctimeDisplayForm_.
     */
    private int bitField0_;
    private long createTime_;
    private int ctimeDisplayForm_;
    private String source_;

    public static CoinDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second check under the lock makes concurrent first callers share one
                // zero-length array.
                if (_emptyArray == null) {
                    _emptyArray = new CoinDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSource() {
        return this.source_;
    }

    public CoinDetail setSource(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18323);
        if (proxy.isSupported) {
            return (CoinDetail) proxy.result;
        }
        // A null value throws NullPointerException before any field or bit changes, so a failed
        // call leaves the message as it was.
        if (value != null) {
            this.source_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSource() {
        return (this.bitField0_ & 1) != 0;
    }

    public CoinDetail clearSource() {
        this.source_ = "";
        // -2 clears only bit value 1, so clearing source leaves the presence of amount, createTime
        // and ctimeDisplayForm untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public String getAmount() {
        return this.amount_;
    }

    public CoinDetail setAmount(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18326);
        if (proxy.isSupported) {
            return (CoinDetail) proxy.result;
        }
        // Same rule as setSource: null throws, and neither amount_ nor bit 2 is changed.
        if (value != null) {
            this.amount_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasAmount() {
        return (this.bitField0_ & 2) != 0;
    }

    public CoinDetail clearAmount() {
        this.amount_ = "";
        // -3 is every bit except value 2, so only the amount bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public long getCreateTime() {
        return this.createTime_;
    }

    public CoinDetail setCreateTime(long value) {
        this.createTime_ = value;
        // Setting bit 4 makes a createTime of 0 still get written.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCreateTime() {
        return (this.bitField0_ & 4) != 0;
    }

    public CoinDetail clearCreateTime() {
        this.createTime_ = 0;
        // -5 clears only bit value 4.
        this.bitField0_ &= -5;
        return this;
    }

    public int getCtimeDisplayForm() {
        return this.ctimeDisplayForm_;
    }

    public CoinDetail setCtimeDisplayForm(int value) {
        this.ctimeDisplayForm_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCtimeDisplayForm() {
        return (this.bitField0_ & 8) != 0;
    }

    public CoinDetail clearCtimeDisplayForm() {
        this.ctimeDisplayForm_ = 0;
        // -9 clears only bit value 8.
        this.bitField0_ &= -9;
        return this;
    }

    public CoinDetail() {
        clear();
    }

    public CoinDetail clear() {
        this.bitField0_ = 0;
        this.source_ = "";
        this.amount_ = "";
        this.createTime_ = 0;
        this.ctimeDisplayForm_ = 0;
        // -1 marks the cached size as stale so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18321).isSupported) {
            return;
        }
        // Fields are written in ascending field-number order, each guarded by its own presence
        // bit.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.source_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.amount_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.b(3, this.createTime_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.ctimeDisplayForm_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18322);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        // Each condition matches the one in writeTo, so the total counts exactly the fields that
        // writeTo emits.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.source_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.amount_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.createTime_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Returning here gives the same total as adding the last field and falling through.
            return size + CodedOutputByteBufferNano.g(4, this.ctimeDisplayForm_);
        }
        return size;
    }

    @Override
    public CoinDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18325);
        if (proxy.isSupported) {
            return (CoinDetail) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are the field number shifted left three bits plus the wire type: 10 = 1 << 3 |
            // 2 and 18 = 2 << 3 | 2 for the length-delimited strings, 24 = 3 << 3 | 0 and 32 = 4
            // << 3 | 0 for the varints.
            if (tag == 10) {
                this.source_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.amount_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.createTime_ = input.f();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                // Only known display-form values are accepted; others are skipped.
                int value = input.g();
                // Example: a decoded 3 fails all three comparisons, so ctimeDisplayForm_ and bit 8
                // keep whatever an earlier occurrence or setter left.
                if (value == 0 || value == 1 || value == 2) {
                    this.ctimeDisplayForm_ = value;
                    this.bitField0_ |= 8;
                }
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static CoinDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18327);
        if (proxy.isSupported) {
            return (CoinDetail) proxy.result;
        }
        // A new, cleared instance ensures the result reflects only the bytes in data.
        return MessageNano.mergeFrom(new CoinDetail(), data);
    }

    public static CoinDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18324);
        if (proxy.isSupported) {
            return (CoinDetail) proxy.result;
        }
        // Reads until mergeFrom returns, at a zero tag or when WireFormatNano.a returns false for
        // an unhandled tag.
        return new CoinDetail().mergeFrom(input);
    }
}
