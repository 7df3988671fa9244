/*
 * Holds a payment link and a string-to-string parameter map as a protobuf nano message. The link
 * uses presence bit 0x1 in bitField0_, and the map counts as present when it is non-null. writeTo
 * and computeSerializedSize cover both fields under the same tests. mergeFrom adds each incoming
 * map entry to payParams through the library's map helpers. Serialization, parsing and setPayUrl
 * each consult PatchProxy first.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

/**
 * <pre>
 * 支付信息
 * </pre>
 */
public final class PayInfo extends MessageNano {

    /**
     * Lazily created shared empty array; volatile for the double-checked read.
     */
    private static volatile PayInfo[] _emptyArray;

    /**
     * Redirect handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the array once under the library's lazy-init lock; later calls return the same
     * instance.
     */
    public static PayInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PayInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * <pre>
     * 支付链接
     * </pre>
     */
    private String payUrl_;

    /**
     * <pre>
     * 支付参数
     * </pre>
     */
    public Map<String, String> payParams;

    /**
     * Only bit 0x1 is used, for payUrl_; payParams shows presence by being non-null.
     */
    private int bitField0_;

    public String getPayUrl() {
        return payUrl_;
    }

    /**
     * After the proxy check, null is rejected with NullPointerException, leaving payUrl_ and its
     * bit as they were.
     */
    public PayInfo setPayUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19202);
        if (proxy.isSupported) {
            return (PayInfo) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        payUrl_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasPayUrl() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Returns the link to "" with the bit cleared, so field 1 is no longer written.
     */
    public PayInfo clearPayUrl() {
        payUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public PayInfo() {
        clear();
    }

    /**
     * Resets the link, drops the map reference so the map is absent rather than empty, and
     * discards any cached size.
     */
    public PayInfo clear() {
        bitField0_ = 0;
        payUrl_ = "";
        payParams = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19201).isSupported) {
            return;
        }
        // Field 1 is written only when flagged; the map follows as field 2 whenever it is
        // non-null, even if it is empty.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, payUrl_);
        }
        if (payParams != null) {
            // The 9, 9 type codes must match those given to computeMapFieldSize and mergeMapEntry,
            // or the computed size and the parsing would not agree with what is written.
            InternalNano.serializeMapField(output, payParams, 2, 9, 9);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19203);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Uses the same tests and map arguments as writeTo, so the computed size equals the bytes
        // written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, payUrl_);
        }
        if (payParams != null) {
            size += InternalNano.computeMapFieldSize(payParams, 2, 9, 9);
        }
        return size;
    }

    @Override
    public PayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19205);
        if (proxy.isSupported) {
            return (PayInfo) proxy.result;
        }
        // Fetched once per call and passed to every mergeMapEntry as the factory for payParams.
        MapFactories.MapFactory ALiBaichuanLogDelegate = MapFactories.getMapFactory();
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1, length-delimited; a later occurrence overwrites the
                    // earlier link.
                    payUrl_ = input.k();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    // Each tag-18 occurrence carries one map entry, whose own key and value tags
                    // are 10 and 18; the result is assigned back so the map returned by
                    // mergeMapEntry is kept.
                    payParams = InternalNano.mergeMapEntry(
                            input, payParams, ALiBaichuanLogDelegate,
                            9, 9, null, 10, 18);
                    break;
                }

                default: {
                    // Unknown fields are skipped; a false result ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses a byte array into a fresh instance, so payParams starts null.
     */
    public static PayInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19204);
        if (proxy.isSupported) {
            return (PayInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new PayInfo(), data);
    }

    /**
     * Parses from the stream into a new instance, reading until mergeFrom returns.
     */
    public static PayInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19206);
        if (proxy.isSupported) {
            return (PayInfo) proxy.result;
        }
        return new PayInfo().mergeFrom(input);
    }
}
