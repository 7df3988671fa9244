/*
 * Holds a protobuf-nano message with a nested UserArenaBaseInfo in field 1, strings in fields 2, 4
 * and 5 and an int in field 3, and converts it to and from the wire format. The nested message
 * counts as present when the public userBaseInfo reference is non-null, while the other four
 * fields use bits of bitField0_. writeTo emits fields in number order, and computeSerializedSize
 * adds the same fields under the same conditions, including the nested message's own size.
 * mergeFrom reads tags until 0 and reads a nested field 1 into any instance already held. The
 * string setters and the serialization and parse methods first let PatchProxy return an installed
 * patch's result.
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

public final class UserArenaRankInfo extends MessageNano {
    private static volatile UserArenaRankInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit order does not follow field order: bit 1 is coinAmount_ (field 2), bit 2 rankNumber_
     * (field 3), bit 4 rankNumberStr_ (field 4) and bit 8 rankMark_ (field 5).
     */
    private int bitField0_;
    private String coinAmount_;
    private String rankMark_;
    private String rankNumberStr_;
    private int rankNumber_;
    /**
     * Callers may assign this directly; setting it to null is the only way to drop field 1 from
     * the output, and clear() does that.
     */
    public UserArenaBaseInfo userBaseInfo;

    public static UserArenaRankInfo[] emptyArray() {
        // Returns one shared zero-length array, built lazily with double-checked locking on a
        // volatile field.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserArenaRankInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCoinAmount() {
        return this.coinAmount_;
    }

    public UserArenaRankInfo setCoinAmount(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19534);
        if (proxy.isSupported) {
            return (UserArenaRankInfo) proxy.result;
        }
        // A null argument throws NullPointerException before anything changes, so coinAmount_ and
        // its bit keep their old state.
        if (value != null) {
            this.coinAmount_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCoinAmount() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserArenaRankInfo clearCoinAmount() {
        this.coinAmount_ = "";
        // -2 clears only bit 0, so the other three presence bits and userBaseInfo are untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public int getRankNumber() {
        return this.rankNumber_;
    }

    public UserArenaRankInfo setRankNumber(int value) {
        // An int setter needs no null check and no PatchProxy call; setRankNumber(0) still sets
        // bit 2 and so still writes field 3.
        this.rankNumber_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRankNumber() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserArenaRankInfo clearRankNumber() {
        this.rankNumber_ = 0;
        // -3 clears only bit 1, the rankNumber_ presence bit; e.g. 0b1111 becomes 0b1101.
        this.bitField0_ &= -3;
        return this;
    }

    public String getRankNumberStr() {
        return this.rankNumberStr_;
    }

    public UserArenaRankInfo setRankNumberStr(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19530);
        if (proxy.isSupported) {
            return (UserArenaRankInfo) proxy.result;
        }
        if (value != null) {
            this.rankNumberStr_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasRankNumberStr() {
        return (this.bitField0_ & 4) != 0;
    }

    public UserArenaRankInfo clearRankNumberStr() {
        this.rankNumberStr_ = "";
        // -5 clears bit 2 alone, the rankNumberStr_ presence bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getRankMark() {
        return this.rankMark_;
    }

    public UserArenaRankInfo setRankMark(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19532);
        if (proxy.isSupported) {
            return (UserArenaRankInfo) proxy.result;
        }
        if (value != null) {
            this.rankMark_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasRankMark() {
        return (this.bitField0_ & 8) != 0;
    }

    public UserArenaRankInfo clearRankMark() {
        this.rankMark_ = "";
        // -9 clears bit 3 alone; e.g. 0b1000 becomes 0.
        this.bitField0_ &= -9;
        return this;
    }

    public UserArenaRankInfo() {
        clear();
    }

    public UserArenaRankInfo clear() {
        this.bitField0_ = 0;
        // Dropping the reference rather than clearing the nested object means a reference a caller
        // obtained earlier keeps its own field values.
        this.userBaseInfo = null;
        this.coinAmount_ = "";
        this.rankNumber_ = 0;
        this.rankNumberStr_ = "";
        this.rankMark_ = "";
        // -1 marks the cached size as stale so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19528).isSupported) {
            // Field 1 is written for any non-null userBaseInfo, even one with none of its own
            // fields set.
            if (this.userBaseInfo != null) {
                output.b(1, this.userBaseInfo);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.a(2, this.coinAmount_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(3, this.rankNumber_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(4, this.rankNumberStr_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(5, this.rankMark_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19529);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if (this.userBaseInfo != null) {
            // Uses the same non-null test as writeTo, so the size and the written bytes stay
            // consistent for the nested message.
            size += CodedOutputByteBufferNano.d(1, this.userBaseInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.coinAmount_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.rankNumber_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.b(4, this.rankNumberStr_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Returning here equals adding field 5 and falling through to the final return.
            return size + CodedOutputByteBufferNano.b(5, this.rankMark_);
        }
        return size;
    }

    public UserArenaRankInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19533);
        if (proxy.isSupported) {
            return (UserArenaRankInfo) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are field number times 8 plus wire type: 10, 18, 34 and 42 are fields 1, 2, 4
            // and 5 length-delimited, and 24 is field 3 as a varint; e.g. 5 * 8 + 2 = 42.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag == 24) {
                        this.rankNumber_ = input.g();
                        this.bitField0_ |= 2;
                    } else if (tag == 34) {
                        this.rankNumberStr_ = input.k();
                        this.bitField0_ |= 4;
                    } else if (tag != 42) {
                        // An unrecognized tag goes to WireFormatNano.a; a false result ends
                        // parsing with the fields read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else {
                        this.rankMark_ = input.k();
                        this.bitField0_ |= 8;
                    }
                } else {
                    this.coinAmount_ = input.k();
                    this.bitField0_ |= 1;
                }
            } else {
                // An existing nested instance is reused rather than replaced, so it is the target
                // of the read even when field 1 appears more than once.
                if (this.userBaseInfo == null) {
                    this.userBaseInfo = new UserArenaBaseInfo();
                }
                input.a(this.userBaseInfo);
            }
        }
    }

    public static UserArenaRankInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19535);
        if (proxy.isSupported) {
            return (UserArenaRankInfo) proxy.result;
        }
        // Starts from a fresh instance, so nothing from an earlier message carries over.
        return MessageNano.mergeFrom(new UserArenaRankInfo(), data);
    }

    public static UserArenaRankInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19531);
        if (proxy.isSupported) {
            return (UserArenaRankInfo) proxy.result;
        }
        return new UserArenaRankInfo().mergeFrom(input);
    }
}
