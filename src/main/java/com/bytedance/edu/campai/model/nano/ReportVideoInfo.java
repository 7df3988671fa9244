/*
 * Describes one video entry as a nano protobuf message: an optional status (field 1, accepted from
 * input only as 0 to 5, its presence tracked in bitField0_) and two optional nested messages, a
 * VideoStruct (field 2) and a ComponentMeta (field 3), where null means absent. ReportVideoGroup
 * keeps a list of these and creates one for each list element it reads. writeTo and
 * computeSerializedSize cover the same fields under the same presence and null checks. mergeFrom
 * reuses a nested object that is already present, so repeated occurrences of a nested field merge
 * into it instead of replacing it.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 视频基本信息
 */
public final class ReportVideoInfo extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call below; a result that reports isSupported is returned in
     * place of the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One zero-length array shared by all callers; volatile so that the double-checked lock below
     * publishes it safely.
     */
    private static volatile ReportVideoInfo[] _emptyArray;
    public static ReportVideoInfo[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReportVideoInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 用户视频信息状态，可选0-5
     */
    private int userVideoInfoStatus_;

    public VideoStruct video;

    public ComponentMeta componentMeta;

    public ReportVideoInfo() {
        clear();
    }

    /**
     * Bit 0x1 marks userVideoInfoStatus_ as set, so a stored 0 is still written out.
     */
    private int bitField0_;
    /**
     * 用户视频信息状态，可选0-5
     *
     * @return userVideoInfoStatus
     */
    public int getUserVideoInfoStatus() {
        return userVideoInfoStatus_;
    }

    /**
     * 用户视频信息状态，可选0-5
     *
     * @param value value
     * @return this
     */
    public ReportVideoInfo setUserVideoInfoStatus(int value) {
        // There is no range check here: any int is stored and sent, even though mergeFrom accepts
        // only 0 to 5 from input.
        userVideoInfoStatus_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * 用户视频信息状态，可选0-5
     *
     * @return whether userVideoInfoStatus is set
     */
    public boolean hasUserVideoInfoStatus() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * 用户视频信息状态，可选0-5
     */
    public ReportVideoInfo clearUserVideoInfoStatus() {
        userVideoInfoStatus_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public ReportVideoInfo clear() {
        bitField0_ = 0;
        userVideoInfoStatus_ = 0;
        // Nested messages are reset to null, which writeTo and computeSerializedSize treat as
        // absent.
        video = null;
        componentMeta = null;
        // -1 marks the cached serialized size as unknown after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19296).isSupported) {
            return;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, userVideoInfoStatus_);
        }
        // A nested message is written whenever it is non-null, even if none of its own fields are
        // set.
        if (video != null) {
            output.b(2, video);
        }
        if (componentMeta != null) {
            output.b(3, componentMeta);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19299);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Counts the same fields writeTo emits, under the same checks, so the size matches the
        // bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.g(1, userVideoInfoStatus_);
        }
        if (video != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .d(2, video);
        }
        if (componentMeta != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .d(3, componentMeta);
        }
        return size;
    }

    @Override
    public ReportVideoInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19300);
        if (result.isSupported) {
            return (ReportVideoInfo) result.result;
        }
        while (true) {
            // Field number times eight plus wire type: 8 is field 1 as a varint, and 18 and 26 are
            // fields 2 and 3 length-delimited; 0 ends the loop.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped; parsing stops only when parseUnknownField returns
                    // false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    int value = input.g();
                    // Example: a value of 6 falls to the default branch, whose continue resumes
                    // the outer loop, so any earlier status and its presence bit are kept.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            userVideoInfoStatus_ = value;
                            bitField0_ |= 0x00000001;
                            break;
                        default:
                            // Values outside the known range are ignored
                            continue;
                    }
                    break;
                }
                case 18: {
                    // The nested object is created only the first time; a later tag 18 reads into
                    // the same object, so its fields merge with those read before.
                    if (video == null) {
                        video = new VideoStruct();
                    }
                    input.readMessage(video);
                    break;
                }
                case 26: {
                    // Same reuse rule as field 2: a repeated tag 26 merges into the existing
                    // ComponentMeta.
                    if (componentMeta == null) {
                        componentMeta = new ComponentMeta();
                    }
                    input.readMessage(componentMeta);
                    break;
                }
            }
        }
    }

    public static ReportVideoInfo parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19297);
        if (result.isSupported) {
            return (ReportVideoInfo) result.result;
        }
        // Decodes the whole byte array into a new object through the MessageNano helper.
        return MessageNano.mergeFrom(new ReportVideoInfo(), data);
    }

    public static ReportVideoInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19298);
        if (result.isSupported) {
            return (ReportVideoInfo) result.result;
        }
        // Merges into a new object, so no nested values from an earlier parse are kept.
        return new ReportVideoInfo().mergeFrom(input);
    }
}
