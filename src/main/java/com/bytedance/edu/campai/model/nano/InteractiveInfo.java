/*
 * Bundles one slide page with the interactive exercise configuration and the interactive action
 * configuration, as a protobuf nano message of three nested messages at field numbers 1, 11 and
 * 12. A field counts as present when it is non-null. writeTo and computeSerializedSize test the
 * same conditions in the same order, so the computed size matches the bytes written, and mergeFrom
 * creates or merges into the nested objects as their tags arrive.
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
 * 互动信息
 */
public final class InteractiveInfo extends MessageNano {

    /**
     * Zero-length array shared through emptyArray() and created lazily; volatile so the finished
     * array is visible to other threads.
     */
    private static volatile InteractiveInfo[] _emptyArray;
    /**
     * Static hook passed to PatchProxy.proxy in the serialization and parsing methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 幻灯片信息
     */
    public SlidePage slidePage;
    /**
     * 互动练习配置
     */
    public InteractiveExerciseConfig interactiveExerciseConfig;
    /**
     * 互动操作配置
     */
    public InteractiveActionConfig interactiveActionConfig;

    /**
     * Double-checked locking: the inner null test prevents a second array when two threads race
     * past the outer test.
     */
    public static InteractiveInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InteractiveInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public InteractiveInfo() {
        clear();
    }

    /**
     * Nulls all three fields and sets cachedSize to -1, so the serialized size is recomputed
     * instead of being taken from an earlier state.
     */
    public InteractiveInfo clear() {
        slidePage = null;
        interactiveExerciseConfig = null;
        interactiveActionConfig = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // If the PatchProxy hook reports the call as supported, the hook replaces the body and
        // nothing is written here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18635).isSupported) {
            return;
        }
        // Field numbers are 1, 11 and 12. Numbers 2 to 10 are not used by this message, and input
        // that carries them is skipped as unknown.
        if (this.slidePage != null) {
            output.writeMessage(1, this.slidePage);
        }
        if (this.interactiveExerciseConfig != null) {
            output.writeMessage(11, this.interactiveExerciseConfig);
        }
        if (this.interactiveActionConfig != null) {
            output.writeMessage(12, this.interactiveActionConfig);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18637);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Each present field adds a tag byte, a length prefix and its content. For example, a
        // 3-byte InteractiveExerciseConfig at field 11 adds 1 + 1 + 3 = 5.
        int size = super.computeSerializedSize();
        if (this.slidePage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.slidePage);
        }
        if (this.interactiveExerciseConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.interactiveExerciseConfig);
        }
        if (this.interactiveActionConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.interactiveActionConfig);
        }
        return size;
    }

    @Override
    public InteractiveInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18638);
        if (proxy.isSupported) {
            return (InteractiveInfo) proxy.result;
        }
        while (true) {
            int tag;
            tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    // Unknown fields are skipped and not retained; false is returned on an
                    // end-group tag, and that ends the loop.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (this.slidePage == null) {
                        this.slidePage = new SlidePage();
                    }
                    input.readMessage(this.slidePage);
                    break;
                }
                // 90 is field 11, length-delimited (11 << 3 | 2); its bytes are decoded by
                // InteractiveExerciseConfig.mergeFrom into the existing object or a new one.
                case 90: {
                    if (this.interactiveExerciseConfig == null) {
                        this.interactiveExerciseConfig = new InteractiveExerciseConfig();
                    }
                    input.readMessage(this.interactiveExerciseConfig);
                    break;
                }
                // 98 is field 12 (12 << 3 | 2); repeated occurrences merge into the same
                // InteractiveActionConfig.
                case 98: {
                    if (this.interactiveActionConfig == null) {
                        this.interactiveActionConfig = new InteractiveActionConfig();
                    }
                    input.readMessage(this.interactiveActionConfig);
                    break;
                }
            }
        }
    }

    /**
     * Parses the whole array into a fresh instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static InteractiveInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18639);
        if (proxy.isSupported) {
            return (InteractiveInfo) proxy.result;
        }
        return MessageNano.mergeFrom(new InteractiveInfo(), data);
    }

    /**
     * Reads from the current stream position until readTag returns 0.
     */
    public static InteractiveInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18636);
        if (proxy.isSupported) {
            return (InteractiveInfo) proxy.result;
        }
        return new InteractiveInfo().mergeFrom(input);
    }
}
