/*
 * Holds a message with an integer cell type and two optional nested messages: LessonCalendarCell
 * as field 10 and NoLessonCell as field 11. Bit 0 of bitField0_ records whether the cell type was
 * set. writeTo emits only the fields that are present, and computeSerializedSize must apply the
 * same tests so the two agree. mergeFrom reads tagged fields until it gets a zero tag, and the
 * parseFrom helpers build on it. Each of these methods first offers the call to PatchProxy, and
 * skips its own body when the proxy reports it handled the call.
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

public final class HomeCell extends MessageNano {
    /**
     * Shared zero-length array. It is volatile so the double-checked read in emptyArray sees the
     * array fully published after another thread creates it under InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile HomeCell[] _emptyArray;
    /**
     * Bit 0 marks cellType_ as set, so an explicit 0 can be told apart from an unset field.
     */
    private int bitField0_;
    private int cellType_;
    public LessonCalendarCell calendarCell;
    public NoLessonCell noLessonCell;
    /**
     * Static hook passed to the PatchProxy.proxy calls; when a call reports isSupported, its
     * result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static HomeCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCellType() {
        return this.cellType_;
    }

    /**
     * Stores any int without the value filter that mergeFrom applies, and sets the has-bit so
     * writeTo will emit the value.
     */
    public HomeCell setCellType(int value) {
        this.cellType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCellType() {
        return (this.bitField0_ & 1) != 0;
    }

    public HomeCell clearCellType() {
        this.cellType_ = 0;
        // -2 is ~1, so only bit 0 is cleared and any other bits stay as they are.
        this.bitField0_ &= -2;
        return this;
    }

    public HomeCell() {
        clear();
    }


    public HomeCell clear() {
        this.bitField0_ = 0;
        this.cellType_ = 0;
        this.calendarCell = null;
        this.noLessonCell = null;
        // -1 marks the cached serialized size as not yet computed, so it is worked out again after
        // the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18590).isSupported) {
            return;
        }
        // Written only when the has-bit is set, even if the value is 0; after clearCellType the
        // field is left out entirely.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.cellType_);
        }
        if (this.calendarCell != null) {
            output.b(10, this.calendarCell);
        }
        if (this.noLessonCell != null) {
            output.b(11, this.noLessonCell);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18591);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        // These conditions must match writeTo exactly, or the size reported here will not equal
        // the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.cellType_);
        }
        if (this.calendarCell != null) {
            size += CodedOutputByteBufferNano.d(10, this.calendarCell);
        }
        if (this.noLessonCell != null) {
            size += CodedOutputByteBufferNano.d(11, this.noLessonCell);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public HomeCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18593);
        if (proxy.isSupported) {
            return (HomeCell) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags pack the field number and wire type as (field << 3) | type: 8 is field 1 as a
            // varint, while 82 and 90 are fields 10 and 11, both length-delimited.
            if (tag != 8) {
                if (tag == 82) {
                    // An existing instance is reused, so a repeated field 10 merges into it rather
                    // than replacing it.
                    if (this.calendarCell == null) {
                        this.calendarCell = new LessonCalendarCell();
                    }
                    input.readMessage(this.calendarCell);
                } else if (tag == 90) {
                    if (this.noLessonCell == null) {
                        this.noLessonCell = new NoLessonCell();
                    }
                    input.readMessage(this.noLessonCell);
                } else if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // Example: a value of 12 sets cellType_ and the has-bit, while a value of 5 leaves
                // both unchanged.
                int value = input.g();
                // Only known cell types are accepted; other values are ignored.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 10:
                    case 11:
                    case 12:
                        this.cellType_ = value;
                        this.bitField0_ |= 1;
                        break;
                }
            }
        }
    }

    public static HomeCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18594);
        // Parses into a fresh instance, so every field comes only from data.
        return proxy.isSupported ? (HomeCell) proxy.result : MessageNano.mergeFrom(new HomeCell(), data);
    }

    public static HomeCell parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18592);
        return proxy.isSupported ? (HomeCell) proxy.result : new HomeCell().mergeFrom(input);
    }
}
