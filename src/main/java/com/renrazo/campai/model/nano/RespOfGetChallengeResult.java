/*
 * RespOfGetChallengeResult is a protocol-buffer nano message holding an error number, an error tip
 * string and one ChallengeResult. The scalars are marked present through bitField0_, and
 * challengeResult counts as present when it is non-null. writeTo emits the present fields as
 * numbers 1 to 3, computeSerializedSize sums the same fields under the same tests, and mergeFrom
 * reads tags until it gets 0. setErrTips, writeTo, computeSerializedSize, mergeFrom and both
 * parseFrom methods defer to PatchProxy when it reports support. clear does not consult PatchProxy
 * and always runs its own resets.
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

public final class RespOfGetChallengeResult extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared empty array, created once on demand by emptyArray. The volatile write publishes it to
     * threads that never take the lock.
     */
    private static volatile RespOfGetChallengeResult[] _emptyArray;
    public ChallengeResult challengeResult;
    /**
     * Bit value 1 records that errNo_ is set and bit value 2 that errTips_ is set. writeTo and
     * computeSerializedSize test these bits, not the values.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public RespOfGetChallengeResult() {
        clear();
    }

    public static RespOfGetChallengeResult[] emptyArray() {
        if (_emptyArray == null) {
            // Double-checked creation under InternalNano's lock object: the outer test avoids
            // locking on later calls, and the inner test prevents a second array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetChallengeResult[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfGetChallengeResult setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetChallengeResult clearErrNo() {
        this.errNo_ = 0;
        // -2 clears just the lowest bit, so a mask of 3 becomes 2 and the errTips_ flag survives.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetChallengeResult setErrTips(String errTips) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 18868);
        if (result.isSupported) {
            return (RespOfGetChallengeResult) result.result;
        } else if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetChallengeResult clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetChallengeResult clear() {
        // Unlike clear in the arena responses, this reset runs without a PatchProxy check. The
        // constructor relies on it to start with no presence bits, an errTips_ of "" and no
        // challengeResult.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.challengeResult = null;
        // -1 stops a size computed for earlier contents from being reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18864).isSupported) {
            return;
        }
        // Field order 1, 2, 3, with each condition mirrored in computeSerializedSize so the
        // computed size equals the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.a(2, this.errTips_);
        }
        if (this.challengeResult != null) {
            codedOutputByteBufferNano.b(3, this.challengeResult);
        }
        // The superclass write follows the three fields.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18865);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The running total starts from the superclass amount. When challengeResult is null, the
        // sum of the scalar terms alone is returned.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        if (this.challengeResult != null) {
            return computeSerializedSize + CodedOutputByteBufferNano.d(3, this.challengeResult);
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfGetChallengeResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18867);
        if (result.isSupported) {
            return (RespOfGetChallengeResult) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 with wire type 0, and 18 and 26 are fields 2 and 3 with type 2, since a
            // tag is (field << 3) | type.
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag != 26) {
                // Unrecognised tags go to WireFormatNano.a. When it returns false, parsing stops and the
                // message built so far is returned.
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // An existing challengeResult is kept and handed to input.a again, so repeated
                // field-3 data targets one object.
                if (this.challengeResult == null) {
                    this.challengeResult = new ChallengeResult();
                }
                input.a(this.challengeResult);
            }
        }
    }

    public static RespOfGetChallengeResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // In this static factory, the proxy receives null as the instance and true as its flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18866);
        if (result.isSupported) {
            return (RespOfGetChallengeResult) result.result;
        }
        // The fresh instance has been cleared by its constructor, so only the supplied bytes
        // populate it.
        return (RespOfGetChallengeResult) MessageNano.mergeFrom(new RespOfGetChallengeResult(), data);
    }

    public static RespOfGetChallengeResult parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18869);
        if (result.isSupported) {
            return (RespOfGetChallengeResult) result.result;
        }
        return new RespOfGetChallengeResult().mergeFrom(input);
    }
}
