/*
 * Holds a message with an optional image (field 1), an optional description string (field 2) and
 * an optional button (field 3), and converts it to and from protocol buffer wire format. A nested
 * message counts as present when it is non-null, but the string's presence is bit 1 of bitField0_,
 * which setDescription and mergeFrom set and clearDescription and clear reset. writeTo and
 * computeSerializedSize test that bit rather than the string's content.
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

public final class CheckNextTask extends MessageNano {

    private static volatile CheckNextTask[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageStruct imgHolder;
    public Button button;
    /**
     * Presence bits; only the value 1 is used, marking description_ as set.
     */
    private int bitField0_;
    /**
     * Kept non-null: clear and clearDescription reset it to an empty string and setDescription
     * rejects null.
     */
    private String description_;

    public CheckNextTask() {
        clear();
    }

    public static CheckNextTask[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CheckNextTask[0];
                }
            }
        }
        return _emptyArray;
    }

    public static CheckNextTask parseFrom(final byte[] data) throws
            InvalidProtocolBufferNanoException {
        // Falls back to the static MessageNano.mergeFrom on a new instance, which throws
        // InvalidProtocolBufferNanoException on malformed bytes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect
                , true, 18275);
        if (proxy.isSupported) {
            return (CheckNextTask) proxy.result;
        }
        return (CheckNextTask) mergeFrom(new CheckNextTask(), data);
    }

    public static CheckNextTask parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect
                , true, 18274);
        if (proxy.isSupported) {
            return (CheckNextTask) proxy.result;
        }
        return new CheckNextTask().mergeFrom(input);
    }

    public String getDescription() {
        return description_;
    }

    public CheckNextTask setDescription(final String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect
                , false, 18270);
        if (proxy.isSupported) {
            return (CheckNextTask) proxy.result;
        }
        // Rejects null before any state changes; any other value, the empty string included, sets
        // the presence bit so it will be written.
        if (value == null) {
            throw new NullPointerException();
        }
        description_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasDescription() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Restores the default and drops the presence bit, so the field is left out of output again.
     */
    public CheckNextTask clearDescription() {
        description_ = "";
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public CheckNextTask clear() {
        // Clears the presence bits together with the fields, leaving hasDescription false and no
        // nested messages.
        bitField0_ = 0;
        imgHolder = null;
        description_ = "";
        button = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect
                , false, 18271);
        if (proxy.isSupported) {
            return;
        }
        if (imgHolder != null) {
            output.writeMessage(1, imgHolder);
        }
        // The bit, not the content, decides: after setDescription with an empty string the field
        // is still written as a zero-length string.
        if ((bitField0_ & 1) != 0) {
            output.writeString(2, description_);
        }
        if (button != null) {
            output.writeMessage(3, button);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 18272);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Adds the same fields under the same conditions as writeTo, so the size always matches
        // the bytes written.
        int size = super.computeSerializedSize();
        if (imgHolder != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, imgHolder);
        }
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, description_);
        }
        if (button != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, button);
        }
        return size;
    }

    @Override
    public CheckNextTask mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect
                , false, 18273);
        if (proxy.isSupported) {
            return (CheckNextTask) proxy.result;
        }
        while (true) {
            final int tag = input.readTag();
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 for length-delimited data.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated nested message merges into the existing instance rather than
                    // replacing it.
                    if (imgHolder == null) {
                        imgHolder = new ImageStruct();
                    }
                    input.readMessage(imgHolder);
                    break;
                case 18:
                    // A later field-2 record replaces the earlier string and marks it present.
                    description_ = input.readString();
                    bitField0_ |= 1;
                    break;
                case 26:
                    if (button == null) {
                        button = new Button();
                    }
                    input.readMessage(button);
                    break;
                default:
                    // Unknown tags are skipped and not kept; a false result ends parsing,
                    // otherwise the break returns to reading the next tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
