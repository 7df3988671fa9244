/*
 * Holds the two columns of a matching exercise as two repeated Option lists, written as fields 1
 * and 2. There are no presence bits: a column is written only through its non-null entries, and
 * null entries are skipped both when writing and when sizing. mergeFrom appends each run of
 * entries to the matching column, so parsing twice into one instance doubles the options unless
 * clear() runs in between. The lengths of the two columns are not compared here, so callers that
 * pair by index must keep them equal.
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
 * The two columns of a matching exercise: left options (1) and right options (2), paired by index.
 */
public final class OptionsMatch extends MessageNano {
    /**
     * Shared zero-length array, created once under the library lock and used as the empty default
     * wherever OptionsMatch lists appear.
     */
    private static volatile OptionsMatch[] _emptyArray;
    public Option[] optionLefts;
    public Option[] optionRights;

    public static OptionsMatch[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OptionsMatch[0];
                }
            }
        }
        return _emptyArray;
    }

    public OptionsMatch() {
        clear();
    }

    public OptionsMatch clear() {
        // After construction or reset, both columns hold the shared empty Option array and are
        // never null.
        this.optionLefts = Option.emptyArray();
        this.optionRights = Option.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // All left entries are written before any right ones, and the order within each column is
        // kept, which is what index pairing on the reading side depends on.
        if (this.optionLefts != null && this.optionLefts.length > 0) {
            for (Option element : this.optionLefts) {
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.optionRights != null && this.optionRights.length > 0) {
            for (Option element : this.optionRights) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // This must test the same fields under the same conditions as writeTo, because this size
        // is the length the written bytes are measured against.
        if (this.optionLefts != null && this.optionLefts.length > 0) {
            for (Option element : this.optionLefts) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.optionRights != null && this.optionRights.length > 0) {
            for (Option element : this.optionRights) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public OptionsMatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1, length-delimited (1 << 3 | 2), which starts a run of left
                // options.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.optionLefts == null ? 0 : this.optionLefts.length;
                    Option[] newArray = new Option[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.optionLefts, 0, newArray, 0, i);
                    }
                    // Every element except the last is followed by consuming its repeated tag. For
                    // example, 1 existing left option and a run of 2 give 3 slots: slot 1 is read
                    // here, and slot 2 is read after the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Option();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Option();
                    input.readMessage(newArray[i]);
                    this.optionLefts = newArray;
                    break;
                }
                // Tag 18 (2 << 3 | 2) fills the right column the same way, in a separate array, so
                // the two runs never mix.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.optionRights == null ? 0 : this.optionRights.length;
                    Option[] newArray = new Option[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.optionRights, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Option();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Option();
                    input.readMessage(newArray[i]);
                    this.optionRights = newArray;
                    break;
                }
                default:
                    // Unrecognised fields are skipped; a false result, which comes from an
                    // end-group tag, stops parsing and returns what has been read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static OptionsMatch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OptionsMatch(), data);
    }

    public static OptionsMatch parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OptionsMatch().mergeFrom(input);
    }
}
