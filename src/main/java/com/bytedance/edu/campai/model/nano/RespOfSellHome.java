/*
 * Holds a response that carries an error number and text plus nested messages: a top section, an
 * operation banner section, an array of lessons and an array of banner sections. It converts all
 * of these to and from the protocol buffer wire format. errNo and errTips use presence bits in
 * bitField0_, while the four nested fields are public and count as present when non-null, with
 * null array slots skipped. mergeFrom merges into existing nested objects and appends to existing
 * arrays, so decoding twice into one instance accumulates lessons and banners. Methods that begin
 * with PatchProxy.proxy return the proxy's result when it reports isSupported.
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

public final class RespOfSellHome extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int errNo ;
    private String errTips ;

    /**
     * Public and nullable: null leaves field 3 out of both writeTo and the size, and mergeFrom
     * creates the object the first time the field arrives.
     */
    public TopInfo topInfo ;

    public OperationBannerSection operationBannerSection ;


    /**
     * Not null after clear, which sets a shared empty array; callers may still assign null or an
     * array with null slots, and writeTo and the size skip both.
     */
    public SellHomeLesson[] lessons ;


    public BannerSection[] bannerSection ;
    /**
     * Bit 0x1 marks errNo and 0x2 marks errTips; the message fields have no bits and use null for
     * absence instead.
     */
    private int bitField0_;

    private static volatile RespOfSellHome[] _emptyArray;
    /**
     * Shared zero-length array for code that holds RespOfSellHome arrays, built once under
     * double-checked locking.
     */
    public static RespOfSellHome[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfSellHome[0];
                }
            }
        }
        return _emptyArray;
    }
    public int getErrNo() {
        return errNo;
    }
    public RespOfSellHome setErrNo(int value) {
        errNo = value;
        // The bit is set even for 0, so an explicit zero is still written.
        bitField0_ |= 0x00000001;
        return this;
    }
    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }
    public  RespOfSellHome clearErrNo() {
        errNo = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips;
    }
    public RespOfSellHome setErrTips(String value) {
        // A supported proxy result replaces the null check and assignment below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20455);
        if (patchProxyResult.isSupported) {
            return (RespOfSellHome) patchProxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        errTips = value;
        bitField0_ |= 0x00000002;
        return this;
    }
    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }
    public  RespOfSellHome clearErrTips() {
        errTips = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public RespOfSellHome() {
        clear();
    }
    public  RespOfSellHome clear() {
        // clear is proxied here as well, so the reset below runs only when the proxy result is not
        // supported.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20453);
        if (patchProxyResult.isSupported) {
            return (RespOfSellHome) patchProxyResult.result;
        }
        bitField0_ = 0;
        errNo = 0;
        errTips = "";
        topInfo = null;
        operationBannerSection = null;
        // Shared empty arrays instead of null, so code can read lessons.length right after clear
        // without a null check.
        lessons = SellHomeLesson.emptyArray();
        bannerSection = BannerSection.emptyArray();
        cachedSize = -1;
        return this;
    }
    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20451).isSupported) {
            return;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, errNo);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips);
        }
        // Message fields are written by presence of the object rather than a bit, so a non-null
        // but empty topInfo still gets a field 3 entry.
        if (topInfo != null) {
            output.b(3, topInfo);
        }
        if (operationBannerSection != null) {
            output.b(4, operationBannerSection);
        }
        // Each non-null lesson goes out as its own field 5 entry, in array order; null slots are
        // dropped, so a parsed copy can be shorter than the array that was sent.
        if (lessons != null && lessons.length > 0) {
            for (int i = 0; i < lessons.length; i++) {
                SellHomeLesson element = lessons[i];
                if (element != null) {
                    output.b(5, element);
                }
            }
        }
        if (bannerSection != null && bannerSection.length > 0) {
            for (int i = 0; i < bannerSection.length; i++) {
                BannerSection element = bannerSection[i];
                if (element != null) {
                    output.b(6, element);
                }
            }
        }
        super.writeTo(output);
    }
    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20452);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .g(1, errNo);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, errTips);
        }
        // Mirrors writeTo's null checks field by field, so the total counts exactly the entries
        // that writeTo emits.
        if (topInfo != null) {
            size += CodedOutputByteBufferNano
                    .d(3, topInfo);
        }
        if (operationBannerSection != null) {
            size += CodedOutputByteBufferNano
                    .d(4, operationBannerSection);
        }
        if (lessons != null && lessons.length > 0) {
            for (int i = 0; i < lessons.length; i++) {
                SellHomeLesson element = lessons[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .d(5, element);
                }
            }
        }
        if (bannerSection != null && bannerSection.length > 0) {
            for (int i = 0; i < bannerSection.length; i++) {
                BannerSection element = bannerSection[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .d(6, element);
                }
            }
        }
        return size;
    }
    @Override
    public RespOfSellHome mergeFrom(
            CodedInputByteBufferNano input) throws java.io.IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20450);
        if (patchProxyResult.isSupported) {
            return (RespOfSellHome) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:

                    return this;
                case 8: {
                    errNo = input.g();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    errTips = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 26: {
                    // An existing topInfo is reused, and the new bytes are merged into it rather
                    // than replacing it.
                    if (topInfo == null) {
                        topInfo = new TopInfo();
                    }
                    input.readMessage(topInfo);

                    break;
                }
                case 34: {
                    if (operationBannerSection == null) {
                        operationBannerSection = new OperationBannerSection();
                    }
                    input.readMessage(operationBannerSection);

                    break;
                }
                case 42: {
                    // getRepeatedFieldArrayLength counts the run of tag 42 entries starting here,
                    // so the array grows once per run, not once per element.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 42);
                    // Example: with 2 lessons already held and a run of 3, newArray has 5 slots.
                    // Slots 0 and 1 are copied, the loop fills 2 and 3, and slot 4 is filled after
                    // the loop.
                    int i = lessons == null ? 0 : lessons.length;
                    SellHomeLesson[] newArray =
                            new SellHomeLesson[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(lessons, 0, newArray, 0, i);
                    }
                    // The loop stops one short of the end, so input.a() is called between elements
                    // but not after the last one, which is read after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new SellHomeLesson();
                        input.readMessage(newArray[i]);
                        input.a();
                    }

                    newArray[i] = new SellHomeLesson();
                    input.readMessage(newArray[i]);
                    lessons = newArray;
                    break;
                }
                case 50: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 50);
                    // Banner sections on tag 50 grow the same way: the old entries keep their
                    // positions and the new ones follow them.
                    int i = bannerSection == null ? 0 : bannerSection.length;
                    BannerSection[] newArray =
                            new BannerSection[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(bannerSection, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new BannerSection();
                        input.readMessage(newArray[i]);
                        input.a();
                    }

                    newArray[i] = new BannerSection();
                    input.readMessage(newArray[i]);
                    bannerSection = newArray;
                    break;
                }
                default: {
                    // Unknown tags are handed to parseUnknownField; a false result ends the loop
                    // and returns the message decoded so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static RespOfSellHome parseFrom(
            byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20456);
        if (patchProxyResult.isSupported) {
            return (RespOfSellHome) patchProxyResult.result;
        }
        // Decoding into a new instance means mergeFrom's appending starts from empty arrays.
        return MessageNano
                .mergeFrom(new RespOfSellHome(), data);
    }
    public static RespOfSellHome parseFrom(
            CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20454);
        if (patchProxyResult.isSupported) {
            return (RespOfSellHome) patchProxyResult.result;
        }
        // Reads from the caller's stream into a new instance until mergeFrom returns.
        return new RespOfSellHome()
                .mergeFrom(input);
    }
}
