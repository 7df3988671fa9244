/*
 * Holds a price as a protobuf nano message with three optional fields: a number (field 1), a
 * display string (field 2) and a currency symbol string (field 3). Each setter stores the value
 * and sets a bit in bitField0_. writeTo and computeSerializedSize emit only the fields whose bit
 * is set, so presence decides what goes on the wire, not the value. mergeFrom reads tags in a loop
 * and sets the same bits, while clear and the per-field clear methods reset both values and bits.
 * Several methods first ask PatchProxy whether a redirect is supported and, if so, return its
 * result instead of running their own body.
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

public final class PriceStruct extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray and handed to every caller.
     */
    private static volatile PriceStruct[] _emptyArray;
    /**
     * Passed to each PatchProxy.proxy call in this class; the isSupported flag of the returned
     * result decides whether the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for price_, 2 for showPrice_ and 4 for currencySymbol_; writeTo,
     * computeSerializedSize and the has methods all test these bits.
     */
    private int bitField0_;
    private String currencySymbol_;
    private int price_;
    private String showPrice_;

    /**
     * Double-checked locking: the volatile read skips the lock once the array exists, and the
     * second null check inside the lock stops two threads from each creating one.
     */
    public static PriceStruct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PriceStruct[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns 0 when the field was never set or was cleared; hasPrice tells that apart from an
     * explicit 0.
     */
    public int getPrice() {
        return this.price_;
    }

    public PriceStruct setPrice(int i) {
        this.price_ = i;
        // Setting the bit means even a price of 0 is written by writeTo, unlike a cleared field.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPrice() {
        return (this.bitField0_ & 1) != 0;
    }

    public PriceStruct clearPrice() {
        this.price_ = 0;
        // -2 is ~1, so only the price bit is cleared and the other two presence bits stay as they
        // were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getShowPrice() {
        return this.showPrice_;
    }

    public PriceStruct setShowPrice(String str) {
        // When the redirect reports isSupported, its result is returned before the field or the
        // bit is touched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19265);
        if (proxy.isSupported) {
            return (PriceStruct) proxy.result;
        } else if (str != null) {
            this.showPrice_ = str;
            this.bitField0_ |= 2;
            return this;
        } else {
            // Null is rejected, so showPrice_ stays non-null for writeTo and
            // computeSerializedSize.
            throw new NullPointerException();
        }
    }

    public boolean hasShowPrice() {
        return (this.bitField0_ & 2) != 0;
    }

    public PriceStruct clearShowPrice() {
        this.showPrice_ = "";
        // -3 is ~2, which clears only the showPrice_ bit, so writeTo skips field 2 from now on.
        this.bitField0_ &= -3;
        return this;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol_;
    }

    public PriceStruct setCurrencySymbol(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19268);
        if (proxy.isSupported) {
            return (PriceStruct) proxy.result;
        } else if (str != null) {
            this.currencySymbol_ = str;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasCurrencySymbol() {
        return (this.bitField0_ & 4) != 0;
    }

    public PriceStruct clearCurrencySymbol() {
        this.currencySymbol_ = "";
        // -5 is ~4, which clears only the currencySymbol_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public PriceStruct() {
        // Starts from the cleared state, so the strings are empty rather than null and no presence
        // bit is set.
        clear();
    }

    public PriceStruct clear() {
        this.bitField0_ = 0;
        this.price_ = 0;
        this.showPrice_ = "";
        this.currencySymbol_ = "";
        // -1 marks the cached size as not yet computed, so the next size request recomputes it
        // after this reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // A supported redirect replaces the whole write, including the unknown-field data that
        // super.writeTo would add.
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19266).isSupported) {
            return;
        }
        // Fields are written in field-number order 1, 2, 3, each only when its presence bit is
        // set.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.price_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.showPrice_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.currencySymbol_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19269);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Each added term must match a write in writeTo under the same condition; if the two drift
        // apart, the size reported for this message no longer matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.price_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.showPrice_);
        }
        // Example: with only showPrice_ "5" set, the total is the base size plus
        // computeStringSize(2, "5"); fields 1 and 3 add nothing because their bits are clear.
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.currencySymbol_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PriceStruct mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19270);
        if (proxy.isSupported) {
            return (PriceStruct) proxy.result;
        }
        // Loops until a tag of 0, or a tag that cannot be skipped, ends the input. A tag is the
        // field number times 8 plus the wire type, so 8 is field 1 as a varint, and 18 and 26 are
        // fields 2 and 3 as length-delimited strings.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        // Any other tag is handed to parseUnknownField; a false result ends
                        // parsing and returns the message as read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        this.currencySymbol_ = input.readString();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.showPrice_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                this.price_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    /**
     * Parses a fresh instance from the whole array; malformed bytes surface as
     * InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
     */
    public static PriceStruct parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 19271);
        if (proxy.isSupported) {
            return (PriceStruct) proxy.result;
        }
        return MessageNano.mergeFrom(new PriceStruct(), bArr);
    }

    /**
     * Reads into a fresh instance from the stream's current position until mergeFrom stops.
     */
    public static PriceStruct parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19267);
        if (proxy.isSupported) {
            return (PriceStruct) proxy.result;
        }
        return new PriceStruct().mergeFrom(input);
    }
}
