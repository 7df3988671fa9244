/*
 * Holds a protobuf nano message with three optional fields: a long lesson id, a plugin id string
 * and a boolean flag. Each field has a bit in bitField0_ that records whether it was set. Setters
 * store the value and set the bit, clear methods reset the value and drop the bit, and the has
 * methods test it. writeTo and computeSerializedSize emit and measure only fields whose bit is
 * set, and mergeFrom sets the same bits, so a parsed message reports which fields arrived. Several
 * methods first offer the call to PatchProxy and return its result when it reports the call as
 * supported.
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

public final class ReqOfReportPluginFinish extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfReportPluginFinish[] _emptyArray;
    private boolean isLastPlugin_;
    /**
     * Presence bits: 1 for lessonId_, 2 for pluginId_, 4 for isLastPlugin_; for example 5 means
     * the lesson id and the flag are set but the plugin id is not.
     */
    private int bitField0_;
    private long lessonId_;
    private String pluginId_;

    /**
     * clear() gives every field its default and leaves all presence bits off.
     */
    public ReqOfReportPluginFinish() {
        clear();
    }

    public static ReqOfReportPluginFinish[] emptyArray() {
        // Double-checked: the second null test inside the lock keeps two threads from each
        // building the array, and the volatile field makes the stored array visible to other
        // threads.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportPluginFinish[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ReqOfReportPluginFinish parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // When PatchProxy reports this call as supported, its result is returned and the parse
        // below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19724);
        if (proxy.isSupported) {
            return (ReqOfReportPluginFinish) proxy.result;
        }
        // Fills a fresh instance, so the result holds only what the bytes contain.
        return MessageNano.mergeFrom(new ReqOfReportPluginFinish(), data);
    }

    public static ReqOfReportPluginFinish parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19726);
        if (proxy.isSupported) {
            return (ReqOfReportPluginFinish) proxy.result;
        }
        return new ReqOfReportPluginFinish().mergeFrom(input);
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfReportPluginFinish setLessonId(long lessonId) {
        this.lessonId_ = lessonId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportPluginFinish clearLessonId() {
        this.lessonId_ = 0;
        // -2 is every bit but 1, so only the lesson-id presence bit is dropped; 7 becomes 6.
        this.bitField0_ &= -2;
        return this;
    }

    public String getPluginId() {
        return this.pluginId_;
    }

    public ReqOfReportPluginFinish setPluginId(String pluginId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pluginId}, this, changeQuickRedirect, false, 19725);
        if (proxy.isSupported) {
            return (ReqOfReportPluginFinish) proxy.result;
        }
        // A null id throws before any state changes, so the old value and bit 2 stay as they were.
        if (pluginId != null) {
            this.pluginId_ = pluginId;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasPluginId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportPluginFinish clearPluginId() {
        // Resets to the empty string rather than null.
        this.pluginId_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getIsLastPlugin() {
        return this.isLastPlugin_;
    }

    public ReqOfReportPluginFinish setIsLastPlugin(boolean isLastPlugin) {
        this.isLastPlugin_ = isLastPlugin;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasIsLastPlugin() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfReportPluginFinish clearIsLastPlugin() {
        this.isLastPlugin_ = false;
        // -5 drops only bit 4; 7 becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfReportPluginFinish clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.pluginId_ = "";
        this.isLastPlugin_ = false;
        // -1 marks the cached size as not yet computed, so it is worked out again when next
        // needed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19722).isSupported) {
            // Fields go out in field-number order and only when their bit is set, so a lesson id
            // of 0 set through setLessonId is still written while an unset one is not.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.lessonId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.pluginId_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeBool(3, this.isLastPlugin_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19723);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size and adds one term per present field; the conditions
        // mirror writeTo so the size matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.pluginId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(3, this.isLastPlugin_);
        }
        return computeSerializedSize;
    }

    @Override
    public ReqOfReportPluginFinish mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19727);
        if (proxy.isSupported) {
            return (ReqOfReportPluginFinish) proxy.result;
        }
        // Each tag is (field number << 3) | wire type, so 8 is field 1 as a varint, 18 is field 2
        // length-delimited and 24 is field 3 as a varint.
        while (true) {
            int tag = input.a();
            // A tag of 0 ends the loop, returning this with whatever fields were read.
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 24) {
                        // Unmatched tags go to parseUnknownField; when it returns false, reading
                        // stops and the fields read so far are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A field that appears twice overwrites the earlier value; its presence
                        // bit simply stays set.
                        this.isLastPlugin_ = input.j();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.pluginId_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                this.lessonId_ = input.f();
                this.bitField0_ |= 1;
            }
        }
    }
}
