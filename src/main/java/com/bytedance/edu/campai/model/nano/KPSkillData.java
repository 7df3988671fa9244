/*
 * Holds one skill record of four optional protobuf fields, three int32 values and one string, and
 * converts it to and from the protobuf wire format using the nano runtime. Each setter stores a
 * value and raises a bit in bitField0_. writeTo, computeSerializedSize and mergeFrom read or set
 * those same bits, so only fields that were set or parsed reach the output. The bits are 1 for
 * skillType_, 2 for score_, 4 for total_ and 8 for scoreDesc_. Most methods first ask PatchProxy
 * whether a redirect handles the call and, if it does, return its result instead of running the
 * body.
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

public final class KPSkillData extends MessageNano {
    /**
     * Shared zero-length array created on first use; volatile so a thread that sees it non-null
     * also sees the finished array.
     */
    private static volatile KPSkillData[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits, one per field; a field whose bit is clear is left out when writing, even if
     * its value is non-zero.
     */
    private int bitField0_;
    private String scoreDesc_;
    private int score_;
    private int skillType_;
    private int total_;

    /**
     * Double-checked locking on the runtime's shared lock publishes at most one array, and later
     * calls return it without locking.
     */
    public static KPSkillData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new KPSkillData[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getSkillType() {
        return this.skillType_;
    }

    public KPSkillData setSkillType(int skillType) {
        this.skillType_ = skillType;
        // Setting bit 1 makes writeTo emit field 1 even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSkillType() {
        return (this.bitField0_ & 1) != 0;
    }

    public KPSkillData clearSkillType() {
        this.skillType_ = 0;
        // -2 is every bit but bit 1 (~1), so only the skillType bit is dropped; -3, -5 and -9
        // likewise clear bits 2, 4 and 8 below.
        this.bitField0_ &= -2;
        return this;
    }

    public int getScore() {
        return this.score_;
    }

    public KPSkillData setScore(int score) {
        this.score_ = score;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasScore() {
        return (this.bitField0_ & 2) != 0;
    }

    public KPSkillData clearScore() {
        this.score_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getTotal() {
        return this.total_;
    }

    public KPSkillData setTotal(int total) {
        this.total_ = total;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasTotal() {
        return (this.bitField0_ & 4) != 0;
    }

    public KPSkillData clearTotal() {
        this.total_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getScoreDesc() {
        return this.scoreDesc_;
    }

    public KPSkillData setScoreDesc(String scoreDesc) {
        // When PatchProxy reports the call as supported, its result replaces the body and the null
        // check below is not reached.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{scoreDesc}, this, changeQuickRedirect, false, 18648);
        if (result.isSupported) {
            return (KPSkillData) result.result;
        }
        if (scoreDesc != null) {
            this.scoreDesc_ = scoreDesc;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasScoreDesc() {
        return (this.bitField0_ & 8) != 0;
    }

    public KPSkillData clearScoreDesc() {
        this.scoreDesc_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public KPSkillData() {
        clear();
    }

    public KPSkillData clear() {
        this.bitField0_ = 0;
        this.skillType_ = 0;
        this.score_ = 0;
        this.total_ = 0;
        this.scoreDesc_ = "";
        // -1 marks the cached serialized size as unknown, so the next size query recomputes it
        // instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18645).isSupported) {
            return;
        }
        // Fields go out in field-number order, each only when its bit is set; unknown fields met
        // while parsing were skipped, so they are not written back.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.skillType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeInt32(2, this.score_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.total_);
        }
        if ((this.bitField0_ & 8) != 0) {
            codedOutputByteBufferNano.writeString(4, this.scoreDesc_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18646);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Must mirror writeTo field by field; for example skillType 3 and score 80 add 2 + 2 = 4
        // bytes, one tag byte and one varint byte each.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.skillType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.score_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.total_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.scoreDesc_) : computeSerializedSize;
    }

    @Override
    public KPSkillData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18649);
        if (result.isSupported) {
            return (KPSkillData) result.result;
        }
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type, so 8, 16 and
            // 24 are fields 1 to 3 as varints and 34 is field 4 as a string; 0 means the input is
            // exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = input.readInt32();
                // Unknown skill type values are ignored
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        // A value such as 12 is still consumed from the input, but it leaves
                        // skillType_ and its bit exactly as they were.
                        this.skillType_ = value;
                        this.bitField0_ |= 1;
                        break;
                    default:
                        break;
                }
            } else if (tag == 16) {
                this.score_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.total_ = input.readInt32();
                this.bitField0_ |= 4;
            } else if (tag != 34) {
                // A false result ends the merge and returns what has been read so far; other
                // unrecognised fields are skipped.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.scoreDesc_ = input.readString();
                this.bitField0_ |= 8;
            }
        }
    }

    public static KPSkillData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18647);
        if (result.isSupported) {
            return (KPSkillData) result.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new KPSkillData(), data);
    }

    public static KPSkillData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18650);
        if (result.isSupported) {
            return (KPSkillData) result.result;
        }
        return new KPSkillData().mergeFrom(input);
    }
}
