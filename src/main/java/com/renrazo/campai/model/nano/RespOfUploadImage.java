/*
 * Holds an upload response with an error number, an error tip and three strings named uri, url and
 * fileMark, and converts it to and from the protobuf nano wire format. Each field has get, set,
 * has and clear methods, and bitField0_ keeps one presence bit per field, set by the setters and
 * by mergeFrom and dropped by the clear methods. writeTo and computeSerializedSize both test those
 * bits in field order 1 to 5 and must agree field for field. The parseFrom methods build a cleared
 * instance and fill it through mergeFrom. Methods that consult PatchProxy.proxy skip their own
 * body and return the proxy's result whenever that result reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfUploadImage extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array, created once; volatile so a thread that sees it non-null outside
     * the lock also sees the finished array.
     */
    private static volatile RespOfUploadImage[] _emptyArray;
    /**
     * Static hook handed to every PatchProxy.proxy call here; when the returned result is
     * supported, the calling method returns that result instead of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 errNo_, 2 errTips_, 4 uri_, 8 url_, 16 fileMark_. The has methods, writeTo
     * and computeSerializedSize read only these bits, not the field values.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private String fileMark_;
    private String uri_;
    private String url_;

    /**
     * The check inside the lock repeats the outer one so that threads racing past the first null
     * test still build only one array.
     */
    public static RespOfUploadImage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUploadImage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUploadImage setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfUploadImage clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only bit 1 is cleared; bitField0_ 31 becomes 30.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUploadImage setErrTips(String errTips) {
        // When the proxy result is supported, that result is returned and this body, including its
        // null check, does not run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19259);
        if (!proxy.isSupported) {
            if (errTips != null) {
                this.errTips_ = errTips;
                this.bitField0_ |= 2;
                return this;
            }
            // Each string setter here rejects null before touching state, so the old value and its
            // presence bit stay as they were.
            throw new NullPointerException();
        }
        return (RespOfUploadImage) proxy.result;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfUploadImage clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2; bitField0_ 6 becomes 4, keeping uri_'s bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getUri() {
        return this.uri_;
    }

    public RespOfUploadImage setUri(String uri) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 19255);
        if (!proxy.isSupported) {
            if (uri != null) {
                this.uri_ = uri;
                // Presence is recorded even for an empty string, so setUri("") still writes field
                // 3.
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }
        return (RespOfUploadImage) proxy.result;
    }

    public boolean hasUri() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfUploadImage clearUri() {
        this.uri_ = "";
        // -5 is ~4, clearing only uri_'s bit; 12 becomes 8.
        this.bitField0_ &= -5;
        return this;
    }

    public String getUrl() {
        return this.url_;
    }

    public RespOfUploadImage setUrl(String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 19256);
        if (!proxy.isSupported) {
            if (url != null) {
                this.url_ = url;
                this.bitField0_ |= 8;
                return this;
            }
            throw new NullPointerException();
        }
        return (RespOfUploadImage) proxy.result;
    }

    public boolean hasUrl() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfUploadImage clearUrl() {
        this.url_ = "";
        // -9 is ~8; bitField0_ 24 becomes 16, leaving fileMark_ present.
        this.bitField0_ &= -9;
        return this;
    }

    public String getFileMark() {
        return this.fileMark_;
    }

    public RespOfUploadImage setFileMark(String fileMark) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileMark}, this, changeQuickRedirect, false, 19254);
        if (!proxy.isSupported) {
            if (fileMark != null) {
                this.fileMark_ = fileMark;
                this.bitField0_ |= 16;
                return this;
            }
            throw new NullPointerException();
        }
        return (RespOfUploadImage) proxy.result;
    }

    public boolean hasFileMark() {
        return (this.bitField0_ & 16) != 0;
    }

    public RespOfUploadImage clearFileMark() {
        this.fileMark_ = "";
        // -17 is ~16, so fileMark_ is no longer written by writeTo or counted in the size.
        this.bitField0_ &= -17;
        return this;
    }

    public RespOfUploadImage() {
        // Every field starts at its default with no presence bits, so a new message serializes no
        // fields of its own.
        clear();
    }

    public RespOfUploadImage clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.uri_ = "";
        this.url_ = "";
        this.fileMark_ = "";
        // -1 marks the size as not yet computed, so a size worked out for earlier contents is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19252).isSupported) {
            // Fields are emitted in ascending field number, each only when its bit is set.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.a(3, this.uri_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.a(4, this.url_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.a(5, this.fileMark_);
            }
            // The base class write comes last, after field 5.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19253);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This must test the same bits and field numbers as writeTo; if a field were written but
        // not counted here, the size would disagree with the encoded bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.uri_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(4, this.url_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // Adding the last field and returning at once gives the same total as falling through.
            return computeSerializedSize + CodedOutputByteBufferNano.b(5, this.fileMark_);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfUploadImage mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19251);
        if (!proxy.isSupported) {
            while (true) {
                // The loop merges into existing values without clearing them first: a tag that
                // appears twice keeps the later value, and fields missing from the input keep
                // their prior contents. A 0 tag ends it, so empty input changes nothing.
                int tag = input.a();
                if (tag == 0) {
                    return this;
                }
                // Each tag is the field number times 8 plus the wire type: 8 is field 1 as a
                // varint, while 18, 26, 34 and 42 (for example 3*8+2 = 26) are fields 2 to 5,
                // length-delimited.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    // Unlisted tags are passed to WireFormatNano.a. When it returns false,
                                    // parsing ends and the fields read so far are kept.
                                    if (!WireFormatNano.a(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.fileMark_ = input.k();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.url_ = input.k();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.uri_ = input.k();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                }
            }
        }
        // Only the supported proxy path gets here, in which case the input is not consumed by this
        // method.
        return (RespOfUploadImage) proxy.result;
    }

    public static RespOfUploadImage parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19257);
        if (!proxy.isSupported) {
            // A newly constructed instance is filled, so the result reflects only the given bytes.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfUploadImage(), bytes);
        }
        return (RespOfUploadImage) proxy.result;
    }

    public static RespOfUploadImage parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19258);
        if (!proxy.isSupported) {
            // Reads into a new object, so nothing from a previously parsed message leaks into the
            // result.
            return new RespOfUploadImage().mergeFrom(input);
        }
        return (RespOfUploadImage) proxy.result;
    }
}
