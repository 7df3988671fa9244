/*
 * Holds a response made of an error number, error text and a list of OcrAns results, and converts
 * it to and from protobuf wire bytes. errNo_ and errTips_ record presence in bits 1 and 2 of
 * bitField0_, and the array is sent whenever it holds non-null elements. writeTo and
 * computeSerializedSize follow the same field order and conditions so the size matches the bytes
 * written, and mergeFrom reads fields by tag, appending new OcrAns entries after any already held.
 * Methods that call PatchProxy return the patch result whenever a patch reports support.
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

public final class RespOfOcrHandWriteAns extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile RespOfOcrHandWriteAns[] _emptyArray;
    /**
     * Bit 1 marks errNo_ and bit 2 marks errTips_ as set; only set fields are written or counted.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Public and without a presence bit; clear() gives it the shared empty array, and null
     * elements are skipped on output.
     */
    public OcrAns[] ocrAns;

    public static RespOfOcrHandWriteAns[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                // The second check under the lock keeps racing callers from creating separate
                // arrays.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfOcrHandWriteAns[0];
                }
            }
        }

        return _emptyArray;
    }

    public RespOfOcrHandWriteAns() {
        this.clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfOcrHandWriteAns setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfOcrHandWriteAns clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfOcrHandWriteAns setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, RespOfOcrHandWriteAns.changeQuickRedirect, false, 20333);
        if (proxy.isSupported) {
            return (RespOfOcrHandWriteAns) proxy.result;
        } else if (value == null) {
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

    public RespOfOcrHandWriteAns clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips_ bit is dropped.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfOcrHandWriteAns clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, RespOfOcrHandWriteAns.changeQuickRedirect, false, 20330);
        if (proxy.isSupported) {
            return (RespOfOcrHandWriteAns) proxy.result;
        } else {
            // Zeroing bitField0_ marks both scalars absent, so a cleared message writes nothing
            // until a field is set or parsed.
            this.bitField0_ = 0;
            this.errNo_ = 0;
            this.errTips_ = "";
            this.ocrAns = OcrAns.emptyArray();
            // -1 marks the cached serialized size as not yet computed.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objects = new Object[]{output};
        PatchProxyResult proxy = PatchProxy.proxy(objects, this, RespOfOcrHandWriteAns.changeQuickRedirect, false, 20328);
        if (proxy.isSupported) {
            return;
        }

        // Order and conditions here must match computeSerializedSize, or the reported size will
        // differ from the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
        }

        int i;
        if (this.ocrAns != null && this.ocrAns.length > 0) {
            i = 0;

            while(i < this.ocrAns.length) {
                OcrAns element = this.ocrAns[i];
                // Null slots are skipped, so three slots with one null write two field-3 records.
                if (element != null) {
                    output.b(3, element);
                }

                ++i;
            }
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, RespOfOcrHandWriteAns.changeQuickRedirect, false, 20329);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            // Begins with the base class size and adds a term for each field writeTo would write.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(2, this.errTips_);
            }

            if (this.ocrAns != null && this.ocrAns.length > 0) {
                int i = 0;

                while(true) {
                    while(true) {
                        // Both loops only scan the elements; the method leaves through this return
                        // once i passes the last index, with every non-null element counted.
                        if (i >= this.ocrAns.length) {
                            return size;
                        }

                        OcrAns element = this.ocrAns[i];
                        if (element != null) {
                            size += CodedOutputByteBufferNano.d(3, element);
                        }

                        ++i;
                    }
                }
            } else {
                return size;
            }
        }
    }

    @Override
    public RespOfOcrHandWriteAns mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objects = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(objects, this, RespOfOcrHandWriteAns.changeQuickRedirect, false, 20332);
        if (proxy.isSupported) {
            return (RespOfOcrHandWriteAns) proxy.result;
        } else {
            while(true) {
                while(true) {
                    int tag = input.a();
                    // Tags are field number times 8 plus wire type: 8 is field 1 varint, 18 field
                    // 2 and 26 field 3, both length-delimited. Tag 0 ends parsing.
                    switch(tag) {
                        case 0:
                            return this;
                        case 8:
                            // Overwrites any earlier value and sets bit 1, so the last field-1
                            // value read wins.
                            this.errNo_ = input.g();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            this.errTips_ = input.k();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            int arrayLength = WireFormatNano.b(input, 26);
                            // Trace: 1 existing entry and arrayLength 2 give length 3; the entry
                            // is copied to slot 0, the loop fills slot 1 and calls input.a() after
                            // it, and slot 2 is filled below.
                            int i = this.ocrAns == null ? 0 : this.ocrAns.length;
                            OcrAns[] newArray = new OcrAns[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(this.ocrAns, 0, newArray, 0, i);
                            }

                            while(i < newArray.length - 1) {
                                newArray[i] = new OcrAns();
                                input.a(newArray[i]);
                                input.a();
                                ++i;
                            }

                            // After the loop i is the last index, and that slot is filled with no
                            // call after it.
                            newArray[i] = new OcrAns();
                            input.a(newArray[i]);
                            this.ocrAns = newArray;
                            break;
                        default:
                            // Other tags go to WireFormatNano.a; a true result keeps reading,
                            // false returns the message parsed so far.
                            if (WireFormatNano.a(input, tag)) {
                                break;
                            }

                            return this;
                    }
                }
            }
        }
    }

    /**
     * Parses into a fresh instance, so no earlier state is merged in.
     */
    public static RespOfOcrHandWriteAns parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object)null, RespOfOcrHandWriteAns.changeQuickRedirect, true, 20327);
        return proxy.isSupported ? (RespOfOcrHandWriteAns)proxy.result : (RespOfOcrHandWriteAns)mergeFrom(new RespOfOcrHandWriteAns(), data);
    }

    /**
     * Same as the byte-array form but reads from an existing stream into a fresh instance.
     */
    public static RespOfOcrHandWriteAns parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object)null, RespOfOcrHandWriteAns.changeQuickRedirect, true, 20331);
        return proxy.isSupported ? (RespOfOcrHandWriteAns)proxy.result : (RespOfOcrHandWriteAns)(new RespOfOcrHandWriteAns()).mergeFrom(input);
    }
}
