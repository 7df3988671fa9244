/*
 * Holds one protobuf-nano message made of a video (field 1), a slide base (field 2), an optional
 * latest pendant event id (field 3) and a repeated list of pendant events (field 4), and converts
 * it to and from the wire format. The constructor calls clear() to set the defaults. writeTo and
 * computeSerializedSize walk the fields in the same order under the same presence tests, so the
 * reported size matches the bytes written. mergeFrom reads tags until the input ends, and both
 * parseFrom overloads run it on a fresh instance. clear, the serialization methods and both
 * parseFrom overloads first ask the PatchProxy hook and, when it reports isSupported, return the
 * hook's result instead of running their own body.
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

public final class VideoComponent extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray() and reused wherever an empty
     * VideoComponent list is needed.
     */
    private static volatile VideoComponent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits; only bit 1 is used here, marking that latestPendantEventId_ was set or
     * parsed, and that bit alone decides whether field 3 is written.
     */
    private int bitField0_;
    private long latestPendantEventId_;
    public PendantEvent[] eventList;
    public SlideBase slideBase;
    public VideoStruct video;

    /**
     * Double-checked lazy init: the volatile field plus the library's shared lock make racing
     * threads end up with a single array, and later calls skip the lock.
     */
    public static VideoComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoComponent[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getLatestPendantEventId() {
        return this.latestPendantEventId_;
    }

    /**
     * Also sets the presence bit, so 0 still counts as present; e.g. setLatestPendantEventId(0)
     * makes hasLatestPendantEventId() true and writeTo then emits field 3.
     */
    public VideoComponent setLatestPendantEventId(long value) {
        this.latestPendantEventId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLatestPendantEventId() {
        return (this.bitField0_ & 1) != 0;
    }

    public VideoComponent clearLatestPendantEventId() {
        this.latestPendantEventId_ = 0;
        // -2 is ~1, so only the field-3 presence bit is cleared and any other bits are kept.
        this.bitField0_ &= -2;
        return this;
    }

    public VideoComponent() {
        clear();
    }

    /**
     * Resets every field to its default, so a new message starts with no presence bits, null
     * sub-messages and an empty event list rather than null.
     */
    public VideoComponent clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21024);
        if (patchProxyResult.isSupported) {
            return (VideoComponent) patchProxyResult.result;
        }
        this.bitField0_ = 0;
        this.video = null;
        this.slideBase = null;
        this.latestPendantEventId_ = 0;
        // A shared empty array instead of null lets readers loop without a null check; mergeFrom
        // replaces it with a new array rather than writing into it.
        this.eventList = PendantEvent.emptyArray();
        // -1 marks the cached serialized size as stale, so the next size query recomputes it after
        // the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = {output};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 21025).isSupported) {
            return;
        }
        // Fields go out in field-number order; sub-messages only when non-null, and field 3 only
        // when its presence bit is set, not when its value is non-zero.
        if (this.video != null) {
            output.writeMessage(1, this.video);
        }
        if (this.slideBase != null) {
            output.writeMessage(2, this.slideBase);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.b(3, this.latestPendantEventId_);
        }
        if (this.eventList != null && this.eventList.length > 0) {
            for (int i = 0; i < this.eventList.length; i++) {
                PendantEvent element = this.eventList[i];
                // Null slots in eventList are skipped, so they are dropped from the output rather
                // than causing a failure.
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21026);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Each branch below mirrors one in writeTo; changing one side without the other makes the
        // reported size disagree with the encoded bytes.
        int size = super.computeSerializedSize();
        if (this.video != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.video);
        }
        if (this.slideBase != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.slideBase);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.latestPendantEventId_);
        }
        // Returns early for a null or empty list; otherwise every non-null event adds its own
        // tagged, length-prefixed size.
        if (this.eventList == null || this.eventList.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.eventList.length; i++) {
            PendantEvent element = this.eventList[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, element);
            }
        }
        return size;
    }

    @Override
    public VideoComponent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21029);
        if (patchProxyResult.isSupported) {
            return (VideoComponent) patchProxyResult.result;
        }
        // Each tag packs (field << 3) | wire type: 10 and 18 are fields 1 and 2 as
        // length-delimited messages, 24 is field 3 as a varint, 34 is field 4 as a message, and 0
        // means the input is exhausted.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (tag != 34) {
                                // Any other tag is skipped; a false return ends parsing of this
                                // message early.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                // Counts the run of consecutive field-4 entries so they are read
                                // in one batch; new events are appended after any already held,
                                // never replacing them.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                                int i = this.eventList == null ? 0 : this.eventList.length;
                                PendantEvent[] newArray = new PendantEvent[(arrayLength + i)];
                                if (i != 0) {
                                    System.arraycopy(this.eventList, 0, newArray, 0, i);
                                }
                                // readTag between elements steps past the repeated field-4 tag,
                                // but not after the last, because the outer loop's readTag must
                                // see the following tag. E.g. 2 existing and 3 incoming events
                                // give an array of 5: slots 2 and 3 are read here, slot 4 after
                                // the loop.
                                while (i < newArray.length - 1) {
                                    newArray[i] = new PendantEvent();
                                    input.readMessage(newArray[i]);
                                    input.readTag();
                                    i++;
                                }
                                newArray[i] = new PendantEvent();
                                input.readMessage(newArray[i]);
                                this.eventList = newArray;
                            }
                        } else {
                            this.latestPendantEventId_ = input.f();
                            this.bitField0_ |= 1;
                        }
                    } else {
                        // Sub-messages merge into an existing instance, so a second field-2 entry
                        // updates the current slide base instead of replacing it.
                        if (this.slideBase == null) {
                            this.slideBase = new SlideBase();
                        }
                        input.readMessage(this.slideBase);
                    }
                } else {
                    if (this.video == null) {
                        this.video = new VideoStruct();
                    }
                    input.readMessage(this.video);
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Builds a fresh message and fills it from the whole byte array; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static VideoComponent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21027);
        if (patchProxyResult.isSupported) {
            return (VideoComponent) patchProxyResult.result;
        }
        return MessageNano.mergeFrom(new VideoComponent(), data);
    }

    /**
     * Reads from a caller-supplied stream until tag 0 or until parseUnknownField returns false.
     */
    public static VideoComponent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21028);
        if (patchProxyResult.isSupported) {
            return (VideoComponent) patchProxyResult.result;
        }
        return new VideoComponent().mergeFrom(input);
    }
}
