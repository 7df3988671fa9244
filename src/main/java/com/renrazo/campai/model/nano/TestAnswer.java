/*
 * Holds one answer record as a protobuf nano message and converts it to and from the wire format.
 * It has five scalar fields tracked by presence bits in bitField0_, an optional nested OralGrade,
 * and two repeated long fields. Setters set a field's bit, and clear* methods reset the value and
 * drop the bit. writeTo and computeSerializedSize handle a scalar only when its bit is set, so a
 * scalar set to zero is still written. mergeFrom reads tags until input ends or a tag goes
 * unhandled, overwriting scalars and appending to the arrays. The serialization methods and both
 * parseFrom overloads first offer the call to a Robust hot patch through PatchProxy, and run their
 * own body only when no patch takes it.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class TestAnswer extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array, built lazily by emptyArray; it is volatile so the double-checked
     * lock publishes it fully to other threads.
     */
    private static volatile TestAnswer[] _emptyArray;
    /**
     * Robust hot-patch hook; when a patch is installed here, PatchProxy.proxy can take over the
     * methods that consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 count, 2 exerciseId, 4 isRight, 8 isTimeout, 16 isLastOpportunity; grade
     * and the two arrays have no bit and are judged by null or length instead.
     */
    private int bitField0_;
    private int count_;
    private int isLastOpportunity_;
    private int isTimeout_;
    private long exerciseId_;
    public long[] realAnswers;
    public OralGrade grade;
    private boolean isRight_;
    public long[] userAnswers;

    /**
     * The second null check inside the lock keeps two racing threads from each creating an array,
     * so every caller gets the same instance.
     */
    public static TestAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new TestAnswer[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getCount() {
        return this.count_;
    }

    public TestAnswer setCount(int count) {
        this.count_ = count;
        // Bit 1 is set even when count is 0, so hasCount turns true and writeTo still writes field
        // 1.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public TestAnswer clearCount() {
        this.count_ = 0;
        // -2 is ~1, every bit but the lowest, so only count's presence is dropped; for example
        // 0b10111 becomes 0b10110 and the other four fields keep their state.
        this.bitField0_ &= -2;
        return this;
    }

    public long getExerciseId() {
        return this.exerciseId_;
    }

    public TestAnswer setExerciseId(long exerciseId) {
        this.exerciseId_ = exerciseId;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasExerciseId() {
        return (this.bitField0_ & 2) != 0;
    }

    public TestAnswer clearExerciseId() {
        this.exerciseId_ = 0L;
        // -3 is ~2, so this clears exerciseId's bit alone; the later clear* methods use -5, -9 and
        // -17 the same way.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getIsRight() {
        return this.isRight_;
    }

    public TestAnswer setIsRight(boolean isRight) {
        this.isRight_ = isRight;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasIsRight() {
        return (this.bitField0_ & 4) != 0;
    }

    public TestAnswer clearIsRight() {
        this.isRight_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public int getIsTimeout() {
        return this.isTimeout_;
    }

    public TestAnswer setIsTimeout(int isTimeout) {
        this.isTimeout_ = isTimeout;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIsTimeout() {
        return (this.bitField0_ & 8) != 0;
    }

    public TestAnswer clearIsTimeout() {
        this.isTimeout_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public int getIsLastOpportunity() {
        return this.isLastOpportunity_;
    }

    public TestAnswer setIsLastOpportunity(int isLastOpportunity) {
        this.isLastOpportunity_ = isLastOpportunity;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasIsLastOpportunity() {
        return (this.bitField0_ & 16) != 0;
    }

    public TestAnswer clearIsLastOpportunity() {
        this.isLastOpportunity_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public TestAnswer() {
        // Starting from clear() means a new message has no presence bits, a null grade and a stale
        // cached size.
        this.clear();
    }

    public TestAnswer clear() {
        this.bitField0_ = 0;
        this.count_ = 0;
        this.exerciseId_ = 0L;
        // grade has no presence bit; null means absent, and mergeFrom creates it on first use.
        this.grade = null;
        // Both arrays start from the same WireFormatNano.b value; they are public, so callers may
        // assign any array or null, and writeTo and computeSerializedSize skip a null or empty
        // one.
        this.realAnswers = WireFormatNano.b;
        this.userAnswers = WireFormatNano.b;
        this.isRight_ = false;
        this.isTimeout_ = 0;
        this.isLastOpportunity_ = 0;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When a hot patch takes the call, nothing below runs and nothing is written by this body.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19453).isSupported) {
            // Fields go out in field-number order from 1 to 8, and scalars only when their
            // presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.a(1, this.count_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.b(2, this.exerciseId_);
            }

            if (this.grade != null) {
                output.b(3, this.grade);
            }

            int i;
            // Repeated fields are written unpacked, one call with field number 4 per element; a
            // null or empty array writes nothing.
            if (this.realAnswers != null && this.realAnswers.length > 0) {
                for(i = 0; i < this.realAnswers.length; ++i) {
                    output.b(4, this.realAnswers[i]);
                }
            }

            if (this.userAnswers != null && this.userAnswers.length > 0) {
                for(i = 0; i < this.userAnswers.length; ++i) {
                    output.b(5, this.userAnswers[i]);
                }
            }

            if ((this.bitField0_ & 4) != 0) {
                output.a(6, this.isRight_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.a(7, this.isTimeout_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.a(8, this.isLastOpportunity_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19455);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            // Starts from the base class's size and adds each field under the same test writeTo
            // uses, so the two methods must change together.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.g(1, this.count_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.g(2, this.exerciseId_);
            }

            if (this.grade != null) {
                size += CodedOutputByteBufferNano.d(3, this.grade);
            }

            int dataSize;
            if (this.realAnswers != null && this.realAnswers.length > 0) {
                dataSize = 0;

                for(int i = 0; i < this.realAnswers.length; ++i) {
                    int elementSize = CodedOutputByteBufferNano.g(this.realAnswers[i]);
                    dataSize += elementSize;
                }

                size += dataSize;
                // Each unpacked element carries its own key; tag 32 (field 4, wire type 0) fits in
                // one byte, hence 1 per element. If g gives 1, 2 and 5 for three elements,
                // dataSize is 8 and this field adds 8 + 3 = 11.
                size += 1 * this.realAnswers.length;
            }

            if (this.userAnswers != null && this.userAnswers.length > 0) {
                dataSize = 0;

                for(int i = 0; i < this.userAnswers.length; ++i) {
                    int elementSize = CodedOutputByteBufferNano.g(this.userAnswers[i]);
                    dataSize += elementSize;
                }

                size += dataSize;
                // Tag 40 (field 5, wire type 0) is also one byte, so again 1 is added per element.
                size += 1 * this.userAnswers.length;
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.b(6, this.isRight_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.g(7, this.isTimeout_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.g(8, this.isLastOpportunity_);
            }

            return size;
        }
    }

    @Override
    public TestAnswer mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19456);
        if (result.isSupported) {
            return (TestAnswer)result.result;
        } else {
            while(true) {
                // Tags follow the protobuf rule field number × 8 + wire type; for example 16 is
                // field 2 as a varint and 26 is field 3 length-delimited.
                int tag = input.a();
                switch(tag) {
                // Tag 0 ends the loop and returns the message as filled so far.
                case 0:
                    return this;
                case 8:
                    // Scalars overwrite any earlier value and set their bit, so when a tag
                    // repeats, the last value wins.
                    this.count_ = input.g();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.exerciseId_ = input.f();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // An existing grade is reused, so merging into a filled message merges into
                    // its grade rather than replacing it.
                    if (this.grade == null) {
                        this.grade = new OralGrade();
                    }

                    input.a(this.grade);
                    break;
                case 32: {
                    // Unpacked field 4 (tag 32): the result of WireFormatNano.b sets how much the
                    // array grows, and new values go after the existing ones rather than replacing
                    // them.
                    int added = WireFormatNano.b(input, 32);
                    int i = this.realAnswers == null ? 0 : this.realAnswers.length;
                    long[] values = new long[i + added];
                    if (i != 0) {
                        System.arraycopy(this.realAnswers, 0, values, 0, i);
                    }

                    // Between elements, input.a() consumes the repeated tag. The last element is
                    // read after the loop so the tag that follows it is left for the outer loop.
                    // With 2 existing elements and added 3, indices 2 and 3 are read here and
                    // index 4 below.
                    for(; i < values.length - 1; ++i) {
                        values[i] = input.f();
                        input.a();
                    }

                    values[i] = input.f();
                    this.realAnswers = values;
                    break;
                }
                // Packed field 4 (tag 34 = 4 × 8 + 2) is also appended after any elements already
                // held.
                case 34: {
                    // packed encoding: count the elements first, then rewind and read them
                    int limit = input.d(input.s());
                    int startPos = input.y();

                    int count;
                    for(count = 0; input.w() > 0; ++count) {
                        input.f();
                    }

                    input.f(startPos);
                    int i = this.realAnswers == null ? 0 : this.realAnswers.length;
                    long[] values = new long[i + count];
                    if (i != 0) {
                        System.arraycopy(this.realAnswers, 0, values, 0, i);
                    }

                    for(; i < values.length; ++i) {
                        values[i] = input.f();
                    }

                    this.realAnswers = values;
                    // The value saved in limit at the start is handed back here once the packed
                    // run has been read.
                    input.e(limit);
                    break;
                }
                // Field 5 repeats field 4's handling for userAnswers: unpacked under tag 40 here
                // and packed under tag 42 below.
                case 40: {
                    int added = WireFormatNano.b(input, 40);
                    int i = this.userAnswers == null ? 0 : this.userAnswers.length;
                    long[] values = new long[i + added];
                    if (i != 0) {
                        System.arraycopy(this.userAnswers, 0, values, 0, i);
                    }

                    for(; i < values.length - 1; ++i) {
                        values[i] = input.f();
                        input.a();
                    }

                    values[i] = input.f();
                    this.userAnswers = values;
                    break;
                }
                case 42: {
                    int limit = input.d(input.s());
                    int startPos = input.y();

                    int count;
                    for(count = 0; input.w() > 0; ++count) {
                        input.f();
                    }

                    input.f(startPos);
                    int i = this.userAnswers == null ? 0 : this.userAnswers.length;
                    long[] values = new long[i + count];
                    if (i != 0) {
                        System.arraycopy(this.userAnswers, 0, values, 0, i);
                    }

                    for(; i < values.length; ++i) {
                        values[i] = input.f();
                    }

                    this.userAnswers = values;
                    input.e(limit);
                    break;
                }
                case 48:
                    this.isRight_ = input.j();
                    this.bitField0_ |= 4;
                    break;
                case 56:
                    this.isTimeout_ = input.g();
                    this.bitField0_ |= 8;
                    break;
                case 64:
                    this.isLastOpportunity_ = input.g();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Any other tag goes to WireFormatNano.a; a false result ends parsing and
                    // keeps the fields read so far.
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a new message through MessageNano.mergeFrom unless a hot
     * patch returns its own result; null is passed for the instance because the method is static.
     */
    public static TestAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19457);
        return result.isSupported ? (TestAnswer)result.result : com.google.protobuf.nano.MessageNano.mergeFrom(new TestAnswer(), data);
    }

    /**
     * Reads from an already open input into a fresh message using the mergeFrom above.
     */
    public static TestAnswer parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19454);
        return result.isSupported ? (TestAnswer)result.result : (new TestAnswer()).mergeFrom(input);
    }
}
