/*
 * Models one slide page as a protobuf nano message with a string page id (field 1), an int page
 * type (field 2), a string quiz type (field 3) and an int page index (field 4). Presence uses the
 * 1, 2, 4 and 8 bits of bitField0_ in that order, set by the setters and mergeFrom and read by
 * writeTo and computeSerializedSize. When parsing, the page type is kept only if it is 0 to 3; the
 * setter applies no such limit. Serialization, parsing and the string setters first let PatchProxy
 * take over the call and return its result when it is supported.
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

public final class SlidePage extends MessageNano {
    private static volatile SlidePage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bits: 1 slidePageId_, 2 pageType_, 4 quizType_, 8 pageIndex_.
     */
    private int bitField0_;
    private int pageIndex_;
    private int pageType_;
    private String quizType_;
    private String slidePageId_;

    public static SlidePage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SlidePage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSlidePageId() {
        return this.slidePageId_;
    }

    public SlidePage setSlidePageId(String value) {
        // Any redirect that reports the call as supported must return a SlidePage, or the cast
        // fails.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20752);
        if (proxy.isSupported) {
            return (SlidePage) proxy.result;
        }
        // Null is refused with NullPointerException, so the id is never null.
        if (value != null) {
            this.slidePageId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSlidePageId() {
        return (this.bitField0_ & 1) != 0;
    }

    public SlidePage clearSlidePageId() {
        this.slidePageId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getPageType() {
        return this.pageType_;
    }

    /**
     * Unlike mergeFrom, this stores any int, so a value outside 0 to 3 can be set and later
     * written out.
     */
    public SlidePage setPageType(int value) {
        this.pageType_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPageType() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2: a mask of 15 becomes 13, clearing only the page type.
     */
    public SlidePage clearPageType() {
        this.pageType_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getQuizType() {
        return this.quizType_;
    }

    public SlidePage setQuizType(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20750);
        if (proxy.isSupported) {
            return (SlidePage) proxy.result;
        }
        if (value != null) {
            this.quizType_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        // Thrown before the 4 bit is set, so a null argument leaves presence unchanged.
        throw new NullPointerException();
    }

    public boolean hasQuizType() {
        return (this.bitField0_ & 4) != 0;
    }

    public SlidePage clearQuizType() {
        this.quizType_ = "";
        // -5 is ~4: a mask of 15 becomes 11.
        this.bitField0_ &= -5;
        return this;
    }

    public int getPageIndex() {
        return this.pageIndex_;
    }

    /**
     * Takes no range check and no PatchProxy check; 0 set here is still marked present and
     * written.
     */
    public SlidePage setPageIndex(int value) {
        this.pageIndex_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasPageIndex() {
        return (this.bitField0_ & 8) != 0;
    }

    public SlidePage clearPageIndex() {
        this.pageIndex_ = 0;
        // -9 is ~8: a mask of 15 becomes 7.
        this.bitField0_ &= -9;
        return this;
    }

    public SlidePage() {
        clear();
    }

    public SlidePage clear() {
        // Zeroing the mask drops all four fields from output until they are set again.
        this.bitField0_ = 0;
        this.slidePageId_ = "";
        this.pageType_ = 0;
        this.quizType_ = "";
        this.pageIndex_ = 0;
        // -1 invalidates the cached size so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20746).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.slidePageId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // The int fields 2 and 4 are written through the same call as each other, each only
            // while its bit is set.
            output.a(2, this.pageType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.quizType_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.pageIndex_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20748);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds each field under the same bit test as writeTo, so the computed size matches the
        // bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.slidePageId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.pageType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.quizType_);
        }
        return (this.bitField0_ & 8) != 0 ? size + CodedOutputByteBufferNano.g(4, this.pageIndex_) : size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public SlidePage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20749);
        if (proxy.isSupported) {
            return (SlidePage) proxy.result;
        }
        while (true) {
            // A tag of 0 ends parsing and returns the message read so far.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10 and 26 are fields 1 and 3 with wire type 2; 16 and 32 are fields 2 and 4 with
            // wire type 0 (varint).
            if (tag == 10) {
                this.slidePageId_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                int temp = input.g();
                // Only 0 to 3 are accepted: a value of 5 is consumed from the input but dropped,
                // leaving pageType_ and the 2 bit as they were.
                if (temp == 0 || temp == 1 || temp == 2 || temp == 3) {
                    this.pageType_ = temp;
                    this.bitField0_ |= 2;
                }
            } else if (tag == 26) {
                this.quizType_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag != 32) {
                // Unknown tags go to parseUnknownField; a false result stops parsing early without
                // an exception.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The page index is taken as read, with no range filter, and a later occurrence
                // overwrites an earlier one.
                this.pageIndex_ = input.g();
                this.bitField0_ |= 8;
            }
        }
    }

    public static SlidePage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20751);
        if (proxy.isSupported) {
            return (SlidePage) proxy.result;
        }
        // Fills a fresh instance from the whole array; malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SlidePage(), data);
    }

    public static SlidePage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20747);
        if (proxy.isSupported) {
            return (SlidePage) proxy.result;
        }
        // Parses from the caller's stream into a new instance until tag 0 or a stopping unknown
        // field.
        return new SlidePage().mergeFrom(input);
    }
}
