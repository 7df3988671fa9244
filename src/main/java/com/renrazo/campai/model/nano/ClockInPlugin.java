/*
 * A protocol-buffer-nano message holding a LessonMeta as field 1, an int timeout as field 2 and an
 * ImageStruct as field 3. The nested messages are present when non-null, while the timeout uses
 * bit 1 of bitField0_, so an explicit 0 is kept apart from unset. writeTo and
 * computeSerializedSize test the same conditions in field order, and mergeFrom decodes the
 * matching tags. Only writeTo, computeSerializedSize, mergeFrom and parseFrom consult the
 * hot-patch proxy first.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ClockInPlugin extends MessageNano {
    private static volatile ClockInPlugin[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    public LessonMeta lessonMeta;
    /**
     * getTimeout returns 0 both when the timeout is unset and when it is set to 0, so only
     * hasTimeout tells the two apart.
     */
    private int timeout_;
    public ImageStruct backImg;

    public static ClockInPlugin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInPlugin[0];
                }
            }
        }

        return _emptyArray;
    }

    public ClockInPlugin() {
        this.clear();
    }

    public int getTimeout() {
        return this.timeout_;
    }

    /**
     * Any int is accepted, and bit 1 is set even for 0, so field 2 is still written.
     */
    public ClockInPlugin setTimeout(int value) {
        this.timeout_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTimeout() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInPlugin clearTimeout() {
        this.timeout_ = 0;
        // -2 clears bit 1 only, so writeTo stops emitting field 2.
        this.bitField0_ &= -2;
        return this;
    }

    public ClockInPlugin clear() {
        this.bitField0_ = 0;
        // The nested messages are dropped to null rather than cleared in place, and a cachedSize
        // of -1 marks the size as not computed.
        this.lessonMeta = null;
        this.timeout_ = 0;
        this.backImg = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17915).isSupported) {
            return;
        }

        if (this.lessonMeta != null) {
            output.b(1, this.lessonMeta);
        }

        // Field 2 is written only when the presence bit is set, not by comparing the value with 0.
        if ((1 & this.bitField0_) != 0) {
            output.a(2, this.timeout_);
        }

        if (this.backImg != null) {
            output.b(3, this.backImg);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17916);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if (this.lessonMeta != null) {
                size += CodedOutputByteBufferNano.d(1, this.lessonMeta);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(2, this.timeout_);
            }

            if (this.backImg != null) {
                size += CodedOutputByteBufferNano.d(3, this.backImg);
            }

            return size;
        }
    }

    @Override
    public ClockInPlugin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17917);
        if (result.isSupported) {
            return (ClockInPlugin) result.result;
        } else {
            while(true) {
                int tag = input.a();
                switch(tag) {
                    case 0:
                        return this;
                    // Tag 10 (field 1, length-delimited) reuses an existing LessonMeta, so
                    // repeated occurrences merge into one object.
                    case 10:
                        if (this.lessonMeta == null) {
                            this.lessonMeta = new LessonMeta();
                        }

                        input.a(this.lessonMeta);
                        break;
                    // Tag 16 is field 2 with the varint wire type, and the bit makes a decoded
                    // timeout count as present.
                    case 16:
                        this.timeout_ = input.g();
                        this.bitField0_ |= 1;
                        break;
                    // Tag 26 is field 3, length-delimited, and it merges into any existing
                    // ImageStruct in the same way.
                    case 26:
                        if (this.backImg == null) {
                            this.backImg = new ImageStruct();
                        }

                        input.a(this.backImg);
                        break;
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ClockInPlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17919);
        if (result.isSupported) {
            return (ClockInPlugin) result.result;
        }
        return MessageNano.mergeFrom(new ClockInPlugin(), data);
    }

    /**
     * Starts from a new instance, so nested messages from an earlier parse are not merged in.
     */
    public static ClockInPlugin parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17918);
        if (result.isSupported) {
            return (ClockInPlugin) result.result;
        }
        return (new ClockInPlugin()).mergeFrom(input);
    }
}
