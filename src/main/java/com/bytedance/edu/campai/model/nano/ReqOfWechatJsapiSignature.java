/*
 * Holds one optional text value, field 1, as a protocol buffer nano message and converts it to and
 * from the wire form. setViewLink stores the value and raises bit 0 of bitField0_. writeTo and
 * computeSerializedSize handle the field only while that bit is set, and mergeFrom raises the bit
 * again when tag 10 is read. setViewLink, writeTo, computeSerializedSize, mergeFrom and both
 * parseFrom methods first consult PatchProxy and return its result without running their own body
 * when it reports support.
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

public final class ReqOfWechatJsapiSignature extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; it is volatile so a thread skipping the
     * lock still sees a fully published array.
     */
    private static volatile ReqOfWechatJsapiSignature[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bit 0 (value 1) marks viewLink_ as present, which lets an empty string that was set on
     * purpose still reach the output.
     */
    private int bitField0_;
    private String viewLink_;

    public static ReqOfWechatJsapiSignature[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            // Checked again under the lock so that two threads racing past the first check create
            // only one array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfWechatJsapiSignature[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getViewLink() {
        return viewLink_;
    }

    public ReqOfWechatJsapiSignature setViewLink(String viewLink) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewLink}, this, changeQuickRedirect, false, 19873);
        if (result.isSupported) {
            return (ReqOfWechatJsapiSignature) result.result;
        }
        // Null is refused before the field or bit changes, so viewLink_ is never null after a set.
        if (viewLink == null) { throw new NullPointerException(); }
        viewLink_ = viewLink;
        // bitField0_ 0 becomes 1, so hasViewLink returns true and writeTo emits field 1.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasViewLink() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public ReqOfWechatJsapiSignature clearViewLink() {
        // Resets the value and clears bit 0 (1 & ~1 = 0), so the field is no longer written.
        viewLink_ = "";
        bitField0_ &= ~0x00000001;
        return this;
    }

    public ReqOfWechatJsapiSignature() {
        clear();
    }

    public ReqOfWechatJsapiSignature clear() {
        bitField0_ = 0;
        viewLink_ = "";
        // -1 means the serialized size is not cached, forcing a fresh count after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19868).isSupported) {
            return;
        }
        // Output depends only on the presence bit, not on whether the string is empty.
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, viewLink_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19870);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds field 1 to the base count under the same bit test writeTo uses, keeping the size
        // and the written bytes in step.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.b(1, viewLink_);
        }
        return size;
    }

    @Override
    public ReqOfWechatJsapiSignature mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19869);
        if (result.isSupported) {
            return (ReqOfWechatJsapiSignature) result.result;
        }
        // Loops over tags until tag 0, or until WireFormatNano.a returns false for a tag not
        // handled here; earlier fields are kept.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 = (1 << 3) | 2, field 1 length-delimited; a later occurrence replaces an
                // earlier one.
                case 10: {
                    viewLink_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
            }
        }
    }

    public static ReqOfWechatJsapiSignature parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19872);
        if (result.isSupported) {
            return (ReqOfWechatJsapiSignature) result.result;
        }
        return MessageNano.mergeFrom(new ReqOfWechatJsapiSignature(), data);
    }

    public static ReqOfWechatJsapiSignature parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19871);
        if (result.isSupported) {
            return (ReqOfWechatJsapiSignature) result.result;
        }
        // Starts from a new instance and reads from wherever the stream currently stands.
        return new ReqOfWechatJsapiSignature().mergeFrom(input);
    }
}
