/*
 * Holds a request message with two optional 64-bit ids and two repeated lists of
 * KnowledgeRaceAnswerPart, and converts it to and from protobuf wire format through the nano
 * runtime. bitField0_ records which ids were set or parsed; the setters, clearers, writeTo,
 * computeSerializedSize and mergeFrom all read or update it, so an id is sent only when its bit is
 * on, even when its value is 0. writeTo and computeSerializedSize walk the same fields in the same
 * order and must stay in step. Most methods first ask PatchProxy whether a replacement result is
 * supported and return that instead of running their own body.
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

public final class ReqOfFinishKnowledgeRace extends MessageNano {
    /**
     * volatile makes the array created under the lock visible to threads that later read it
     * without locking.
     */
    private static volatile ReqOfFinishKnowledgeRace[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for taskId_, 2 for raceId_. The lists have no bit; an empty array means no
     * entries are sent.
     */
    private int bitField0_;
    public KnowledgeRaceAnswerPart[] competitorAnswers;
    /**
     * Sent as field 3, before competitorAnswers; parsing appends to whatever array is already here
     * rather than replacing it.
     */
    public KnowledgeRaceAnswerPart[] myAnswers;
    private long raceId_;
    private long taskId_;

    /**
     * The unlocked check skips the lock once the array exists, and the locked check keeps a second
     * thread from replacing it.
     */
    public static ReqOfFinishKnowledgeRace[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfFinishKnowledgeRace[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getTaskId() {
        return this.taskId_;
    }

    /**
     * Setting bit 1 makes hasTaskId true and makes writeTo emit field 1 even for the value 0.
     */
    public ReqOfFinishKnowledgeRace setTaskId(long taskId) {
        this.taskId_ = taskId;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTaskId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 has every bit set but 1, so only the taskId_ bit is dropped: bitField0_ 3 becomes 2 and
     * hasRaceId stays true.
     */
    public ReqOfFinishKnowledgeRace clearTaskId() {
        this.taskId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public long getRaceId() {
        return this.raceId_;
    }

    public ReqOfFinishKnowledgeRace setRaceId(long raceId) {
        this.raceId_ = raceId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasRaceId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfFinishKnowledgeRace clearRaceId() {
        this.raceId_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfFinishKnowledgeRace() {
        clear();
    }

    /**
     * Both lists point at KnowledgeRaceAnswerPart's shared empty array rather than null.
     * cachedSize -1 is the base class marker for a size not yet computed. The constructor depends
     * on this call because no field has an initializer.
     */
    public ReqOfFinishKnowledgeRace clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19369);
        if (proxy.isSupported) {
            return (ReqOfFinishKnowledgeRace) proxy.result;
        }
        this.bitField0_ = 0;
        this.taskId_ = 0;
        this.raceId_ = 0;
        this.myAnswers = KnowledgeRaceAnswerPart.emptyArray();
        this.competitorAnswers = KnowledgeRaceAnswerPart.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // A supported proxy result skips the body and nothing is written. Otherwise fields go out
        // as 1, 2, 3, 4: each id only if its bit is set, then each non-null entry of each list.
        if (!(PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19365).isSupported)) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.b(1, this.taskId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.b(2, this.raceId_);
            }
            // i is declared here but used only for competitorAnswers, since myAnswers walks with
            // its own counter i2.
            KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr = this.myAnswers;
            int i = 0;
            if (knowledgeRaceAnswerPartArr != null && knowledgeRaceAnswerPartArr.length > 0) {
                int i2 = 0;
                while (true) {
                    KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr2 = this.myAnswers;
                    if (i2 >= knowledgeRaceAnswerPartArr2.length) {
                        break;
                    }
                    KnowledgeRaceAnswerPart knowledgeRaceAnswerPart = knowledgeRaceAnswerPartArr2[i2];
                    // Null slots are skipped, so three slots with one null produce two field-3
                    // entries.
                    if (knowledgeRaceAnswerPart != null) {
                        codedOutputByteBufferNano.b(3, knowledgeRaceAnswerPart);
                    }
                    i2++;
                }
            }
            KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr3 = this.competitorAnswers;
            if (knowledgeRaceAnswerPartArr3 != null && knowledgeRaceAnswerPartArr3.length > 0) {
                while (true) {
                    KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr4 = this.competitorAnswers;
                    if (i >= knowledgeRaceAnswerPartArr4.length) {
                        break;
                    }
                    KnowledgeRaceAnswerPart knowledgeRaceAnswerPart2 = knowledgeRaceAnswerPartArr4[i];
                    if (knowledgeRaceAnswerPart2 != null) {
                        codedOutputByteBufferNano.b(4, knowledgeRaceAnswerPart2);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19366);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds a size for exactly the fields and entries writeTo emits, under the same conditions;
        // any change to writeTo must be mirrored here or the size will not match the bytes
        // written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.taskId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.raceId_);
        }
        KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr = this.myAnswers;
        int i = 0;
        if (knowledgeRaceAnswerPartArr != null && knowledgeRaceAnswerPartArr.length > 0) {
            int i2 = 0;
            while (true) {
                KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr2 = this.myAnswers;
                if (i2 >= knowledgeRaceAnswerPartArr2.length) {
                    break;
                }
                KnowledgeRaceAnswerPart knowledgeRaceAnswerPart = knowledgeRaceAnswerPartArr2[i2];
                if (knowledgeRaceAnswerPart != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(3, knowledgeRaceAnswerPart);
                }
                i2++;
            }
        }
        KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr3 = this.competitorAnswers;
        if (knowledgeRaceAnswerPartArr3 == null || knowledgeRaceAnswerPartArr3.length <= 0) {
            return computeSerializedSize;
        }
        while (true) {
            KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr4 = this.competitorAnswers;
            if (i >= knowledgeRaceAnswerPartArr4.length) {
                return computeSerializedSize;
            }
            KnowledgeRaceAnswerPart knowledgeRaceAnswerPart2 = knowledgeRaceAnswerPartArr4[i];
            if (knowledgeRaceAnswerPart2 != null) {
                computeSerializedSize += CodedOutputByteBufferNano.d(4, knowledgeRaceAnswerPart2);
            }
            i++;
        }
    }

    @Override
    public ReqOfFinishKnowledgeRace mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // Reads tags until tag 0 or until parseUnknownField returns false. Ids are overwritten by
        // the last value seen, while list entries are appended, so merging into a filled message
        // extends its lists.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 19367);
        if (proxy.isSupported) {
            return (ReqOfFinishKnowledgeRace) proxy.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.a();
            if (tag != 0) {
                // Tags follow the standard rule field << 3 | wire type: 8 and 16 are fields 1 and
                // 2 as varints, 26 and 34 are fields 3 and 4 as length-delimited messages.
                if (tag == 8) {
                    this.taskId_ = codedInputByteBufferNano.f();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.raceId_ = codedInputByteBufferNano.f();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    // getRepeatedFieldArrayLength counts the run of consecutive tag-26 entries so
                    // the array grows once per run. With two existing answers and a run of three,
                    // the new array has 5 slots: 0 and 1 are copied, 2 and 3 are filled in the
                    // loop, 4 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr = this.myAnswers;
                    int length = knowledgeRaceAnswerPartArr == null ? 0 : knowledgeRaceAnswerPartArr.length;
                    KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr2 = new KnowledgeRaceAnswerPart[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(knowledgeRaceAnswerPartArr, 0, knowledgeRaceAnswerPartArr2, 0, length);
                    }
                    // Each element but the last is followed by the same no-argument call the outer
                    // loop uses to fetch a tag, consuming the repeated tag between entries. The
                    // last element is read after the loop, so the tag that follows it is left to
                    // the outer loop.
                    while (length < knowledgeRaceAnswerPartArr2.length - 1) {
                        knowledgeRaceAnswerPartArr2[length] = new KnowledgeRaceAnswerPart();
                        codedInputByteBufferNano.a(knowledgeRaceAnswerPartArr2[length]);
                        codedInputByteBufferNano.a();
                        length++;
                    }
                    knowledgeRaceAnswerPartArr2[length] = new KnowledgeRaceAnswerPart();
                    codedInputByteBufferNano.a(knowledgeRaceAnswerPartArr2[length]);
                    this.myAnswers = knowledgeRaceAnswerPartArr2;
                } else if (tag == 34) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                    KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr3 = this.competitorAnswers;
                    int length2 = knowledgeRaceAnswerPartArr3 == null ? 0 : knowledgeRaceAnswerPartArr3.length;
                    KnowledgeRaceAnswerPart[] knowledgeRaceAnswerPartArr4 = new KnowledgeRaceAnswerPart[(arrayLength + length2)];
                    if (length2 != 0) {
                        System.arraycopy(knowledgeRaceAnswerPartArr3, 0, knowledgeRaceAnswerPartArr4, 0, length2);
                    }
                    while (length2 < knowledgeRaceAnswerPartArr4.length - 1) {
                        knowledgeRaceAnswerPartArr4[length2] = new KnowledgeRaceAnswerPart();
                        codedInputByteBufferNano.a(knowledgeRaceAnswerPartArr4[length2]);
                        codedInputByteBufferNano.a();
                        length2++;
                    }
                    knowledgeRaceAnswerPartArr4[length2] = new KnowledgeRaceAnswerPart();
                    codedInputByteBufferNano.a(knowledgeRaceAnswerPartArr4[length2]);
                    this.competitorAnswers = knowledgeRaceAnswerPartArr4;
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Merges the whole array into a fresh message; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfFinishKnowledgeRace parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 19370);
        if (proxy.isSupported) {
            return (ReqOfFinishKnowledgeRace) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfFinishKnowledgeRace(), bArr);
    }

    public static ReqOfFinishKnowledgeRace parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 19368);
        if (proxy.isSupported) {
            return (ReqOfFinishKnowledgeRace) proxy.result;
        }
        return new ReqOfFinishKnowledgeRace().mergeFrom(codedInputByteBufferNano);
    }
}
