/*
 * Carries the result of an interactive step as a protobuf nano message: slide base info and slide
 * page at fields 1 and 2, an exercise answer at field 11 and an action-click answer at field 12.
 * Nothing here makes the two answer fields exclusive, so both are written when both are non-null.
 * A field counts as present when it is non-null. writeTo, computeSerializedSize and mergeFrom walk
 * the four fields in the same field-number order, which keeps the computed size equal to the bytes
 * written.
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
 * 互动结果数据
 */
public final class InteractiveResultData extends MessageNano {

    /**
     * Zero-length array shared through emptyArray(); volatile so that a non-null read also sees
     * the finished array.
     */
    private static volatile InteractiveResultData[] _emptyArray;
    /**
     * Static hook given to PatchProxy.proxy by writeTo, computeSerializedSize, mergeFrom and both
     * parseFrom methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 基础信息
     */
    public SlideBase slideBase;
    /**
     * 幻灯片信息
     */
    public SlidePage slidePage;
    /**
     * 互动练习答题结果
     */
    public InteractiveExerciseAnswer interactiveExerciseAnswer;
    /**
     * 互动操作点击答题结果
     */
    public InteractiveActionClickAnswer interactiveActionClickAnswer;

    /**
     * Double-checked locking on the nano library's shared lock; the inner test keeps racing
     * threads from each creating an array.
     */
    public static InteractiveResultData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InteractiveResultData[0];
                }
            }
        }
        return _emptyArray;
    }

    public InteractiveResultData() {
        clear();
    }

    /**
     * Drops the references to all four nested messages without clearing those objects, then marks
     * the cached size stale with -1 and returns this for chaining.
     */
    public InteractiveResultData clear() {
        slideBase = null;
        slidePage = null;
        interactiveExerciseAnswer = null;
        interactiveActionClickAnswer = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the PatchProxy hook reports support, the hook handles the call and the fields below
        // are not written.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18640).isSupported) {
            return;
        }
        // Field numbers are 1, 2, 11 and 12, written in that order; numbers 3 to 10 are unused
        // here.
        if (this.slideBase != null) {
            output.writeMessage(1, this.slideBase);
        }
        if (this.slidePage != null) {
            output.writeMessage(2, this.slidePage);
        }
        if (this.interactiveExerciseAnswer != null) {
            output.writeMessage(11, this.interactiveExerciseAnswer);
        }
        if (this.interactiveActionClickAnswer != null) {
            output.writeMessage(12, this.interactiveActionClickAnswer);
        }
        // The base class's output is appended last, matching super.computeSerializedSize() as the
        // starting size.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18642);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Each non-null field adds a tag, a length prefix and its content. For example, a 10-byte
        // SlideBase at field 1 adds 1 + 1 + 10 = 12 bytes.
        int size = super.computeSerializedSize();
        if (this.slideBase != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.slideBase);
        }
        if (this.slidePage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.slidePage);
        }
        if (this.interactiveExerciseAnswer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.interactiveExerciseAnswer);
        }
        if (this.interactiveActionClickAnswer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.interactiveActionClickAnswer);
        }
        return size;
    }

    @Override
    public InteractiveResultData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18643);
        if (proxy.isSupported) {
            return (InteractiveResultData) proxy.result;
        }
        while (true) {
            int tag;
            tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    // Unknown tags are skipped and discarded; an end-group tag makes
                    // parseUnknownField return false, and that ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.slideBase == null) {
                        this.slideBase = new SlideBase();
                    }
                    input.readMessage(this.slideBase);
                    break;
                }
                // 18 is field 2, length-delimited (2 << 3 | 2); repeated occurrences merge into
                // the same SlidePage rather than replacing it.
                case 18: {
                    if (this.slidePage == null) {
                        this.slidePage = new SlidePage();
                    }
                    input.readMessage(this.slidePage);
                    break;
                }
                // 90 is field 11 (11 << 3 | 2), the exercise answer; the nested object is created
                // only on its first occurrence.
                case 90: {
                    if (this.interactiveExerciseAnswer == null) {
                        this.interactiveExerciseAnswer = new InteractiveExerciseAnswer();
                    }
                    input.readMessage(this.interactiveExerciseAnswer);
                    break;
                }
                // 98 is field 12 (12 << 3 | 2), the action-click answer.
                case 98: {
                    if (this.interactiveActionClickAnswer == null) {
                        this.interactiveActionClickAnswer = new InteractiveActionClickAnswer();
                    }
                    input.readMessage(this.interactiveActionClickAnswer);
                    break;
                }
            }
        }
    }

    /**
     * Parses the whole array into a fresh instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static InteractiveResultData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18644);
        if (proxy.isSupported) {
            return (InteractiveResultData) proxy.result;
        }
        return MessageNano.mergeFrom(new InteractiveResultData(), data);
    }

    /**
     * Consumes the stream from its current position until tag 0 and returns the new instance.
     */
    public static InteractiveResultData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18641);
        if (proxy.isSupported) {
            return (InteractiveResultData) proxy.result;
        }
        return new InteractiveResultData().mergeFrom(input);
    }
}
