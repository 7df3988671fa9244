/*
 * Describes one card as a protobuf-nano message with an integer type (field 1), four optional
 * sub-messages for fields 2 to 5, and a highlight flag (field 10). The sub-messages are a
 * level-test card, a lesson task, a report card and an appointment. The two scalar fields record
 * presence in bitField0_, so a stored 0 or false is still written once it has been set. A
 * sub-message counts as present when it is non-null. writeTo, computeSerializedSize and mergeFrom
 * all follow the same presence rules, and the parse helpers wrap mergeFrom around a fresh
 * instance.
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

public final class ExpLessonCardMeta extends MessageNano
{
    private static volatile ExpLessonCardMeta[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public AppointmentExpInfo appointmentExpMeta;
    /**
     * Presence bits for the scalar fields: 0x1 marks type_ and 0x2 marks isHighlight_. The setters
     * set a bit; the clear methods and clear() reset it.
     */
    private int bitField0_;
    private boolean isHighlight_;
    public LessonTaskDetail lessonMeta;
    public ExpLessonReportCardMeta reportCardMeta;
    public LevelTestCardMeta testCardMeta;
    private int type_;
    
    public static ExpLessonCardMeta[] emptyArray() {
        if (ExpLessonCardMeta._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ExpLessonCardMeta._emptyArray == null) {
                    ExpLessonCardMeta._emptyArray = new ExpLessonCardMeta[0];
                }
            }
        }
        return ExpLessonCardMeta._emptyArray;
    }
    
    /**
     * Returns 0 when the type was never set, so use hasType to tell an unset type from an explicit
     * 0.
     */
    public int getType() {
        return this.type_;
    }
    
    /**
     * Stores any int with no range check, whereas mergeFrom keeps only the values 0 to 4.
     */
    public ExpLessonCardMeta setType(final int type_) {
        this.type_ = type_;
        this.bitField0_ |= 0x1;
        return this;
    }
    
    public boolean hasType() {
        return (this.bitField0_ & 0x1) != 0x0;
    }
    
    public ExpLessonCardMeta clearType() {
        this.type_ = 0;
        // 0xFFFFFFFE clears only bit 0, leaving the highlight bit intact.
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
    }
    
    public boolean getIsHighlight() {
        return this.isHighlight_;
    }
    
    public ExpLessonCardMeta setIsHighlight(final boolean isHighlight_) {
        this.isHighlight_ = isHighlight_;
        this.bitField0_ |= 0x2;
        return this;
    }
    
    public boolean hasIsHighlight() {
        return (this.bitField0_ & 0x2) != 0x0;
    }
    
    public ExpLessonCardMeta clearIsHighlight() {
        this.isHighlight_ = false;
        // 0xFFFFFFFD clears only bit 1, so a type that has been set stays set.
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
    }
    
    public ExpLessonCardMeta() {
        this.clear();
    }
    
    /**
     * Unlike most methods here, clear does not consult PatchProxy. It resets every field and both
     * presence bits and sets cachedSize to -1.
     */
    public ExpLessonCardMeta clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.testCardMeta = null;
        this.lessonMeta = null;
        this.reportCardMeta = null;
        this.appointmentExpMeta = null;
        this.isHighlight_ = false;
        super.cachedSize = -1;
        return this;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[] { output }, this, ExpLessonCardMeta.changeQuickRedirect, false, 18502).isSupported) {
            return;
        }
        // Fields are written in ascending field-number order. The scalars are written only when
        // their presence bit is set.
        if ((this.bitField0_ & 0x1) != 0x0) {
            output.a(1, this.type_);
        }
        if (this.testCardMeta != null) {
            output.b(2, this.testCardMeta);
        }
        if (this.lessonMeta != null) {
            output.b(3, this.lessonMeta);
        }
        if (this.reportCardMeta != null) {
            output.b(4, this.reportCardMeta);
        }
        if (this.appointmentExpMeta != null) {
            output.b(5, this.appointmentExpMeta);
        }
        // A flag set to false is still written, as long as its presence bit was set by
        // setIsHighlight or by parsing.
        if ((this.bitField0_ & 0x2) != 0x0) {
            output.writeBool(10, this.isHighlight_);
        }
        super.writeTo(output);
    }
    
    @Override
    public int computeSerializedSize() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, ExpLessonCardMeta.changeQuickRedirect, false, 18503);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Each addition mirrors a branch of writeTo. A field added to one method must be added to
        // the other, or the reported size will not match the bytes written.
        if ((this.bitField0_ & 0x1) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.type_);
        }
        if (this.testCardMeta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, this.testCardMeta);
        }
        if (this.lessonMeta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, this.lessonMeta);
        }
        if (this.reportCardMeta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, this.reportCardMeta);
        }
        if (this.appointmentExpMeta != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(5, this.appointmentExpMeta);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(10, this.isHighlight_);
        }
        return computeSerializedSize;
    }
    
    @Override
    public ExpLessonCardMeta mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { input }, this, ExpLessonCardMeta.changeQuickRedirect, false, 18505);
        if (proxy.isSupported) {
            return (ExpLessonCardMeta)proxy.result;
        }
        while (true) {
            // Each case label is the field number times 8 plus the wire type. 8 and 80 are the
            // varint fields 1 and 10; 18, 26, 34 and 42 are the length-delimited fields 2 to 5.
            final int tag = input.a();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 8: {
                    final int value = input.g();
                    // unknown type values are skipped
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            // An accepted value also sets bit 0x1, so writeTo will write it back
                            // out.
                            this.type_ = value;
                            this.bitField0_ |= 0x1;
                            continue;
                        }
                        // For example, a value of 7 leaves both type_ and bit 0x1 unchanged, so a
                        // value accepted earlier in the same input survives.
                        default: {
                            continue;
                        }
                    }
                }
                case 18: {
                    // Each sub-message object is created only the first time its field appears. A
                    // repeated field number merges into the existing object rather than replacing
                    // it.
                    if (this.testCardMeta == null) {
                        this.testCardMeta = new LevelTestCardMeta();
                    }
                    input.readMessage(this.testCardMeta);
                    continue;
                }
                case 26: {
                    if (this.lessonMeta == null) {
                        this.lessonMeta = new LessonTaskDetail();
                    }
                    input.readMessage(this.lessonMeta);
                    continue;
                }
                case 34: {
                    if (this.reportCardMeta == null) {
                        this.reportCardMeta = new ExpLessonReportCardMeta();
                    }
                    input.readMessage(this.reportCardMeta);
                    continue;
                }
                case 42: {
                    if (this.appointmentExpMeta == null) {
                        this.appointmentExpMeta = new AppointmentExpInfo();
                    }
                    input.readMessage(this.appointmentExpMeta);
                    continue;
                }
                case 80: {
                    // The last occurrence of field 10 wins, and bit 0x2 is set even when the value
                    // read is false.
                    this.isHighlight_ = input.j();
                    this.bitField0_ |= 0x2;
                    continue;
                }
                default: {
                    // Unrecognised tags go to WireFormatNano.a. A false result ends parsing and
                    // returns what was read so far.
                    if (WireFormatNano.a(input, tag)) {
                        continue;
                    }
                    return this;
                }
            }
        }
    }
    
    /**
     * Byte-array form: parses into a new instance through MessageNano.mergeFrom.
     */
    public static ExpLessonCardMeta parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { data }, null, ExpLessonCardMeta.changeQuickRedirect, true, 18501);
        if (proxy.isSupported) {
            return (ExpLessonCardMeta)proxy.result;
        }
        return MessageNano.mergeFrom(new ExpLessonCardMeta(), data);
    }
    
    /**
     * Stream form: builds a new instance and runs this class's mergeFrom on the given input.
     */
    public static ExpLessonCardMeta parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { codedInputByteBufferNano }, null, ExpLessonCardMeta.changeQuickRedirect, true, 18504);
        if (proxy.isSupported) {
            return (ExpLessonCardMeta)proxy.result;
        }
        return new ExpLessonCardMeta().mergeFrom(codedInputByteBufferNano);
    }
}
