/*
 * Holds a grid index, a unique id and a reminder text as a protobuf nano message with three
 * optional fields. Presence lives in bitField0_: bit 0 for kitIndex, bit 1 for uniqueId and bit 2
 * for reminder. Each field has a chained setter, a has check and a clear method, and the string
 * setters reject null. writeTo and computeSerializedSize test the same bits in field order, so the
 * counted size matches the bytes written. mergeFrom reads fields 1 to 3 and sets their bits, with
 * later occurrences overwriting earlier ones.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A reminder for one grid tool of the mine tab: the grid index it points at (1), the id under
 * which it is shown once (2) and the reminder text (3).
 */
public final class KitIntroInfo extends MessageNano {
    private static volatile KitIntroInfo[] _emptyArray;
    /**
     * Bits 0, 1 and 2 map in order to fields 1, 2 and 3.
     */
    private int bitField0_;
    private int kitIndex_;
    private String uniqueId_;
    private String reminder_;

    public static KitIntroInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KitIntroInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getKitIndex() {
        return this.kitIndex_;
    }

    public KitIntroInfo setKitIndex(int value) {
        this.kitIndex_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasKitIndex() {
        return (this.bitField0_ & 1) != 0;
    }

    public KitIntroInfo clearKitIndex() {
        this.kitIndex_ = 0;
        // -2 clears bit 0 only; the two string flags remain.
        this.bitField0_ &= -2;
        return this;
    }

    public String getUniqueId() {
        return this.uniqueId_;
    }

    public KitIntroInfo setUniqueId(String value) {
        // Null is refused so the string written for field 2 is never null; clearing goes back to
        // "" instead.
        if (value == null) {
            throw new NullPointerException();
        }
        this.uniqueId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasUniqueId() {
        return (this.bitField0_ & 2) != 0;
    }

    public KitIntroInfo clearUniqueId() {
        this.uniqueId_ = "";
        // -3 clears bit 1 only.
        this.bitField0_ &= -3;
        return this;
    }

    public String getReminder() {
        return this.reminder_;
    }

    public KitIntroInfo setReminder(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.reminder_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasReminder() {
        return (this.bitField0_ & 4) != 0;
    }

    public KitIntroInfo clearReminder() {
        this.reminder_ = "";
        // -5 is every bit except bit 2, so only the reminder flag is dropped.
        this.bitField0_ &= -5;
        return this;
    }

    public KitIntroInfo() {
        clear();
    }

    public KitIntroInfo clear() {
        this.bitField0_ = 0;
        this.kitIndex_ = 0;
        this.uniqueId_ = "";
        this.reminder_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // For example, a kitIndex of 300 needs two varint bytes, so computeInt32Size(1, 300) =
            // 1 + 2 = 3.
            output.writeInt32(1, this.kitIndex_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.uniqueId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.reminder_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.kitIndex_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.uniqueId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.reminder_);
        }
        return size;
    }

    @Override
    public KitIntroInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint (1 << 3 | 0).
                case 8:
                    this.kitIndex_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2).
                case 18:
                    this.uniqueId_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // Tag 26 is field 3, length-delimited (3 << 3 | 2).
                case 26:
                    this.reminder_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown fields are skipped; a false result, as at an end-group tag, ends
                    // reading with whatever fields were gathered.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static KitIntroInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new KitIntroInfo(), data);
    }

    public static KitIntroInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new KitIntroInfo().mergeFrom(input);
    }
}
