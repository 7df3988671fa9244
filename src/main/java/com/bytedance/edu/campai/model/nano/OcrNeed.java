/*
 * Holds one handwriting-recognition request as a protobuf nano message and converts it to and from
 * the wire format. The setters, has-checks and clear-methods for the three scalars share
 * bitField0_: bit 1 is width, bit 2 is height and bit 4 is the address. writeTo and
 * computeSerializedSize emit a scalar only when its bit is set, so a 0 set explicitly is still
 * sent. The stroke array is a public field with no bit, and a null or empty array writes nothing.
 * mergeFrom reads tags until 0 and appends strokes, so parsing into a used instance accumulates
 * them.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * What handwriting recognition needs for one answer box: the writing view width (1) and height
 * (2), the pen's MAC address without colons (3) and the strokes (4, repeated, one WriteShipInfo
 * per stroke).
 */
public final class OcrNeed extends MessageNano {
    /**
     * Built once by emptyArray(). A zero-length array has no contents to change, so one instance
     * can serve every caller.
     */
    private static volatile OcrNeed[] _emptyArray;
    private int bitField0_;
    private int viewSizeWidth_;
    private int viewSizeHeight_;
    private String macAddress_;
    public WriteShipInfo[] writeShipInfos;

    /**
     * Double-checked locking: the volatile read skips the lock once the array is set, and the
     * recheck under InternalNano.LAZY_INIT_LOCK stops two threads from each building one.
     */
    public static OcrNeed[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OcrNeed[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getViewSizeWidth() {
        return this.viewSizeWidth_;
    }

    public OcrNeed setViewSizeWidth(int value) {
        this.viewSizeWidth_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasViewSizeWidth() {
        return (this.bitField0_ & 1) != 0;
    }

    public OcrNeed clearViewSizeWidth() {
        this.viewSizeWidth_ = 0;
        // -2 is ~1, so only the width bit drops and the height and address bits remain.
        this.bitField0_ &= -2;
        return this;
    }

    public int getViewSizeHeight() {
        return this.viewSizeHeight_;
    }

    public OcrNeed setViewSizeHeight(int value) {
        this.viewSizeHeight_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasViewSizeHeight() {
        return (this.bitField0_ & 2) != 0;
    }

    public OcrNeed clearViewSizeHeight() {
        this.viewSizeHeight_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getMacAddress() {
        return this.macAddress_;
    }

    public OcrNeed setMacAddress(String value) {
        // Null is refused, so macAddress_ is never null; clear and clearMacAddress reset it to "".
        if (value == null) {
            throw new NullPointerException();
        }
        this.macAddress_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasMacAddress() {
        return (this.bitField0_ & 4) != 0;
    }

    public OcrNeed clearMacAddress() {
        this.macAddress_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public OcrNeed() {
        clear();
    }

    public OcrNeed clear() {
        this.bitField0_ = 0;
        this.viewSizeWidth_ = 0;
        this.viewSizeHeight_ = 0;
        this.macAddress_ = "";
        // This resets to the shared empty array. mergeFrom builds a new array instead of writing
        // into it, so the shared instance stays empty.
        this.writeShipInfos = WriteShipInfo.emptyArray();
        // A cachedSize of -1 means the size must be computed again after this reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.viewSizeWidth_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.viewSizeHeight_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.macAddress_);
        }
        // Null elements are skipped, so only the filled slots of a stroke array are written, each
        // as its own length-delimited field 4.
        if (this.writeShipInfos != null && this.writeShipInfos.length > 0) {
            for (WriteShipInfo element : this.writeShipInfos) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // This must add exactly what writeTo emits, under the same conditions, or the length
        // prefix an enclosing message writes for this one will not match its bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.viewSizeWidth_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.viewSizeHeight_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.macAddress_);
        }
        if (this.writeShipInfos != null && this.writeShipInfos.length > 0) {
            for (WriteShipInfo element : this.writeShipInfos) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public OcrNeed mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are (field << 3) | wire type: 8 and 16 are fields 1 and 2 as varints, and
                // 26 and 34 are fields 3 and 4, length-delimited.
                case 8:
                    this.viewSizeWidth_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.viewSizeHeight_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.macAddress_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34: {
                    // getRepeatedFieldArrayLength counts the run of consecutive field-4 entries
                    // ahead and leaves the input just after the first tag. With 2 strokes held and
                    // 3 read, newArray has 5 slots and i starts at 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.writeShipInfos == null ? 0 : this.writeShipInfos.length;
                    WriteShipInfo[] newArray = new WriteShipInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.writeShipInfos, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by readTag, which consumes the next
                    // field-4 tag. The tag after the last element is left for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WriteShipInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WriteShipInfo();
                    input.readMessage(newArray[i]);
                    this.writeShipInfos = newArray;
                    break;
                }
                default:
                    // Unrecognized tags are skipped; a false result ends parsing and keeps the
                    // fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * A new instance is filled, so no earlier strokes are appended. Malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static OcrNeed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OcrNeed(), data);
    }

    public static OcrNeed parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OcrNeed().mergeFrom(input);
    }
}
