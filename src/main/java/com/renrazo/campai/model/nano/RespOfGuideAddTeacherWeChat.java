/*
 * Holds a response made of an error number and tips, a teacherWeChat string, a nested
 * imGuideInOrder message and a nested qrCodeImage message, and converts it to and from the
 * protobuf nano wire form. The three scalar fields record presence in bitField0_ (bits 1, 2 and
 * 4), and the two messages count as present when non-null. Field numbers do not follow the bit
 * order: imGuideInOrder is field 3 and teacherWeChat_ is field 4. Because of that, writeTo,
 * computeSerializedSize and mergeFrom all place the message before the string. Methods that
 * consult PatchProxy.proxy return its result when isSupported is true and skip their own body.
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

public final class RespOfGuideAddTeacherWeChat extends MessageNano {
    private static volatile RespOfGuideAddTeacherWeChat[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is errNo_, 2 is errTips_ and 4 is teacherWeChat_; bit 4 belongs to field 4 on the
     * wire, not to field 3.
     */
    private int bitField0_;
    private int errNo_ = 0;
    private String errTips_ = "";
    public ImGuideInOrder imGuideInOrder = null;
    public ImageStruct qrCodeImage = null;
    private String teacherWeChat_ = "";

    public static RespOfGuideAddTeacherWeChat[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGuideAddTeacherWeChat[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() gives a new instance no presence bits, null messages and an uncomputed size.
     */
    public RespOfGuideAddTeacherWeChat() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Even setErrNo(0) sets bit 1, so an explicit zero is sent while an untouched errNo_ is not.
     */
    public RespOfGuideAddTeacherWeChat setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGuideAddTeacherWeChat clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGuideAddTeacherWeChat setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19036);
        if (result.isSupported) {
            return (RespOfGuideAddTeacherWeChat) result.result;
        } else if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGuideAddTeacherWeChat clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getTeacherWeChat() {
        return this.teacherWeChat_;
    }

    public RespOfGuideAddTeacherWeChat setTeacherWeChat(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19038);
        if (result.isSupported) {
            return (RespOfGuideAddTeacherWeChat) result.result;
        } else if (value != null) {
            this.teacherWeChat_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasTeacherWeChat() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfGuideAddTeacherWeChat clearTeacherWeChat() {
        this.teacherWeChat_ = "";
        // -5 drops only bit 4; for example, 7 becomes 3, so hasTeacherWeChat() is false while the
        // tips and error number stay present.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfGuideAddTeacherWeChat clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.imGuideInOrder = null;
        this.teacherWeChat_ = "";
        this.qrCodeImage = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19033).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(2, this.errTips_);
            }
            // Field 3 is the nested message, written ahead of the field-4 string to keep
            // field-number order.
            ImGuideInOrder imGuideInOrder2 = this.imGuideInOrder;
            if (imGuideInOrder2 != null) {
                output.b(3, imGuideInOrder2);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(4, this.teacherWeChat_);
            }
            ImageStruct imageStruct = this.qrCodeImage;
            if (imageStruct != null) {
                output.b(5, imageStruct);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19034);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Adds each field under exactly the test writeTo uses; if the two drift apart, the stated
        // size no longer matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        ImGuideInOrder imGuideInOrder2 = this.imGuideInOrder;
        if (imGuideInOrder2 != null) {
            size += CodedOutputByteBufferNano.d(3, imGuideInOrder2);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.teacherWeChat_);
        }
        ImageStruct imageStruct = this.qrCodeImage;
        return imageStruct != null ? size + CodedOutputByteBufferNano.d(5, imageStruct) : size;
    }

    public RespOfGuideAddTeacherWeChat mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19037);
        if (result.isSupported) {
            return (RespOfGuideAddTeacherWeChat) result.result;
        }
        while (true) {
            // 26 is field 3 as a nested message and 34 is field 4 as text, the reverse of the bit
            // order. 8 is field 1 as a varint, 18 is field 2 as text, 42 is field 5 as a message,
            // and 0 is the end of input.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag == 18) {
                        this.errTips_ = input.k();
                        this.bitField0_ |= 2;
                    } else if (tag == 26) {
                        // An imGuideInOrder already present is reused, so repeated field-3 entries
                        // land in one object.
                        if (this.imGuideInOrder == null) {
                            this.imGuideInOrder = new ImGuideInOrder();
                        }
                        input.a(this.imGuideInOrder);
                    } else if (tag == 34) {
                        this.teacherWeChat_ = input.k();
                        this.bitField0_ |= 4;
                    } else if (tag == 42) {
                        // qrCodeImage is reused the same way for repeated field-5 entries.
                        if (this.qrCodeImage == null) {
                            this.qrCodeImage = new ImageStruct();
                        }
                        input.a(this.qrCodeImage);
                    } else if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    this.errNo_ = input.g();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static RespOfGuideAddTeacherWeChat parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19039);
        if (result.isSupported) {
            return (RespOfGuideAddTeacherWeChat) result.result;
        }
        // A fresh instance keeps nothing from an earlier parse, and malformed bytes come back as
        // InvalidProtocolBufferNanoException.
        return (RespOfGuideAddTeacherWeChat) MessageNano.mergeFrom(new RespOfGuideAddTeacherWeChat(), data);
    }

    public static RespOfGuideAddTeacherWeChat parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19035);
        if (result.isSupported) {
            return (RespOfGuideAddTeacherWeChat) result.result;
        }
        // Reads from the stream's current position into a new instance until mergeFrom returns.
        return new RespOfGuideAddTeacherWeChat().mergeFrom(input);
    }
}
