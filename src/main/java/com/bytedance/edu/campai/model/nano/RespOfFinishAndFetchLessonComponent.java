/*
 * Carries a response made of an error code, error text and two nested messages, and converts it to
 * and from the protobuf nano wire format. errNo and errTips record presence in bitField0_ (bits 1
 * and 2), while studyRespContext and fetchRoute count as present when non-null. writeTo and
 * computeSerializedSize apply the same presence checks in field-number order, and the parseFrom
 * methods build a fresh instance filled by mergeFrom.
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

public final class RespOfFinishAndFetchLessonComponent extends MessageNano {
    /**
     * Handed to each PatchProxy.proxy call below; a supported redirect replaces the method's own
     * work with the proxy's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile RespOfFinishAndFetchLessonComponent[] _emptyArray;
    /**
     * Only bits 1 (errNo) and 2 (errTips) are used; the nested messages use null for absence.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public UserLessonStudyResponseContext studyRespContext;
    public LessonComponentRoute fetchRoute;

    /**
     * Lazily creates one shared zero-length array under the library lock; volatile plus the second
     * null check keeps it to a single allocation.
     */
    public static RespOfFinishAndFetchLessonComponent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfFinishAndFetchLessonComponent[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfFinishAndFetchLessonComponent setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfFinishAndFetchLessonComponent clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Throws NullPointerException on null so errTips_ is not set to null through this setter,
     * unless a PatchProxy redirect handles the call first.
     */
    public RespOfFinishAndFetchLessonComponent setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19953);
        if (proxy.isSupported) {
            return (RespOfFinishAndFetchLessonComponent) proxy.result;
        } else if (errTips == null) {
            throw new NullPointerException();
        } else {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfFinishAndFetchLessonComponent clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfFinishAndFetchLessonComponent() {
        this.clear();
    }

    /**
     * Drops both nested messages by nulling the references, leaving any object a caller still
     * holds unchanged; cachedSize -1 makes the next size query recompute.
     */
    public RespOfFinishAndFetchLessonComponent clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.studyRespContext = null;
        this.fetchRoute = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19948);
        if (proxy.isSupported) {
            return;
        }
        // These presence checks match those in computeSerializedSize, so the size it returns
        // equals the bytes written here.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }

        if (this.studyRespContext != null) {
            output.writeMessage(3, this.studyRespContext);
        }

        if (this.fetchRoute != null) {
            output.writeMessage(4, this.fetchRoute);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19949);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // For example, with only errNo 1 and errTips "ok" set, field 1 costs 2 bytes (tag, varint)
        // and field 2 costs 4 (tag, length, two chars), giving 6 plus the base size.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }

        if (this.studyRespContext != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.studyRespContext);
        }

        if (this.fetchRoute != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.fetchRoute);
        }

        return size;
    }

    @Override
    public RespOfFinishAndFetchLessonComponent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19952);
        if (proxy.isSupported) {
            return (RespOfFinishAndFetchLessonComponent) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tags 8 and 18 are fields 1 and 2; 26 and 34 are length-delimited fields 3 and 4,
            // since (3 << 3) | 2 = 26 and (4 << 3) | 2 = 34.
            switch (tag) {
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // Reusing an existing context means a second field 3 merges into the first
                    // rather than replacing it; fetchRoute is handled the same way.
                    if (this.studyRespContext == null) {
                        this.studyRespContext = new UserLessonStudyResponseContext();
                    }

                    input.readMessage(this.studyRespContext);
                    break;
                case 34:
                    if (this.fetchRoute == null) {
                        this.fetchRoute = new LessonComponentRoute();
                    }

                    input.readMessage(this.fetchRoute);
                    break;
                default:
                    // Unknown tags are skipped; a false return stops the loop and returns whatever
                    // was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfFinishAndFetchLessonComponent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19950);
        return proxy.isSupported ? (RespOfFinishAndFetchLessonComponent) proxy.result : (RespOfFinishAndFetchLessonComponent)
                MessageNano
                        .mergeFrom(new RespOfFinishAndFetchLessonComponent(), data);
    }

    /**
     * Consumes the stream until readTag returns 0 or an unknown field ends the parse.
     */
    public static RespOfFinishAndFetchLessonComponent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19951);
        return proxy.isSupported ? (RespOfFinishAndFetchLessonComponent) proxy.result : (new RespOfFinishAndFetchLessonComponent())
                .mergeFrom(input);
    }
}
