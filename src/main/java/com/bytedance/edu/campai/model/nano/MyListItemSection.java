/*
 * Holds one repeated nested-message field and converts it to and from the wire format. clear()
 * installs the shared empty array from MyListItem, and writeTo and computeSerializedSize skip null
 * slots. mergeFrom appends each run of consecutive field-1 entries to whatever the array already
 * holds.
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
 * The list cards section of the mine tab: its items (1, repeated, empty after clear()).
 */
public final class MyListItemSection extends MessageNano {
    private static volatile MyListItemSection[] _emptyArray;
    /**
     * Public and replaceable; it may be set to null or hold null entries, and both are skipped
     * when writing or sizing.
     */
    public MyListItem[] myListItems;

    public static MyListItemSection[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyListItemSection[0];
                }
            }
        }
        return _emptyArray;
    }

    public MyListItemSection() {
        clear();
    }

    public MyListItemSection clear() {
        // The array has zero length, so sharing the one instance across messages is harmless:
        // nothing can be stored in it.
        this.myListItems = MyListItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.myListItems != null && this.myListItems.length > 0) {
            for (MyListItem element : this.myListItems) {
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.myListItems != null && this.myListItems.length > 0) {
            for (MyListItem element : this.myListItems) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public MyListItemSection mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many field-1 tags follow back to back, including the one just
                    // read, without consuming them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.myListItems == null ? 0 : this.myListItems.length;
                    // Appends rather than replaces: with 2 items held and 3 tags in a run, the new
                    // array has 5 slots, and slots 0 and 1 are copied over.
                    MyListItem[] newArray = new MyListItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.myListItems, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new MyListItem();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next entry in the run. The last entry is read
                        // after the loop without this call, so the outer readTag sees whatever
                        // follows.
                        input.readTag();
                    }
                    newArray[i] = new MyListItem();
                    input.readMessage(newArray[i]);
                    this.myListItems = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MyListItemSection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MyListItemSection(), data);
    }

    public static MyListItemSection parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MyListItemSection().mergeFrom(input);
    }
}
