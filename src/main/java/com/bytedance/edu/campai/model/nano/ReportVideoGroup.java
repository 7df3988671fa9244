/*
 * Holds one group of video entries as a nano protobuf message: an optional video type (field 1,
 * its presence tracked in bitField0_) and a repeated list of ReportVideoInfo messages (field 2).
 * The constructor calls clear(), so a new object starts with no type set and a shared empty array
 * rather than null. writeTo and computeSerializedSize walk the same fields in the same order and
 * skip the same unset or null ones, so the computed size matches the bytes written. mergeFrom
 * reads tags until it gets a tag of 0 and appends list elements rather than replacing them. The
 * parseFrom helpers build a fresh object and merge into it.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 视频分组
 */
public final class ReportVideoGroup extends MessageNano {
    /**
     * Passed to every PatchProxy.proxy call below; when the returned result reports isSupported,
     * the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One zero-length array shared by all callers; volatile so that the double-checked lock in
     * emptyArray() publishes the finished array to other threads.
     */
    private static volatile ReportVideoGroup[] _emptyArray;
    public static ReportVideoGroup[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again inside the lock because another thread may have created the array
                // while this one waited.
                if (_emptyArray == null) {
                    _emptyArray = new ReportVideoGroup[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * 视频类型，可选0,1,2
     */
    private int videoType_;

    public ReportVideoInfo[] videoInfoList;

    public ReportVideoGroup() {
        clear();
    }

    /**
     * Bit 0x1 records whether videoType_ was set, so a stored 0 can be told apart from an unset
     * field.
     */
    private int bitField0_;
    /**
     * 视频类型，可选0,1,2
     *
     * @return videoType
     */
    public int getVideoType() {
        return videoType_;
    }

    /**
     * 视频类型，可选0,1,2
     *
     * @param value value
     * @return this
     */
    public ReportVideoGroup setVideoType(int value) {
        videoType_ = value;
        // Once this bit is set, field 1 is written and counted in the size even when the value is
        // 0.
        bitField0_ |= 0x00000001;
        return this;
    }

    /**
     * 视频类型，可选0,1,2
     *
     * @return whether videoType is set
     */
    public boolean hasVideoType() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * 视频类型，可选0,1,2
     */
    public ReportVideoGroup clearVideoType() {
        videoType_ = 0;
        // Clears only bit 0x1 and leaves any other bits as they are.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public ReportVideoGroup clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19292);
        if (result.isSupported) {
            return (ReportVideoGroup) result.result;
        }
        bitField0_ = 0;
        videoType_ = 0;
        // Uses the shared empty array instead of null; mergeFrom always copies into a new array,
        // so it never writes into this shared instance.
        videoInfoList = ReportVideoInfo.emptyArray();
        // -1 marks the cached serialized size as unknown, so it is worked out again after the
        // reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19290).isSupported) {
            return;
        }
        if ((bitField0_ & 0x00000001) != 0) {
            output.a(1, videoType_);
        }
        if (videoInfoList != null && videoInfoList.length > 0) {
            for (int i = 0; i < videoInfoList.length; i++) {
                ReportVideoInfo element = videoInfoList[i];
                // Null slots in the list are skipped and add nothing to the output.
                if (element != null) {
                    output.b(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19293);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Adds exactly the fields writeTo emits, under the same conditions, so the two methods
        // must change together.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.g(1, videoType_);
        }
        if (videoInfoList != null && videoInfoList.length > 0) {
            for (int i = 0; i < videoInfoList.length; i++) {
                ReportVideoInfo element = videoInfoList[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .d(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ReportVideoGroup mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19295);
        if (result.isSupported) {
            return (ReportVideoGroup) result.result;
        }
        while (true) {
            // Tags follow the protobuf rule of field number times eight plus wire type: 8 is field
            // 1 as a varint and 18 is field 2 length-delimited; a tag of 0 ends the loop.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unknown tags are skipped and parsing goes on; it stops as soon as
                    // parseUnknownField returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    int value = input.g();
                    // Example: a value of 7 takes the default branch, whose continue resumes the
                    // outer loop, so videoType_ and its presence bit keep their earlier values.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                            videoType_ = value;
                            bitField0_ |= 0x00000001;
                            break;
                        default:
                            // Values outside the known range are ignored
                            continue;
                    }
                    break;
                }
                case 18: {
                    // arrayLength counts the run of consecutive tag-18 elements at this point;
                    // they are appended after the existing entries, so merging twice concatenates
                    // the lists.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input,
                            18);
                    int i = videoInfoList == null ? 0 : videoInfoList.length;
                    ReportVideoInfo[] newArray =
                            new ReportVideoInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(videoInfoList, 0, newArray, 0, i);
                    }
                    // Example: with 2 existing entries and arrayLength 3, newArray has 5 slots,
                    // slots 0 and 1 are copied, this loop fills slots 2 and 3 with an input.a()
                    // call after each, and slot 4 is filled below with no such call after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ReportVideoInfo();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new ReportVideoInfo();
                    input.readMessage(newArray[i]);
                    videoInfoList = newArray;
                    break;
                }
            }
        }
    }

    public static ReportVideoGroup parseFrom(byte[] data)
            throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19294);
        if (result.isSupported) {
            return (ReportVideoGroup) result.result;
        }
        // Decodes the whole byte array into a new object through the MessageNano helper.
        return MessageNano.mergeFrom(new ReportVideoGroup(), data);
    }

    public static ReportVideoGroup parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19291);
        if (result.isSupported) {
            return (ReportVideoGroup) result.result;
        }
        // Merges into a new object, so no earlier list entries are carried over, unlike calling
        // mergeFrom on an existing one.
        return new ReportVideoGroup().mergeFrom(input);
    }
}
