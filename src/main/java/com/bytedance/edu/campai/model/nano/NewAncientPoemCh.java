/*
 * Holds one protobuf nano message made of a long id, a title string, an optional nested UserKPInfo
 * and a repeated list of AncientPoemChMap entries, and converts it to and from the protobuf wire
 * format. The constructor runs clear() to set defaults, and the getters and setters then record
 * which scalar fields are present in bitField0_. writeTo and computeSerializedSize walk the same
 * fields under the same conditions, so the size they report matches the bytes written. mergeFrom
 * reads keys in a loop until it meets 0 or a key the library helper does not accept. Several
 * methods first call PatchProxy.proxy, and when it reports support its result stands in for the
 * method's own work.
 */
package com.bytedance.edu.campai.model.nano;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NewAncientPoemCh extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray(); being volatile, a thread that reads it
     * as non-null also sees a fully built array.
     */
    private static volatile com.bytedance.edu.campai.model.nano.NewAncientPoemCh[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the scalar fields, where 0x1 marks kpId_ and 0x2 marks title_;
     * serialization consults these bits, not the stored values.
     */
    private int bitField0_;
    private long kpId_;
    private String title_;
    /**
     * Nested message with no presence bit: null means absent, and any non-null value is written as
     * field 2.
     */
    public com.bytedance.edu.campai.model.nano.UserKPInfo userKpInfo;
    /**
     * Repeated field that clear() sets to the shared empty array rather than null; null elements
     * inside it are skipped by both writeTo and computeSerializedSize.
     */
    public com.bytedance.edu.campai.model.nano.AncientPoemChMap[] ancientPoemChMap;

    public static com.bytedance.edu.campai.model.nano.NewAncientPoemCh[] emptyArray() {
        // Double-checked locking: the outer test skips the lock once the array exists, and the
        // inner test stops two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new com.bytedance.edu.campai.model.nano.NewAncientPoemCh[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getKpId() {
        return kpId_;
    }

    public com.bytedance.edu.campai.model.nano.NewAncientPoemCh setKpId(long value) {
        kpId_ = value;
        // The bit is set even for 0, so setKpId(0) makes hasKpId() true and the zero is still
        // written out.
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasKpId() {
        return (bitField0_ & 0x00000001) != 0;
    }

    public com.bytedance.edu.campai.model.nano.NewAncientPoemCh clearKpId() {
        kpId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    /**
     * 标题
     */
    public String getTitle() {
        return title_;
    }

    /**
     * 标题
     */
    public com.bytedance.edu.campai.model.nano.NewAncientPoemCh setTitle(String value) {
        // A supported proxy result is returned directly, skipping the null check and the
        // assignment below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19013);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewAncientPoemCh) proxyResult.result;
        }
        // Rejecting null means title_ never holds null after a setter call, since clear() and
        // clearTitle() also store a string.
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    /**
     * 标题
     */
    public boolean hasTitle() {
        return (bitField0_ & 0x00000002) != 0;
    }

    /**
     * 标题
     */
    public com.bytedance.edu.campai.model.nano.NewAncientPoemCh clearTitle() {
        title_ = "";
        // Clearing the bit is what drops the title from the output; the stored value alone would
        // not.
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public NewAncientPoemCh() {
        // Gives a new instance the same state as a reset one: no bits set, null nested message and
        // an empty repeated list.
        clear();
    }

    public com.bytedance.edu.campai.model.nano.NewAncientPoemCh clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19012);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewAncientPoemCh) proxyResult.result;
        }
        bitField0_ = 0;
        kpId_ = 0L;
        userKpInfo = null;
        title_ = "";
        ancientPoemChMap = com.bytedance.edu.campai.model.nano.AncientPoemChMap.emptyArray();
        // cachedSize comes from MessageNano, where -1 marks the serialized size as not yet
        // computed, so a cleared message is measured again.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19009);
        if (proxyResult.isSupported) {
            return;
        }
        // Fields go out in field-number order 1 to 4, and each condition must match its
        // counterpart in computeSerializedSize or the reported size will differ from the bytes
        // written.
        if ((bitField0_ & 0x00000001) != 0) {
            output.b(1, kpId_);
        }
        if (userKpInfo != null) {
            output.b(2, userKpInfo);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(3, title_);
        }
        if (ancientPoemChMap != null && ancientPoemChMap.length > 0) {
            for (int i = 0; i < ancientPoemChMap.length; i++) {
                com.bytedance.edu.campai.model.nano.AncientPoemChMap element = ancientPoemChMap[i];
                if (element != null) {
                    output.b(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19010);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Starts from the base class's share and adds one term per present field, using exactly
        // the tests writeTo uses.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.g(1, kpId_);
        }
        if (userKpInfo != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.d(2, userKpInfo);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, title_);
        }
        if (ancientPoemChMap != null && ancientPoemChMap.length > 0) {
            for (int i = 0; i < ancientPoemChMap.length; i++) {
                com.bytedance.edu.campai.model.nano.AncientPoemChMap element = ancientPoemChMap[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano.d(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public com.bytedance.edu.campai.model.nano.NewAncientPoemCh mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19014);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewAncientPoemCh) proxyResult.result;
        }
        while (true) {
            int tag = input.a();
            // Case labels are protobuf keys, the field number shifted left three bits plus the
            // wire type: 8 is field 1 as a varint, and 18, 26 and 34 are fields 2, 3 and 4 as
            // length-delimited values.
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    kpId_ = input.f();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    // An existing nested message is reused, so several occurrences of field 2
                    // merge into one object instead of replacing it.
                    if (userKpInfo == null) {
                        userKpInfo = new com.bytedance.edu.campai.model.nano.UserKPInfo();
                    }
                    input.readMessage(userKpInfo);
                    break;
                }
                case 26: {
                    title_ = input.k();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 34: {
                    int arrayLength = com.google.protobuf.nano.WireFormatNano.b(input, 34);
                    int i = ancientPoemChMap == null ? 0 : ancientPoemChMap.length;
                    // Entries are appended, not replaced: the new array is the current length plus
                    // arrayLength, with the old entries copied to the front.
                    com.bytedance.edu.campai.model.nano.AncientPoemChMap[] newArray = new com.bytedance.edu.campai.model.nano.AncientPoemChMap[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(ancientPoemChMap, 0, newArray, 0, i);
                    }
                    // Example: 2 existing entries and arrayLength 3 give five slots; slots 2 and 3
                    // are read here, each followed by input.a(), and slot 4 is read after the loop
                    // without that call, leaving the next input.a() to the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new com.bytedance.edu.campai.model.nano.AncientPoemChMap();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new com.bytedance.edu.campai.model.nano.AncientPoemChMap();
                    input.readMessage(newArray[i]);
                    ancientPoemChMap = newArray;
                    break;
                }
                default: {
                    // An unhandled key goes to WireFormatNano.a, and a false result ends parsing,
                    // returning the fields read so far.
                    if (!com.google.protobuf.nano.WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static com.bytedance.edu.campai.model.nano.NewAncientPoemCh parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19015);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewAncientPoemCh) proxyResult.result;
        }
        // Parses the whole byte array into a fresh instance through MessageNano's static
        // mergeFrom, which throws InvalidProtocolBufferNanoException on malformed input.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new com.bytedance.edu.campai.model.nano.NewAncientPoemCh(), data);
    }

    public static com.bytedance.edu.campai.model.nano.NewAncientPoemCh parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19011);
        if (proxyResult.isSupported) {
            return (com.bytedance.edu.campai.model.nano.NewAncientPoemCh) proxyResult.result;
        }
        // Reads into a fresh instance from the stream's current position and lets any IOException
        // from the stream propagate.
        return new com.bytedance.edu.campai.model.nano.NewAncientPoemCh().mergeFrom(input);
    }
}
