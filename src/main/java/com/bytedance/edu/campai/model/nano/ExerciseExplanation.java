/*
 * Holds an exercise explanation as a protobuf nano message. It has a repeated list of RichText
 * parts as field 1, an optional VideoStruct as field 2 and an optional ImageStruct as field 3.
 * writeTo and computeSerializedSize walk these fields in that order with the same null checks, so
 * the size matches the output. mergeFrom appends RichText records to the existing array and merges
 * repeated singular records into existing objects; the static parseFrom methods run it on a new
 * instance. Apart from emptyArray and the constructor, each method first consults PatchProxy and
 * uses its result when the call is supported.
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

/**
 * 题目的解析
 */
public final class ExerciseExplanation extends MessageNano {
    /**
     * A shared zero-length array created lazily by emptyArray; it is volatile so the locked
     * initialization is visible to every thread.
     */
    private static volatile ExerciseExplanation[] _emptyArray;
    /**
     * <pre>
     * 图文解析
     * </pre>
     */
    public RichText[] explanations;
    /**
     * <pre>
     * 视频解析
     * </pre>
     */
    public VideoStruct videoExplanation;
    /**
     * <pre>
     * 解析的背景图
     * </pre>
     */
    public ImageStruct backImg;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the shared empty array at most once, with a second null check under the lock for
     * threads that raced past the first.
     */
    public static ExerciseExplanation[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseExplanation[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Runs clear(), so explanations starts as an empty array rather than null.
     */
    public ExerciseExplanation() {
        clear();
    }

    /**
     * Sets explanations to the array from RichText.emptyArray() and the two single fields to null.
     * cachedSize -1 forces the size to be recomputed.
     */
    public ExerciseExplanation clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18442);
        if (result.isSupported) {
            return (ExerciseExplanation) result.result;
        }
        this.explanations = RichText.emptyArray();
        this.videoExplanation = null;
        this.backImg = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Object[] args = new Object[]{codedOutputByteBufferNano};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 18439);
        if (result.isSupported) {
            return;
        }
        RichText[] texts = this.explanations;
        // Each non-null RichText is written as a separate field-1 record, and null entries are
        // skipped just as computeSerializedSize skips them; a null or empty array writes nothing.
        if (texts != null && texts.length > 0) {
            int i = 0;
            while (true) {
                RichText[] current = this.explanations;
                if (i >= current.length) {
                    break;
                }
                RichText richText = current[i];
                if (richText != null) {
                    codedOutputByteBufferNano.writeMessage(1, richText);
                }
                i++;
            }
        }
        VideoStruct videoStruct = this.videoExplanation;
        if (videoStruct != null) {
            codedOutputByteBufferNano.writeMessage(2, videoStruct);
        }
        ImageStruct imageStruct = this.backImg;
        if (imageStruct != null) {
            codedOutputByteBufferNano.writeMessage(3, imageStruct);
        }
        // The base class's output follows the known fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Sums the base class size and, for every part writeTo would emit, its tag plus
     * length-prefixed size; changes to writeTo's conditions must be mirrored here.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18440);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        RichText[] texts = this.explanations;
        if (texts != null && texts.length > 0) {
            int i = 0;
            while (true) {
                RichText[] current = this.explanations;
                if (i >= current.length) {
                    break;
                }
                RichText richText = current[i];
                if (richText != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, richText);
                }
                i++;
            }
        }
        VideoStruct videoStruct = this.videoExplanation;
        if (videoStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, videoStruct);
        }
        ImageStruct imageStruct = this.backImg;
        return imageStruct != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, imageStruct) : computeSerializedSize;
    }

    @Override
    public ExerciseExplanation mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18443);
        if (result.isSupported) {
            return (ExerciseExplanation) result.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, 18 is field 2 and 26 is field 3, all length-delimited. A second
            // field-2 or field-3 record is read into the existing object, so it merges rather than
            // replaces.
            if (tag != 10) {
                if (tag == 18) {
                    if (this.videoExplanation == null) {
                        this.videoExplanation = new VideoStruct();
                    }
                    codedInputByteBufferNano.readMessage(this.videoExplanation);
                } else if (tag != 26) {
                    // Other tags are skipped; a false result from parseUnknownField ends parsing
                    // and returns what has been read so far.
                    if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                } else {
                    if (this.backImg == null) {
                        this.backImg = new ImageStruct();
                    }
                    codedInputByteBufferNano.readMessage(this.backImg);
                }
            } else {
                // Counts the field-1 records that follow back to back, this one included, so the
                // array grows only once for the whole run.
                int count = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 10);
                RichText[] current = this.explanations;
                int length = current == null ? 0 : current.length;
                RichText[] merged = new RichText[(count + length)];
                if (length != 0) {
                    System.arraycopy(this.explanations, 0, merged, 0, length);
                }
                // Example: with 1 existing entry and 2 records, merged has 3 slots. Slot 1 is read
                // and the next field-1 tag is consumed, then slot 2 is read below without
                // consuming a tag, which leaves the following tag for the outer readTag. With 0
                // existing entries and 1 record, this loop does not run at all.
                while (length < merged.length - 1) {
                    merged[length] = new RichText();
                    codedInputByteBufferNano.readMessage(merged[length]);
                    codedInputByteBufferNano.readTag();
                    length++;
                }
                merged[length] = new RichText();
                codedInputByteBufferNano.readMessage(merged[length]);
                // Replacing the field with the merged array keeps earlier entries ahead of the
                // newly parsed ones.
                this.explanations = merged;
            }
        }
    }

    /**
     * Builds a new instance from a whole byte array through MessageNano.mergeFrom.
     */
    public static ExerciseExplanation parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 18441);
        return result.isSupported ? (ExerciseExplanation) result.result : MessageNano.mergeFrom(new ExerciseExplanation(), bytes);
    }

    /**
     * Builds a new instance by reading the stream until its end or a stop tag.
     */
    public static ExerciseExplanation parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 18444);
        return result.isSupported ? (ExerciseExplanation) result.result : new ExerciseExplanation().mergeFrom(codedInputByteBufferNano);
    }
}
