/*
 * Holds one answer option as a protobuf nano message: an optional 64-bit option id, a list of
 * rich-text parts, an optional image and a list of strings. Whether the id was set is tracked in
 * bitField0_, while the image counts as present when it is non-null. The constructor calls clear()
 * for defaults. writeTo and computeSerializedSize walk the same fields in the same order and skip
 * the same nulls, so the size they compute matches what is written. mergeFrom reads tagged fields
 * until tag 0, appending to the lists and merging into an existing image. clear, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom first ask PatchProxy and return its result
 * instead when the call is supported.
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

public final class Option extends MessageNano {
    /**
     * One shared zero-length array, created on first use; volatile so another thread sees the
     * finished array after the double-checked lock in emptyArray().
     */
    private static volatile Option[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0x1 records that optionId_ was set, so an id explicitly set to 0 is still written, while
     * an id never set is skipped.
     */
    private int bitField0_;
    private long optionId_;
    public ExerciseImage imageOption;
    public String[] splitText;
    public RichText[] textOption;
    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK creates at most one instance; the
     * outer null check avoids taking the lock once the array exists.
     */
    public static Option[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Option[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getOptionId() {
        return optionId_;
    }

    /**
     * Setting the value also sets the presence bit, so setOptionId(0) makes hasOptionId() true and
     * writeTo emits field 1 with value 0.
     */
    public Option setOptionId(long value) {
        optionId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasOptionId() {
        return (bitField0_ & 0x1) != 0;
    }

    /**
     * Resets both the value and the bit, so hasOptionId() turns false and the id is left out of
     * writeTo and the size.
     */
    public Option clearOptionId() {
        optionId_ = 0L;
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public Option() {
        clear();
    }

    /**
     * Lists get shared empty arrays rather than null and the image becomes null; cachedSize of -1
     * marks the stored size as not yet computed. Returns this so calls can be chained.
     */
    public Option clear() {
        // When PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19114);
        if (proxy.isSupported) {
            return (Option) proxy.result;
        }
        bitField0_ = 0;
        optionId_ = 0;
        textOption = RichText.emptyArray();
        imageOption = null;
        splitText = WireFormatNano.EMPTY_STRING_ARRAY;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19109).isSupported) {
            return;
        }
        if ((bitField0_ & 0x1) != 0) {
            output.b(1, optionId_);
        }
        // Null entries inside the array are skipped rather than written; computeSerializedSize
        // skips the same entries, so the two stay in step.
        if (textOption != null && textOption.length > 0) {
            for (int i = 0; i < textOption.length; i++) {
                RichText element = textOption[i];
                if (element != null) {
                    output.b(2, element);
                }
            }
        }
        if (imageOption != null) {
            output.b(3, imageOption);
        }
        if (splitText != null && splitText.length > 0) {
            for (int i = 0; i < splitText.length; i++) {
                String element = splitText[i];
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }
        // The base class is called only after all fields of this message are written.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19110);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano
                    .g(1, optionId_);
        }
        if (textOption != null && textOption.length > 0) {
            for (int i = 0; i < textOption.length; i++) {
                RichText element = textOption[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .d(2, element);
                }
            }
        }
        if (imageOption != null) {
            size += CodedOutputByteBufferNano
                    .d(3, imageOption);
        }
        // Each non-null string costs its length-prefixed bytes plus one tag byte, since tag 34
        // fits in a single byte. Example: {"ab", null, "c"} gives dataSize 3 + 2 = 5 and dataCount
        // 2, so 7 bytes are added.
        if (splitText != null && splitText.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < splitText.length; i++) {
                String element = splitText[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano
                            .computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            size += 1 * dataCount;
        }
        return size;
    }

    @Override
    public Option mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19112);
        if (proxy.isSupported) {
            return (Option) proxy.result;
        }
        // Each case value is the field number shifted left three bits plus the wire type: 8 is
        // field 1 as a varint, while 18, 26 and 34 are fields 2, 3 and 4 as length-delimited data.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Any tag not listed goes to WireFormatNano.a; a false result stops parsing and
                // returns the message as read so far.
                default: {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A scalar simply overwrites any earlier value, so the last occurrence in the
                // input wins.
                case 8: {
                    optionId_ = input.f();
                    bitField0_ |= 0x1;
                    break;
                }
                // The array grows by arrayLength, and the existing elements are copied to the
                // front, so merging appends rather than replaces. Example: with 2 elements present
                // and arrayLength 3, a new array of 5 is built and slots 2 to 4 are read.
                case 18: {
                    int arrayLength = WireFormatNano.b(input,
                            18);
                    int i = textOption == null ? 0 : textOption.length;
                    RichText[] newArray = new RichText[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(textOption, 0, newArray, 0, i);
                    }
                    // input.a() is called between elements but not after the last one, so the
                    // final element is read outside the loop and the next call is left to the
                    // outer while loop. The last slot is filled unconditionally, so the code
                    // relies on arrayLength being at least 1.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RichText();
                        input.readMessage(newArray[i]);
                        input.a();
                    }
                    newArray[i] = new RichText();
                    input.readMessage(newArray[i]);
                    textOption = newArray;
                    break;
                }
                // An existing image is reused, so repeated occurrences of field 3 merge into one
                // object instead of replacing it.
                case 26: {
                    if (imageOption == null) {
                        imageOption = new ExerciseImage();
                    }
                    input.readMessage(imageOption);
                    break;
                }
                // The same append pattern as field 2, here reading plain strings.
                case 34: {
                    int arrayLength = WireFormatNano.b(input,
                            34);
                    int i = splitText == null ? 0 : splitText.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(splitText, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.a();
                    }
                    newArray[i] = input.readString();
                    splitText = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Merges the whole byte array into a fresh Option through MessageNano.mergeFrom.
     */
    public static Option parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19111);
        if (proxy.isSupported) {
            return (Option) proxy.result;
        }
        return MessageNano
                .mergeFrom(new Option(), data);
    }

    /**
     * Reads from the current position of the input into a new Option until mergeFrom stops.
     */
    public static Option parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19113);
        if (proxy.isSupported) {
            return (Option) proxy.result;
        }
        return new Option()
                .mergeFrom(input);
    }
}
