/*
 * Holds an exercise-content message made of a list of Exercise entries, a Speaker, an AudioStruct
 * and two optional strings, and converts it to and from protobuf nano wire bytes. Bits in
 * bitField0_ track whether each string is present: bit 1 for toNextPluginText_ and bit 2 for
 * inPluginText_. The three message-typed fields count as present when they are non-null. The
 * constructor calls clear() to set the defaults. writeTo and computeSerializedSize must test the
 * same conditions in the same field order, 1 to 5, so that the computed size matches the bytes
 * written. mergeFrom reads tags until the end of input, filling or appending fields as it goes.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ExerciseContentPlugin extends com.google.protobuf.nano.MessageNano {
    /**
     * A single shared zero-length array, created on first use. It is volatile so that a thread
     * seeing it non-null also sees the finished array.
     */
    private static volatile ExerciseContentPlugin[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    public AudioStruct inPluginAudio;
    private String inPluginText_;
    /**
     * Never null after clear(), which stores the shared empty array here, but writeTo and
     * computeSerializedSize still guard against null.
     */
    public Exercise[] exercises;
    public Speaker teacherImg;
    private String toNextPluginText_;

    public static ExerciseContentPlugin[] emptyArray() {
        // Double-checked locking: the outer test skips the lock once the array exists, and the
        // inner test stops two threads that both saw null from each creating an array.
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseContentPlugin[0];
                }
            }
        }
        return _emptyArray;
    }

    public ExerciseContentPlugin() {
        this.clear();
    }

    public String getToNextPluginText() {
        return this.toNextPluginText_;
    }

    public ExerciseContentPlugin setToNextPluginText(String value) {
        // When PatchProxy.proxy reports isSupported, its result is returned and the body below
        // never runs. The same pattern repeats in clear, writeTo, computeSerializedSize, mergeFrom
        // and both parseFrom methods.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17983);
        if (result.isSupported) {
            return (ExerciseContentPlugin) result.result;
        } else if (value == null) {
            // Null is rejected here, so once bit 1 is set writeTo never receives a null string for
            // field 3.
            throw new NullPointerException();
        } else {
            this.toNextPluginText_ = value;
            // Setting bit 1 makes hasToNextPluginText true and makes writeTo emit field 3, even
            // when the value is an empty string.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasToNextPluginText() {
        boolean has;
        if ((this.bitField0_ & 1) != 0) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public ExerciseContentPlugin clearToNextPluginText() {
        this.toNextPluginText_ = "";
        // -2 is ~1, so only bit 1 is cleared. For example, a bitField0_ of 3 becomes 2, and
        // inPluginText_ stays marked as present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getInPluginText() {
        return this.inPluginText_;
    }

    public ExerciseContentPlugin setInPluginText(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17987);
        if (result.isSupported) {
            return (ExerciseContentPlugin) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.inPluginText_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasInPluginText() {
        boolean has;
        if ((this.bitField0_ & 2) != 0) {
            has = true;
        } else {
            has = false;
        }

        return has;
    }

    public ExerciseContentPlugin clearInPluginText() {
        this.inPluginText_ = "";
        // -3 is ~2, so 3 & -3 gives 1 and leaves toNextPluginText_ marked as present.
        this.bitField0_ &= -3;
        return this;
    }

    public ExerciseContentPlugin clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17981);
        if (result.isSupported) {
            return (ExerciseContentPlugin) result.result;
        } else {
            // Zeroing bitField0_ marks both strings absent, so after clear() only fields that are
            // set again get serialized.
            this.bitField0_ = 0;
            this.exercises = Exercise.emptyArray();
            this.teacherImg = null;
            this.toNextPluginText_ = "";
            this.inPluginText_ = "";
            this.inPluginAudio = null;
            // A cachedSize of -1 marks the serialized size as not yet computed, so stale sizes are
            // not reused after a reset.
            this.cachedSize = -1;
            return this;
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17982).isSupported) {
            return;
        } else {
            // Null elements are skipped. A three-slot array with one null therefore writes two
            // field-1 entries, and computeSerializedSize skips the same slot.
            if (this.exercises != null && this.exercises.length > 0) {
                for (int index = 0; index < this.exercises.length; ++index) {
                    Exercise exercise = this.exercises[index];
                    if (exercise != null) {
                        output.b(1, exercise);
                    }
                }
            }

            if (this.teacherImg != null) {
                output.b(2, this.teacherImg);
            }

            if ((this.bitField0_ & 1) != 0) {
                output.a(3, this.toNextPluginText_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.a(4, this.inPluginText_);
            }

            if (this.inPluginAudio != null) {
                output.b(5, this.inPluginAudio);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17984);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the superclass size. Each term added below mirrors one branch of
            // writeTo, so changing either method alone makes the size disagree with the written
            // bytes.
            int size = super.computeSerializedSize();
            if (this.exercises != null && this.exercises.length > 0) {
                for (int index = 0; index < this.exercises.length; ++index) {
                    Exercise exercise = this.exercises[index];
                    if (exercise != null) {
                        size += CodedOutputByteBufferNano.d(1, exercise);
                    }
                }
            }

            if (this.teacherImg != null) {
                size += CodedOutputByteBufferNano.d(2, this.teacherImg);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(3, this.toNextPluginText_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(4, this.inPluginText_);
            }

            if (this.inPluginAudio != null) {
                size += CodedOutputByteBufferNano.d(5, this.inPluginAudio);
            }

            return size;
        }
    }

    public ExerciseContentPlugin mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17985);
        if (result.isSupported) {
            return (ExerciseContentPlugin) result.result;
        } else {
            while (true) {
                int tag = input.a();
                switch(tag) {
                    case 0:
                        // A tag of 0 ends the loop and returns the message as filled so far.
                        return this;
                    // Tags follow the protobuf layout field << 3 | wire type. 10 is 1 << 3 | 2,
                    // which is field 1, length-delimited. 18, 26, 34 and 42 are fields 2 to 5 in
                    // the same way.
                    case 10:
                        int count = WireFormatNano.b(input, 10);
                        // Existing entries are kept and new ones are appended. With 2 exercises
                        // already held and a returned count of 3, newExercises has 5 slots: slots
                        // 0 and 1 are copied, and slots 2 to 4 get fresh Exercise objects.
                        int index = this.exercises == null ? 0 : this.exercises.length;
                        Exercise[] newExercises = new Exercise[index + count];
                        if (index != 0) {
                            System.arraycopy(this.exercises, 0, newExercises, 0, index);
                        }

                        // every element but the last is followed by the next tag, which is consumed here
                        while (index < newExercises.length - 1) {
                            newExercises[index] = new Exercise();
                            input.a(newExercises[index]);
                            input.a();
                            ++index;
                        }

                        // The last new element is read without consuming another tag, which leaves
                        // the next tag for the read at the top of the loop.
                        newExercises[index] = new Exercise();
                        input.a(newExercises[index]);
                        this.exercises = newExercises;
                        break;
                    case 18:
                        // An existing Speaker is reused, so a second field-2 occurrence is read
                        // into the same object rather than into a new one.
                        if (this.teacherImg == null) {
                            this.teacherImg = new Speaker();
                        }

                        input.a(this.teacherImg);
                        break;
                    case 26:
                        // A later field-3 occurrence overwrites the earlier string, and bit 1
                        // stays set.
                        this.toNextPluginText_ = input.k();
                        this.bitField0_ |= 1;
                        break;
                    case 34:
                        this.inPluginText_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    case 42:
                        if (this.inPluginAudio == null) {
                            this.inPluginAudio = new AudioStruct();
                        }

                        input.a(this.inPluginAudio);
                        break;
                    default:
                        // Unrecognised tags are passed to WireFormatNano.a. A false result ends the merge and
                        // returns what was read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ExerciseContentPlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // This is a static method, so the proxy is given null as the target and true as the flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17986);
        // The byte-array overload goes through MessageNano.mergeFrom on a fresh instance, while
        // the stream overload below calls the instance mergeFrom directly.
        return result.isSupported ? (ExerciseContentPlugin) result.result : (ExerciseContentPlugin) com.google.protobuf.nano.MessageNano.mergeFrom(new ExerciseContentPlugin(), data);
    }

    public static ExerciseContentPlugin parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17988);
        return result.isSupported ? (ExerciseContentPlugin) result.result : (new ExerciseContentPlugin()).mergeFrom(input);
    }
}
