/*
 * A protocol-buffer nano message with an optional RewardProductMeta at field 1 and two repeated
 * ImageStruct lists, headImgList at field 2 and detailImgList at field 3. writeTo and
 * computeSerializedSize walk the same fields in the same order and skip a null meta, null lists
 * and null list entries, so the computed size matches the bytes written. mergeFrom appends
 * incoming list elements to the existing arrays and merges into an existing meta, so parsing into
 * an instance that was not cleared accumulates data. Every method except emptyArray and the
 * constructor first offers its arguments to PatchProxy.proxy and uses the proxied result when it
 * reports isSupported.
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

public final class RewardProductDetail extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array built once under the lock and shared by all callers; volatile makes the
     * finished array visible to other threads.
     */
    private static volatile RewardProductDetail[] _emptyArray;

    public RewardProductMeta rewardProductMeta;
    /**
     * Set by clear to ImageStruct's shared empty array rather than null; writeTo and
     * computeSerializedSize still accept null here.
     */
    public ImageStruct[] headImgList;
    public ImageStruct[] detailImgList;

    public static RewardProductDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RewardProductDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public RewardProductDetail() {
        this.clear();
    }

    public RewardProductDetail clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                20620);
        if (patchProxyResult.isSupported) {
            return (RewardProductDetail) patchProxyResult.result;
        }
        // Lists reset to the shared zero-length arrays rather than null, so callers can read
        // length without a null check. Setting cachedSize to -1 discards any earlier size.
        this.rewardProductMeta = null;
        this.headImgList = ImageStruct.emptyArray();
        this.detailImgList = ImageStruct.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(
                new Object[]{output},
                this,
                changeQuickRedirect,
                false,
                20617).isSupported) {
            return;
        }
        if (this.rewardProductMeta != null) {
            output.b(1, this.rewardProductMeta);
        }
        // Each non-null element becomes its own field-2 entry and null entries are skipped, so a
        // list of [a, null, b] writes two entries.
        if (this.headImgList != null && this.headImgList.length > 0) {
            for (int i = 0; i < this.headImgList.length; i++) {
                ImageStruct element = this.headImgList[i];
                if (element != null) {
                    output.b(2, element);
                }
            }
        }
        if (this.detailImgList != null && this.detailImgList.length > 0) {
            for (int i = 0; i < this.detailImgList.length; i++) {
                ImageStruct element = this.detailImgList[i];
                if (element != null) {
                    output.b(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[0],
                this,
                changeQuickRedirect,
                false,
                20618);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Must mirror writeTo: any field or condition added there needs the same condition here,
        // or the size will not match the bytes written.
        int size = super.computeSerializedSize();
        if (this.rewardProductMeta != null) {
            size += CodedOutputByteBufferNano.d(1, this.rewardProductMeta);
        }
        if (this.headImgList != null && this.headImgList.length > 0) {
            for (int i = 0; i < this.headImgList.length; i++) {
                ImageStruct element = this.headImgList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(2, element);
                }
            }
        }
        if (this.detailImgList != null && this.detailImgList.length > 0) {
            for (int i = 0; i < this.detailImgList.length; i++) {
                ImageStruct element = this.detailImgList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public RewardProductDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{input},
                this,
                changeQuickRedirect,
                false,
                20622);
        if (patchProxyResult.isSupported) {
            return (RewardProductDetail) patchProxyResult.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // Reuses an existing meta, so several field-1 entries merge into one object.
                    if (this.rewardProductMeta == null) {
                        this.rewardProductMeta = new RewardProductMeta();
                    }
                    input.readMessage(this.rewardProductMeta);
                    break;
                // 18 is field 2 with wire type 2 (2 << 3 | 2).
                case 18: {
                    // arrayLength is the count WireFormatNano.b returns for this tag. The new
                    // array keeps the old elements at the front and leaves arrayLength slots after
                    // them.
                    int arrayLength = WireFormatNano.b(input, 18);
                    int i = this.headImgList == null ? 0 : this.headImgList.length;
                    ImageStruct[] newList = new ImageStruct[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.headImgList, 0, newList, 0, i);
                    }
                    // Every element except the last is followed by a call to input.a(), whose
                    // value is dropped. The last element is read after the loop with no such call,
                    // so the outer loop's own input.a() call comes next. Example: with 2 existing
                    // images and arrayLength 3, newList has 5 slots, the loop fills indices 2 and
                    // 3, and index 4 is filled below.
                    while (i < newList.length - 1) {
                        newList[i] = new ImageStruct();
                        input.readMessage(newList[i]);
                        input.a();
                        i++;
                    }
                    newList[i] = new ImageStruct();
                    input.readMessage(newList[i]);
                    // The list is swapped in only after all its elements are read, so an exception
                    // part-way leaves the previous array in place.
                    this.headImgList = newList;
                    break;
                }
                // 26 is field 3 with wire type 2 (3 << 3 | 2). It uses the same append scheme as
                // headImgList.
                case 26: {
                    int arrayLength = WireFormatNano.b(input, 26);
                    int i = this.detailImgList == null ? 0 : this.detailImgList.length;
                    ImageStruct[] newList = new ImageStruct[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.detailImgList, 0, newList, 0, i);
                    }
                    while (i < newList.length - 1) {
                        newList[i] = new ImageStruct();
                        input.readMessage(newList[i]);
                        input.a();
                        i++;
                    }
                    newList[i] = new ImageStruct();
                    input.readMessage(newList[i]);
                    this.detailImgList = newList;
                    break;
                }
                default:
                    // An unrecognised tag goes to WireFormatNano.a, and a false result ends
                    // parsing with the data read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RewardProductDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{data},
                null,
                changeQuickRedirect,
                true,
                20619);
        if (patchProxyResult.isSupported) {
            return (RewardProductDetail) patchProxyResult.result;
        }
        // Parses into a new, cleared instance, and unparseable bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RewardProductDetail(), data);
    }

    public static RewardProductDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{input},
                null,
                changeQuickRedirect,
                true,
                20621);
        return patchProxyResult.isSupported ? (RewardProductDetail) patchProxyResult.result
                : new RewardProductDetail().mergeFrom(input);
    }
}
