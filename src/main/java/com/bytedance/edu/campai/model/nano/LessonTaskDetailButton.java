/*
 * Pairs an optional Button (field 1) with an optional toast string (field 2) as a protobuf-nano
 * message. The toast has presence bit 0x1 in bitField0_. setToast and parsing set that bit, and
 * clearToast and clear() remove it. The button counts as present whenever it is non-null. writeTo
 * and computeSerializedSize check the same two conditions so the computed size matches the bytes
 * written, and each of those methods first returns early when PatchProxy reports the call as
 * supported.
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

public final class LessonTaskDetailButton extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;

    
    private static volatile LessonTaskDetailButton[] _emptyArray;
    private int bitField0_;
    public Button button;
    private String toast_;
    /**
     * Creates the shared empty array once. The second null check inside the synchronized block
     * keeps racing threads from each creating one.
     */
    public static LessonTaskDetailButton[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonTaskDetailButton[0];
                }
            }
        }
        return _emptyArray;
    }

    
    public String getToast() {
        return toast_;
    }

    
    /**
     * A null toast throws NullPointerException before toast_ or bit 0x1 changes. A non-null value,
     * the empty string included, marks the toast present.
     */
    public LessonTaskDetailButton setToast(final String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18893);
        if(proxyResult.isSupported) return (LessonTaskDetailButton) proxyResult.result;
        if (null == value) {
            throw new NullPointerException();
        }
        toast_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    
    public boolean hasToast() {
        return (bitField0_ & 0x1) != 0;
    }

    
    public LessonTaskDetailButton clearToast() {
        toast_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public LessonTaskDetailButton() {
        clear();
    }

    /**
     * Resets both fields and the presence bit, and sets cachedSize to -1 so the serialized size is
     * recomputed on the next request.
     */
    public LessonTaskDetailButton clear() {
        bitField0_ = 0;
        button = null;
        toast_ = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Writes the button before the toast, in field-number order, and then calls super.writeTo.
     */
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if(PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18888).isSupported) return;
        if (button != null) {
            output.b(1, button);
        }
        if ((bitField0_ & 0x1) != 0) {
            output.a(2, toast_);
        }
        super.writeTo(output);
    }

    /**
     * Sizes each field under the same condition that writeTo uses, so the two methods must change
     * together.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18889);
        if(proxyResult.isSupported) return (int) proxyResult.result;
        int size = super.computeSerializedSize();
        if (button != null) {
            size += CodedOutputByteBufferNano.d(1, button);
        }
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.b(2, toast_);
        }
        return size;
    }

    /**
     * Tag 10 is field 1, length-delimited, and merges into any existing Button. Tag 18 is field 2
     * and overwrites the toast, so the last occurrence wins. Tag 0, or a false result from
     * WireFormatNano.a for any other tag, ends the loop.
     */
    @Override
    public LessonTaskDetailButton mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18890);
        if(proxyResult.isSupported) return (LessonTaskDetailButton) proxyResult.result;
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    if (button == null) {
                        button = new Button();
                    }
                    input.a(button);
                    break;
                }
                case 18: {
                    toast_ = input.k();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    
    /**
     * Parses the whole array into a fresh instance through the static MessageNano.mergeFrom. The
     * PatchProxy call passes a null target because this method is static.
     */
    public static LessonTaskDetailButton parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18892);
        if(proxyResult.isSupported) return (LessonTaskDetailButton) proxyResult.result;
        return mergeFrom(new LessonTaskDetailButton(), data);
    }

    
    /**
     * Reads from the stream's current position into a new instance until the message ends.
     */
    public static LessonTaskDetailButton parseFrom(final CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18891);
        if(proxyResult.isSupported) return (LessonTaskDetailButton) proxyResult.result;
        return new LessonTaskDetailButton().mergeFrom(input);
    }
}
