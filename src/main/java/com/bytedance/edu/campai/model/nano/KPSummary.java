/*
 * Holds an optional title string and a repeated list of ImageStruct messages, and reads and writes
 * them in protobuf wire format with the nano runtime. The title's presence is tracked by bit 1 of
 * bitField0_. The list has no bit: it is written whenever the array is non-empty, skipping null
 * entries. Parsing appends list entries to the array already present, so merging twice accumulates
 * entries rather than replacing them. Most methods first let PatchProxy return a redirected result
 * in place of the body.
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

public final class KPSummary extends MessageNano {
    private static volatile KPSummary[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * Public and replaced wholesale by mergeFrom; clear resets it to the shared empty array rather
     * than to null.
     */
    public ImageStruct[] kpSummary;
    private String title_;

    public static KPSummary[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KPSummary[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public KPSummary setTitle(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18651);
        if (result.isSupported) {
            return (KPSummary) result.result;
        }
        // A null title is refused with NullPointerException; clearTitle is the way to unset it.
        if (title != null) {
            this.title_ = title;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public KPSummary clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public KPSummary() {
        clear();
    }

    public KPSummary clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18657);
        if (result.isSupported) {
            return (KPSummary) result.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        this.kpSummary = ImageStruct.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18652).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, this.title_);
        }
        ImageStruct[] summaries = this.kpSummary;
        // Each non-null element becomes a separate field-2 message in array order; null slots are
        // skipped, so they do not survive a write and re-read.
        if (summaries != null && summaries.length > 0) {
            int i = 0;
            while (true) {
                ImageStruct[] currentSummaries = this.kpSummary;
                if (i >= currentSummaries.length) {
                    break;
                }
                ImageStruct imageStruct = currentSummaries[i];
                if (imageStruct != null) {
                    codedOutputByteBufferNano.writeMessage(2, imageStruct);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18653);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Must add exactly what writeTo emits, with the same null skipping, since the runtime uses
        // this total to size the output.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        ImageStruct[] summaries = this.kpSummary;
        if (summaries != null && summaries.length > 0) {
            int i = 0;
            while (true) {
                ImageStruct[] currentSummaries = this.kpSummary;
                if (i >= currentSummaries.length) {
                    break;
                }
                ImageStruct imageStruct = currentSummaries[i];
                if (imageStruct != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, imageStruct);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public KPSummary mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18656);
        if (result.isSupported) {
            return (KPSummary) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 as a length-delimited string; tag 18 is field 2 as a
            // length-delimited message.
            if (tag == 10) {
                this.title_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Append the repeated entries to the existing array
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                ImageStruct[] summaries = this.kpSummary;
                int length = summaries == null ? 0 : summaries.length;
                // getRepeatedFieldArrayLength counts the run of consecutive tag-18 fields starting
                // at this one, so the new array holds the old entries plus that run; for example 2
                // existing entries and 3 incoming give length 5.
                ImageStruct[] merged = new ImageStruct[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.kpSummary, 0, merged, 0, length);
                }
                // Every entry but the last is followed by a readTag that consumes the next tag 18
                // of the run; in the example, slots 2 and 3 are filled here.
                while (length < merged.length - 1) {
                    merged[length] = new ImageStruct();
                    input.readMessage(merged[length]);
                    input.readTag();
                    length++;
                }
                // The final slot, 4 in the example, is read without consuming a following tag, so
                // the outer loop's readTag sees whatever field comes next.
                merged[length] = new ImageStruct();
                input.readMessage(merged[length]);
                // Assigned only after the whole run is read, so an exception partway through
                // leaves the previous array in place.
                this.kpSummary = merged;
            }
        }
    }

    public static KPSummary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18654);
        if (result.isSupported) {
            return (KPSummary) result.result;
        }
        return MessageNano.mergeFrom(new KPSummary(), data);
    }

    public static KPSummary parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18655);
        if (result.isSupported) {
            return (KPSummary) result.result;
        }
        return new KPSummary().mergeFrom(input);
    }
}
