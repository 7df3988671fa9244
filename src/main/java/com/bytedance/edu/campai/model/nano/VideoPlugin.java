/*
 * Represents a protobuf-nano message pairing one video (field 1) with a repeated list of timeline
 * events (field 2), using the same read and write pattern as VideoComponent. The constructor's
 * call to clear() sets the defaults. writeTo and computeSerializedSize visit the fields in the
 * same order with the same null checks, so their results agree. mergeFrom appends parsed events to
 * any already held and merges a repeated video into the existing one. clear, the serialization
 * methods and both parseFrom overloads defer to the PatchProxy hook first and return its result
 * whenever it reports isSupported.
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

public final class VideoPlugin extends MessageNano {
    /**
     * Lazily created shared zero-length array, handed out by emptyArray().
     */
    private static volatile VideoPlugin[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public TimelineEvent[] events;
    public VideoStruct video;

    /**
     * Double-checked locking on the library's lock; the volatile field makes the published array
     * visible to other threads.
     */
    public static VideoPlugin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VideoPlugin[0];
                }
            }
        }
        return _emptyArray;
    }

    public VideoPlugin() {
        clear();
    }

    public VideoPlugin clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21031);
        if (patchProxyResult.isSupported) {
            return (VideoPlugin) patchProxyResult.result;
        }
        this.video = null;
        // An empty array rather than null lets writeTo and computeSerializedSize loop without a
        // special case; the -1 below forces the size to be recomputed.
        this.events = TimelineEvent.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = {output};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 21032).isSupported) {
            return;
        }
        // Writes the video first, then each non-null event under field 2; null array slots are
        // dropped.
        if (this.video != null) {
            output.writeMessage(1, this.video);
        }
        if (this.events != null && this.events.length > 0) {
            for (int i = 0; i < this.events.length; i++) {
                TimelineEvent element = this.events[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21033);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Must mirror writeTo branch for branch, otherwise the cached size no longer matches the
        // encoded bytes.
        int size = super.computeSerializedSize();
        if (this.video != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.video);
        }
        if (this.events == null || this.events.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.events.length; i++) {
            TimelineEvent element = this.events[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
        }
        return size;
    }

    @Override
    public VideoPlugin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 21035);
        if (patchProxyResult.isSupported) {
            return (VideoPlugin) patchProxyResult.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 and tag 18 is field 2, both length-delimited ((field << 3) |
                // 2); tag 0 means end of input.
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // Counts the run of consecutive tag-18 entries so all of them are read
                        // into one enlarged array, with existing events copied in front.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.events == null ? 0 : this.events.length;
                        TimelineEvent[] newArray = new TimelineEvent[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.events, 0, newArray, 0, i);
                        }
                        // Consumes the repeated tag only between elements; the last element is
                        // read after the loop, so the outer readTag sees the next field's tag.
                        // E.g. with no existing events and a run of 1, the loop body never runs
                        // and slot 0 is read directly.
                        while (i < newArray.length - 1) {
                            newArray[i] = new TimelineEvent();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new TimelineEvent();
                        input.readMessage(newArray[i]);
                        this.events = newArray;
                    }
                } else {
                    // Merges into the existing video if there is one, so repeated field-1 entries
                    // combine instead of replacing.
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

    public static VideoPlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 21034);
        if (patchProxyResult.isSupported) {
            return (VideoPlugin) patchProxyResult.result;
        }
        // Parses a complete byte array into a new instance; bad input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new VideoPlugin(), data);
    }

    public static VideoPlugin parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 21030);
        if (patchProxyResult.isSupported) {
            return (VideoPlugin) patchProxyResult.result;
        }
        return new VideoPlugin().mergeFrom(input);
    }
}
