/*
 * Wraps a single repeated list of Exercise messages as a protobuf message under field number 1.
 * writeTo emits each non-null element as a separate field 1 entry, computeSerializedSize sums the
 * same entries, and mergeFrom appends incoming elements to any already present. clear and every
 * serialization and parsing method first consult PatchProxy.proxy and return its result when the
 * call is supported.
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

public final class ExercisesPlugin extends MessageNano {
    /**
     * Shared zero-length array, lazily created under InternalNano.LAZY_INIT_LOCK with
     * double-checked locking so callers can share one instance instead of allocating.
     */
    private static volatile ExercisesPlugin[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ExercisesPlugin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExercisesPlugin[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * No presence bit exists; a null array and an empty one both serialize to nothing, and clear
     * resets it to the shared empty array.
     */
    public Exercise[] exercises;

    public ExercisesPlugin() {
        clear();
    }

    public ExercisesPlugin clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18495);
        if (patchProxyResult.isSupported) {
            return (ExercisesPlugin) patchProxyResult.result;
        }
        // The shared empty array is never written into, since mergeFrom always builds a new array
        // of old length plus incoming count.
        exercises = Exercise.emptyArray();
        // -1 marks MessageNano's cached size as unknown, forcing the next size request to
        // recompute it.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArr = new Object[1];
        objArr[0] = output;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 18490);
        // Unlike the other methods, the body runs inside the not-supported branch; when the patch
        // is supported nothing is written here.
        if (!patchProxyResult.isSupported) {
            Exercise[] exerciseArr = exercises;
            if (exerciseArr != null && exerciseArr.length > 0) {
                int i = 0;
                while (true) {
                    Exercise[] exerciseArr2 = exercises;
                    if (i >= exerciseArr2.length) {
                        break;
                    }
                    Exercise exercise = exerciseArr2[i];
                    // Null elements are skipped, so their positions simply vanish from the encoded
                    // output.
                    if (exercise != null) {
                        output.b(1, exercise);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18492);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // Must count exactly the elements writeTo writes, skipping the same nulls, or the cached
        // size will disagree with the written bytes.
        int size = super.computeSerializedSize();
        Exercise[] exerciseArr = exercises;
        if (exerciseArr != null && exerciseArr.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] exerciseArr2 = exercises;
                if (i >= exerciseArr2.length) {
                    break;
                }
                Exercise exercise = exerciseArr2[i];
                if (exercise != null) {
                    size += CodedOutputByteBufferNano.d(1, exercise);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public ExercisesPlugin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18491);
        if (patchProxyResult.isSupported) {
            return (ExercisesPlugin) patchProxyResult.result;
        }
        while (true) {
            // Tag 10 is field 1 with length-delimited wire type; 0 ends the input, and other tags
            // go to parseUnknownField, which returns false on an end-group tag.
            int tag = input.a();
            if (tag != 0) {
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts the consecutive tag-10 entries starting with the current one, so the
                    // batch has at least one; for example 1 existing exercise and 2 incoming give
                    // a 3-slot array, with index 0 copied and indices 1 and 2 parsed.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    Exercise[] exerciseArr = exercises;
                    int length = exerciseArr == null ? 0 : exerciseArr.length;
                    Exercise[] newArray = new Exercise[(length + repeatedFieldArrayLength)];
                    if (length != 0) {
                        System.arraycopy(exercises, 0, newArray, 0, length);
                    }
                    // input.a() is called between elements but not after the last, leaving the tag
                    // that follows the batch to the outer loop.
                    while (length < newArray.length - 1) {
                        newArray[length] = new Exercise();
                        input.readMessage(newArray[length]);
                        input.a();
                        length++;
                    }
                    newArray[length] = new Exercise();
                    input.readMessage(newArray[length]);
                    // Assigned only after the whole batch is parsed, so a failure mid-batch leaves
                    // exercises unchanged.
                    exercises = newArray;
                }
            } else {
                return this;
            }
        }
    }

    public static ExercisesPlugin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18493);
        if (patchProxyResult.isSupported) {
            return (ExercisesPlugin) patchProxyResult.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException from
        // MessageNano.mergeFrom.
        return MessageNano.mergeFrom(new ExercisesPlugin(), data);
    }

    public static ExercisesPlugin parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18494);
        if (patchProxyResult.isSupported) {
            return (ExercisesPlugin) patchProxyResult.result;
        }
        return new ExercisesPlugin().mergeFrom(input);
    }
}
