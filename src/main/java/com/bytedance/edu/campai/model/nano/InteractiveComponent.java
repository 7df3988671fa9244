/*
 * Pairs two optional nested messages, an InteractiveInfo as field 1 and a SlideBase as field 2,
 * and serializes them as length-delimited submessages. Presence is carried by the references
 * themselves: null means absent, and an absent field is neither written nor counted in the size.
 * When parsing, a submessage that appears again is merged into the object already held rather than
 * replacing it. Each serialization and parse method first consults the PatchProxy hook and returns
 * the hook's result when it reports the call as supported.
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

public final class InteractiveComponent extends MessageNano {
    /**
     * Shared zero-length array, built lazily by emptyArray under double-checked locking.
     */
    private static volatile InteractiveComponent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and nullable with no has or clear methods; assigning null drops the field from the
     * output.
     */
    public InteractiveInfo interactiveInfo;
    public SlideBase slideBase;

    public static InteractiveComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new InteractiveComponent[0];
                }
            }
        }
        return _emptyArray;
    }

    public InteractiveComponent() {
        clear();
    }

    public InteractiveComponent clear() {
        // Only the references are dropped, so submessage objects still held elsewhere keep their
        // contents.
        this.interactiveInfo = null;
        this.slideBase = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18616).isSupported) {
            // The field is read into a local once, so the null check and the write see the same
            // reference.
            InteractiveInfo interactiveInfo2 = this.interactiveInfo;
            if (interactiveInfo2 != null) {
                output.writeMessage(1, interactiveInfo2);
            }
            SlideBase slideBase2 = this.slideBase;
            if (slideBase2 != null) {
                output.writeMessage(2, slideBase2);
            }
            // Runs after both fields so the base class output follows fields 1 and 2.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18617);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        InteractiveInfo interactiveInfo2 = this.interactiveInfo;
        if (interactiveInfo2 != null) {
            // computeMessageSize counts the tag, the length prefix and the submessage's own
            // serialized size.
            size += CodedOutputByteBufferNano.computeMessageSize(1, interactiveInfo2);
        }
        SlideBase slideBase2 = this.slideBase;
        return slideBase2 != null ? size + CodedOutputByteBufferNano.computeMessageSize(2, slideBase2) : size;
    }

    @Override
    public InteractiveComponent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18618);
        if (proxy.isSupported) {
            return (InteractiveComponent) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (field << 3 | 2).
            if (tag != 10) {
                if (tag != 18) {
                    // Unknown fields are skipped; a false return, as for an end-group tag, ends
                    // parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else if (this.slideBase == null) {
                    this.slideBase = new SlideBase();
                    input.readMessage(this.slideBase);
                } else {
                    input.readMessage(this.slideBase);
                }
            } else if (this.interactiveInfo == null) {
                this.interactiveInfo = new InteractiveInfo();
                input.readMessage(this.interactiveInfo);
            } else {
                input.readMessage(this.interactiveInfo);
            }
        }
    }

    public static InteractiveComponent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18619);
        if (proxy.isSupported) {
            return (InteractiveComponent) proxy.result;
        }
        // Parses the whole array into a new instance; malformed bytes throw
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new InteractiveComponent(), data);
    }

    public static InteractiveComponent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18620);
        if (proxy.isSupported) {
            return (InteractiveComponent) proxy.result;
        }
        // Reads until end of input or an end-group tag, so a caller-supplied stream should hold
        // only this message.
        return new InteractiveComponent().mergeFrom(input);
    }
}
