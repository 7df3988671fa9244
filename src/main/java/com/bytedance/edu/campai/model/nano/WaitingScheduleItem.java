/*
 * Holds a protobuf nano message with an optional nested ImageStruct (field 1), an optional
 * description string (field 2) and a repeated list of LessonQuota messages (field 3), and converts
 * it to and from the wire format. Only the description has a presence bit, bit 1 of bitField0_;
 * the image counts as present when non-null, and the list is written element by element, skipping
 * null entries. Parsing runs through parseFrom into mergeFrom, which appends any quotas read to
 * those already held. Each method that serializes, parses, clears or sets the description first
 * asks PatchProxy and returns its result when it reports the call as supported.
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

public final class WaitingScheduleItem extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile WaitingScheduleItem[] _emptyArray;
    private int bitField0_;
    /**
     * Nested message for field 1; null means absent.
     */
    public ImageStruct imgHolder;
    private String description_;
    /**
     * Repeated field 3; clear sets it to LessonQuota's shared empty array, but writeTo,
     * computeSerializedSize and mergeFrom also accept null.
     */
    public LessonQuota[] quotas;

    public static WaitingScheduleItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new WaitingScheduleItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getDescription() {
        return this.description_;
    }

    public WaitingScheduleItem setDescription(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 21073);
        if (proxy.isSupported) {
            return (WaitingScheduleItem) proxy.result;
        }
        // Null is rejected before any state changes; clearDescription is the way to remove the
        // value.
        if (value == null) {
            throw new NullPointerException();
        }
        this.description_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDescription() {
        return (this.bitField0_ & 1) != 0;
    }

    public WaitingScheduleItem clearDescription() {
        this.description_ = "";
        // -2 is ~1, dropping the only presence bit; right after this, getDescription returns an
        // empty string rather than null.
        this.bitField0_ = (this.bitField0_ & -2);
        return this;
    }

    public WaitingScheduleItem() {
        clear();
    }

    public WaitingScheduleItem clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21068);
        if (proxy.isSupported) {
            return (WaitingScheduleItem) proxy.result;
        }
        this.bitField0_ = 0;
        this.imgHolder = null;
        this.description_ = "";
        // A shared zero-length array lets callers read quotas.length without a null check.
        this.quotas = LessonQuota.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 21069).isSupported) {
            return;
        }
        if (this.imgHolder != null) {
            output.b(1, this.imgHolder);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.description_);
        }
        if (this.quotas != null && this.quotas.length > 0) {
            for (int i = 0; i < this.quotas.length; i++) {
                LessonQuota element = this.quotas[i];
                // Null slots are skipped, so they neither reach the wire nor count in
                // computeSerializedSize.
                if (element != null) {
                    output.b(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21070);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if (this.imgHolder != null) {
            size += CodedOutputByteBufferNano.d(1, this.imgHolder);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.description_);
        }
        // A null or empty list adds nothing; the loop below must skip nulls exactly as writeTo
        // does or the size would disagree with the bytes written.
        if (this.quotas == null || this.quotas.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.quotas.length; i++) {
            LessonQuota element = this.quotas[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.d(3, element);
            }
        }
        return size;
    }

    @Override
    public WaitingScheduleItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21071);
        if (proxy.isSupported) {
            return (WaitingScheduleItem) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 10 is the protobuf key for field 1 length-delimited (1 << 3 | 2); 18 is field 2 and
            // 26 field 3 in the same way.
            if (tag == 10) {
                // An existing ImageStruct is reused, so a repeated field 1 merges into it instead
                // of replacing it.
                if (this.imgHolder == null) {
                    this.imgHolder = new ImageStruct();
                }
                input.readMessage(this.imgHolder);
            } else if (tag == 18) {
                this.description_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag != 26) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // The new array holds the old elements plus i new slots. Example: 2 quotas held
                // and i = 3 give a 5-slot array; slots 0 and 1 are copied, the loop fills 2 and 3,
                // and the step after the loop fills 4.
                int i = WireFormatNano.b(input, 26);
                int length = this.quotas == null ? 0 : this.quotas.length;
                LessonQuota[] newArray = new LessonQuota[(i + length)];
                if (length != 0) {
                    System.arraycopy(this.quotas, 0, newArray, 0, length);
                }
                // input.a() runs after every new element but the last; for the last element, the
                // call at the top of the outer loop comes next instead.
                while (length < newArray.length - 1) {
                    newArray[length] = new LessonQuota();
                    input.readMessage(newArray[length]);
                    input.a();
                    length++;
                }
                newArray[length] = new LessonQuota();
                input.readMessage(newArray[length]);
                // The field is replaced only after every element is read; if a read throws, quotas
                // keeps its earlier array.
                this.quotas = newArray;
            }
        }
    }

    public static WaitingScheduleItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21072);
        if (proxy.isSupported) {
            return (WaitingScheduleItem) proxy.result;
        }
        // Fills a fresh instance from the whole array through MessageNano.mergeFrom, which drives
        // this class's mergeFrom.
        return (WaitingScheduleItem) MessageNano.mergeFrom(new WaitingScheduleItem(), data);
    }

    public static WaitingScheduleItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21074);
        if (proxy.isSupported) {
            return (WaitingScheduleItem) proxy.result;
        }
        // Reads from an already open stream into a fresh instance, stopping as mergeFrom does at a
        // zero value or a false return.
        return new WaitingScheduleItem().mergeFrom(input);
    }
}
