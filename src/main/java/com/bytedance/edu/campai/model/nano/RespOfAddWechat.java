/*
 * Holds a response message with an error number, error text, a guide intro string, a goods detail
 * sub-message and a teacher sub-message, and converts it to and from the protobuf nano wire
 * format. The three scalar fields record presence in bitField0_ with values 1, 2 and 4, while the
 * two sub-messages count as present when non-null. writeTo and computeSerializedSize visit fields
 * 1 to 5 in order under identical conditions, and mergeFrom fills the same fields from tags until
 * it reaches tag 0 or a tag WireFormatNano.a rejects. Several methods first ask PatchProxy for a
 * replacement result and return it when isSupported is true.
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

public final class RespOfAddWechat extends MessageNano {
    private static volatile RespOfAddWechat[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_, 2 for errTips_, 4 for guideIntro_; a scalar is serialized only
     * while its bit is set.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public GoodsInfo goodsDetail;
    private String guideIntro_;
    public WxTeacher wxTeacher;

    /**
     * Lazily creates one shared zero-length array with double-checked locking on the volatile
     * field.
     */
    public static RespOfAddWechat[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfAddWechat[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Sets presence bit 1, so a value of 0 set here is still written by writeTo.
     */
    public RespOfAddWechat setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 keeps every bit but 1; e.g. bitField0_ 7 becomes 6, leaving the two string fields marked
     * set.
     */
    public RespOfAddWechat clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Returns the PatchProxy result when isSupported; otherwise a null argument throws
     * NullPointerException with no field or bit changed.
     */
    public RespOfAddWechat setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19897);
        if (proxy.isSupported) {
            return (RespOfAddWechat) proxy.result;
        }
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 keeps every bit but 2; e.g. bitField0_ 7 becomes 5.
     */
    public RespOfAddWechat clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getGuideIntro() {
        return this.guideIntro_;
    }

    /**
     * Same pattern as setErrTips but with presence bit 4: null throws NullPointerException and
     * leaves state unchanged.
     */
    public RespOfAddWechat setGuideIntro(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19895);
        if (proxy.isSupported) {
            return (RespOfAddWechat) proxy.result;
        }
        if (str != null) {
            this.guideIntro_ = str;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasGuideIntro() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 keeps every bit but 4; e.g. bitField0_ 7 becomes 3.
     */
    public RespOfAddWechat clearGuideIntro() {
        this.guideIntro_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfAddWechat() {
        clear();
    }

    /**
     * Unlike writeTo, computeSerializedSize and mergeFrom, clear runs without a PatchProxy check;
     * it resets all fields and presence bits and marks the cached size as not computed with -1.
     */
    public RespOfAddWechat clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.guideIntro_ = "";
        this.goodsDetail = null;
        this.wxTeacher = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Runs only when PatchProxy does not report isSupported; writes fields 1 to 5 in order
        // under the same conditions computeSerializedSize uses to add their sizes, so the two must
        // change together.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19892).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.guideIntro_);
            }
            GoodsInfo goodsInfo = this.goodsDetail;
            if (goodsInfo != null) {
                codedOutputByteBufferNano.b(4, goodsInfo);
            }
            WxTeacher wxTeacher = this.wxTeacher;
            if (wxTeacher != null) {
                codedOutputByteBufferNano.b(5, wxTeacher);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19894);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds each field's size to the superclass size only when writeTo would write that field;
        // e.g. with bitField0_ 1 and both sub-messages null only the errNo_ size is added.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.guideIntro_);
        }
        GoodsInfo goodsInfo = this.goodsDetail;
        if (goodsInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, goodsInfo);
        }
        WxTeacher wxTeacher = this.wxTeacher;
        return wxTeacher != null ? computeSerializedSize + CodedOutputByteBufferNano.d(5, wxTeacher) : computeSerializedSize;
    }

    @Override
    public RespOfAddWechat mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19893);
        if (proxy.isSupported) {
            return (RespOfAddWechat) proxy.result;
        }
        while (true) {
            // Tag value is field number * 8 + wire type: 8 is field 1 varint, and 18, 26, 34 and
            // 42 are fields 2 to 5 length-delimited. A tag value of 0 ends the merge.
            int tag = input.a();
            if (tag != 0) {
                if (tag == 8) {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    this.guideIntro_ = input.k();
                    this.bitField0_ |= 4;
                } else if (tag == 34) {
                    // An existing GoodsInfo is reused, so a second field 4 merges into it rather
                    // than replacing it; wxTeacher below works the same way.
                    if (this.goodsDetail == null) {
                        this.goodsDetail = new GoodsInfo();
                    }
                    input.readMessage(this.goodsDetail);
                } else if (tag == 42) {
                    if (this.wxTeacher == null) {
                        this.wxTeacher = new WxTeacher();
                    }
                    input.readMessage(this.wxTeacher);
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Returns a new instance merged from the whole byte array, or the PatchProxy result when
     * isSupported.
     */
    public static RespOfAddWechat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19896);
        return proxy.isSupported ? (RespOfAddWechat) proxy.result : MessageNano.mergeFrom(new RespOfAddWechat(), data);
    }

    /**
     * Creates a new instance and merges the stream into it through mergeFrom, unless PatchProxy
     * supplies the result.
     */
    public static RespOfAddWechat parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19898);
        return proxy.isSupported ? (RespOfAddWechat) proxy.result : new RespOfAddWechat().mergeFrom(input);
    }
}
