/*
 * Holds one lesson task entry as a protobuf nano message and converts it to and from the protobuf
 * wire format: an optional task type number plus five nested task message fields. The type's
 * presence is tracked by a bit in bitField0_, while each nested message counts as present when it
 * is non-null. writeTo, computeSerializedSize and mergeFrom test those same presence conditions in
 * the same field order, so the size computed always matches what is written. Every serialization
 * entry point first calls PatchProxy.proxy, and when the result reports the call as supported, the
 * result it carries is returned instead of running the body.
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

public final class LessonTaskItem extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray(); volatile so a thread that reads it as
     * non-null also sees the fully built array.
     */
    private static volatile LessonTaskItem[] _emptyArray;
    /**
     * Static hook passed into every PatchProxy.proxy call in this class together with a per-method
     * number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for scalar fields; value 1 marks taskType_ as set, which lets writeTo tell an
     * explicitly set 0 apart from the default 0.
     */
    private int bitField0_;
    public GoodsPurchaseTask goodsPurchaseTask;
    public KnowledgeRaceTask knowledgeRaceTask;
    public LessonTaskDetail lessonTaskDetail;
    public LevelTestCardMeta levelTestMeta;
    public PracticeMakesPerfectTask practiceMakesPerfect;
    private int taskType_;

    public static LessonTaskItem[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating and publishing their own array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonTaskItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getTaskType() {
        return this.taskType_;
    }

    public LessonTaskItem setTaskType(int taskType) {
        this.taskType_ = taskType;
        // Setting the bit makes writeTo emit field 1 even when the stored value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTaskType() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonTaskItem clearTaskType() {
        this.taskType_ = 0;
        // -2 is ~1 in two's complement (every bit but the lowest), so only the taskType_ presence
        // bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public LessonTaskItem() {
        clear();
    }

    public LessonTaskItem clear() {
        this.bitField0_ = 0;
        this.taskType_ = 0;
        this.lessonTaskDetail = null;
        this.goodsPurchaseTask = null;
        this.knowledgeRaceTask = null;
        this.practiceMakesPerfect = null;
        this.levelTestMeta = null;
        // Resets the size cached in MessageNano so a size computed before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 18895).isSupported) {
            return;
        }
        // A type left at 0 by clear() is omitted, but a 0 set through setTaskType or parsed from
        // input is written.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.a(1, this.taskType_);
        }
        // Each message field is copied to a local before the null test and the write; fields go
        // out in ascending number order 1, 2, 3, 4, 5, 8.
        LessonTaskDetail lessonTaskDetail2 = this.lessonTaskDetail;
        if (lessonTaskDetail2 != null) {
            codedOutputByteBufferNano.b(2, lessonTaskDetail2);
        }
        GoodsPurchaseTask goodsPurchaseTask2 = this.goodsPurchaseTask;
        if (goodsPurchaseTask2 != null) {
            codedOutputByteBufferNano.b(3, goodsPurchaseTask2);
        }
        KnowledgeRaceTask knowledgeRaceTask2 = this.knowledgeRaceTask;
        if (knowledgeRaceTask2 != null) {
            codedOutputByteBufferNano.b(4, knowledgeRaceTask2);
        }
        PracticeMakesPerfectTask practiceMakesPerfectTask = this.practiceMakesPerfect;
        if (practiceMakesPerfectTask != null) {
            codedOutputByteBufferNano.b(5, practiceMakesPerfectTask);
        }
        LevelTestCardMeta levelTestCardMeta = this.levelTestMeta;
        if (levelTestCardMeta != null) {
            codedOutputByteBufferNano.b(8, levelTestCardMeta);
        }
        // Written after this message's own fields, so anything the superclass adds follows them.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18896);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add exactly the fields writeTo writes under the same conditions; changing one
        // method without the other makes the size disagree with the bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.taskType_);
        }
        LessonTaskDetail lessonTaskDetail2 = this.lessonTaskDetail;
        if (lessonTaskDetail2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, lessonTaskDetail2);
        }
        GoodsPurchaseTask goodsPurchaseTask2 = this.goodsPurchaseTask;
        if (goodsPurchaseTask2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, goodsPurchaseTask2);
        }
        KnowledgeRaceTask knowledgeRaceTask2 = this.knowledgeRaceTask;
        if (knowledgeRaceTask2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, knowledgeRaceTask2);
        }
        PracticeMakesPerfectTask practiceMakesPerfectTask = this.practiceMakesPerfect;
        if (practiceMakesPerfectTask != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(5, practiceMakesPerfectTask);
        }
        LevelTestCardMeta levelTestCardMeta = this.levelTestMeta;
        return levelTestCardMeta != null ? computeSerializedSize + CodedOutputByteBufferNano.d(8, levelTestCardMeta) : computeSerializedSize;
    }

    @Override
    public LessonTaskItem mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 18894);
        if (proxy.isSupported) {
            return (LessonTaskItem) proxy.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.a();
            // A tag of 0 ends the loop and returns the message with everything merged so far.
            if (tag == 0) {
                return this;
            }
            // 8 is field 1 shifted left by 3 with wire type 0 (1<<3|0); a value outside the
            // accepted list, such as 4, is read and dropped, keeping any earlier type and its bit.
            if (tag == 8) {
                int value = codedInputByteBufferNano.g();
                // only known task types are accepted
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 5 || value == 6) {
                    this.taskType_ = value;
                    this.bitField0_ |= 1;
                }
            } else if (tag == 18) {
                // An existing sub-message is reused, so a repeated field 2, or parsing into an
                // already filled item, merges into it instead of replacing it.
                if (this.lessonTaskDetail == null) {
                    this.lessonTaskDetail = new LessonTaskDetail();
                }
                codedInputByteBufferNano.a(this.lessonTaskDetail);
            } else if (tag == 26) {
                if (this.goodsPurchaseTask == null) {
                    this.goodsPurchaseTask = new GoodsPurchaseTask();
                }
                codedInputByteBufferNano.a(this.goodsPurchaseTask);
            } else if (tag == 34) {
                if (this.knowledgeRaceTask == null) {
                    this.knowledgeRaceTask = new KnowledgeRaceTask();
                }
                codedInputByteBufferNano.a(this.knowledgeRaceTask);
            } else if (tag == 42) {
                if (this.practiceMakesPerfect == null) {
                    this.practiceMakesPerfect = new PracticeMakesPerfectTask();
                }
                codedInputByteBufferNano.a(this.practiceMakesPerfect);
            } else if (tag != 66) {
                if (!WireFormatNano.a(codedInputByteBufferNano, tag)) {
                    return this;
                }
            } else {
                if (this.levelTestMeta == null) {
                    this.levelTestMeta = new LevelTestCardMeta();
                }
                codedInputByteBufferNano.a(this.levelTestMeta);
            }
        }
    }

    public static LessonTaskItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static, so null is passed as the target; on the normal path a fresh instance is filled,
        // so no earlier state is merged in.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18897);
        return proxy.isSupported ? (LessonTaskItem) proxy.result : MessageNano.mergeFrom(new LessonTaskItem(), data);
    }

    public static LessonTaskItem parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 18898);
        // Reads from the stream until mergeFrom sees tag 0 or stops on an unhandled tag.
        return proxy.isSupported ? (LessonTaskItem) proxy.result : new LessonTaskItem().mergeFrom(codedInputByteBufferNano);
    }
}
