/*
 * A protobuf-nano message with an error number, error text, a repeated list of WxTeacher and one
 * optional NoneWxTeacher. bitField0_ records which of the two scalar fields were set (bit 1 for
 * errNo_, bit 2 for errTips_), and writeTo, computeSerializedSize and mergeFrom all consult it, so
 * the three must agree field by field. In each method that starts with a PatchProxy call, an
 * isSupported result is returned (or, in writeTo, just returned from) and the body after it is
 * skipped.
 */
package com.renrazo.campai.model.nano;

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

public final class RespOfMyWxTeachers extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created lazily once; volatile plus the second null check inside
     * the lock keeps two threads from each publishing their own.
     */
    private static volatile RespOfMyWxTeachers[] _emptyArray;
    /**
     * Presence bits for the scalar fields; wxTeachers and noneTeacher carry presence through being
     * non-empty or non-null instead.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public WxTeacher[] wxTeachers;
    public NoneWxTeacher noneTeacher;

    public static RespOfMyWxTeachers[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMyWxTeachers[0];
                }
            }
        }

        return _emptyArray;
    }

    public RespOfMyWxTeachers() {
        // Starts every instance from the same empty state as a later clear().
        this.clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMyWxTeachers setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMyWxTeachers clearErrNo() {
        this.errNo_ = 0;
        // -2 is every bit but bit 1, so only errNo_'s presence is dropped (for example 3 becomes
        // 2).
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMyWxTeachers setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, RespOfMyWxTeachers.changeQuickRedirect, false, 20320);
        if (proxy.isSupported) {
            return (RespOfMyWxTeachers) proxy.result;
        } else if (value == null) {
            // Null is refused here, so errTips_ only becomes null through direct field access,
            // never through this setter.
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

    public RespOfMyWxTeachers clearErrTips() {
        this.errTips_ = "";
        // -3 keeps every bit but bit 2, dropping only errTips_'s presence.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMyWxTeachers clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, RespOfMyWxTeachers.changeQuickRedirect, false, 20322);
        if (proxy.isSupported) {
            return (RespOfMyWxTeachers) proxy.result;
        } else {
            this.bitField0_ = 0;
            this.errNo_ = 0;
            this.errTips_ = "";
            this.wxTeachers = WxTeacher.emptyArray();
            this.noneTeacher = null;
            // Resets the size the base class caches, so a later size query recomputes it after
            // fields change.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objects = new Object[]{output};
        PatchProxyResult proxy = PatchProxy.proxy(objects, this, RespOfMyWxTeachers.changeQuickRedirect, false, 20323);
        if (proxy.isSupported) {
            return;
        }

        // Scalars are written only when their presence bit is set, so a field holding 0 or ""
        // still goes out if it was set explicitly.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }

        int i;
        if (this.wxTeachers != null && this.wxTeachers.length > 0) {
            i = 0;

            while(i < this.wxTeachers.length) {
                WxTeacher element = this.wxTeachers[i];
                // Null entries in the array are skipped rather than written.
                if (element != null) {
                    output.b(3, element);
                }

                ++i;
            }
        }

        if (this.noneTeacher != null) {
            output.b(4, this.noneTeacher);
        }

        // Runs after this message's own fields, so whatever the base class writes comes last.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, RespOfMyWxTeachers.changeQuickRedirect, false, 20324);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            // Must add exactly what writeTo emits, in the same presence and null checks, or the
            // size would not match the written bytes.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            int i;
            if (this.wxTeachers != null && this.wxTeachers.length > 0) {
                i = 0;

                while(i < this.wxTeachers.length) {
                    WxTeacher element = this.wxTeachers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.d(3, element);
                    }

                    ++i;
                }
            }

            if (this.noneTeacher != null) {
                size += CodedOutputByteBufferNano.d(4, this.noneTeacher);
            }

            return size;
        }
    }

    @Override
    public RespOfMyWxTeachers mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objects = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(objects, this, RespOfMyWxTeachers.changeQuickRedirect, false, 20325);
        if (proxy.isSupported) {
            return (RespOfMyWxTeachers) proxy.result;
        } else {
            while(true) {
                while(true) {
                    // Each tag is a field number shifted left three bits plus the wire type: 8 is
                    // field 1 as a varint, 18, 26 and 34 are fields 2, 3 and 4 length-delimited,
                    // and 0 means the input ended.
                    int tag = input.a();
                    switch(tag) {
                        case 0:
                            return this;
                        case 8:
                            this.errNo_ = input.g();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            this.errTips_ = input.k();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            // Appends to any teachers already present. With 2 existing and
                            // arrayLength 3, newArray has 5 slots: indexes 2 and 3 are read in the
                            // loop, each followed by the same call that yields a tag at the loop
                            // head, and index 4 is read after the loop with no such call.
                            int arrayLength = WireFormatNano.b(input, 26);
                            int i = this.wxTeachers == null ? 0 : this.wxTeachers.length;
                            WxTeacher[] newArray = new WxTeacher[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(this.wxTeachers, 0, newArray, 0, i);
                            }

                            while(i < newArray.length - 1) {
                                newArray[i] = new WxTeacher();
                                input.a(newArray[i]);
                                input.a();
                                ++i;
                            }

                            newArray[i] = new WxTeacher();
                            input.a(newArray[i]);
                            this.wxTeachers = newArray;
                            break;
                        case 34:
                            // A repeated field 4 merges into the existing NoneWxTeacher instead of
                            // replacing it.
                            if (this.noneTeacher == null) {
                                this.noneTeacher = new NoneWxTeacher();
                            }

                            input.a(this.noneTeacher);
                            break;
                        default:
                            // Any other tag continues the loop only while WireFormatNano.a returns
                            // true; false ends parsing with what was read so far.
                            if (WireFormatNano.a(input, tag)) {
                                break;
                            }

                            return this;
                    }
                }
            }
        }
    }

    public static RespOfMyWxTeachers parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object)null, RespOfMyWxTeachers.changeQuickRedirect, true, 20321);
        // Builds a fresh message and fills it through MessageNano's static byte-array merge.
        return proxy.isSupported ? (RespOfMyWxTeachers)proxy.result : (RespOfMyWxTeachers)mergeFrom(new RespOfMyWxTeachers(), data);
    }

    public static RespOfMyWxTeachers parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object)null, RespOfMyWxTeachers.changeQuickRedirect, true, 20326);
        return proxy.isSupported ? (RespOfMyWxTeachers)proxy.result : (RespOfMyWxTeachers)(new RespOfMyWxTeachers()).mergeFrom(input);
    }
}
