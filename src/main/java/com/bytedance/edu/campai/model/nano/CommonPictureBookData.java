/*
 * Holds a protobuf nano message with one optional nested Exercise, coverExercise (field 1), and a
 * repeated field of Exercise entries, exerciseList (field 2), and converts it to and from the wire
 * format. Presence is judged only by nulls: coverExercise is written when non-null, and list
 * entries are written one by one, skipping null elements. Parsing extends exerciseList rather than
 * replacing it, so merging two inputs into one instance keeps the entries of both. clear and the
 * serialization and parsing methods first consult PatchProxy and return its result when
 * isSupported is true.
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

public final class CommonPictureBookData extends MessageNano {
    private static volatile CommonPictureBookData[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Exercise coverExercise;
    /**
     * Being public, it can be set to null or hold null elements; writeTo and computeSerializedSize
     * accept both.
     */
    public Exercise[] exerciseList;

    public static CommonPictureBookData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    // Created once under the lock, so all callers share the same zero-length
                    // array.
                    _emptyArray = new CommonPictureBookData[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommonPictureBookData() {
        clear();
    }

    public CommonPictureBookData clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18333);
        if (proxy.isSupported) {
            return (CommonPictureBookData) proxy.result;
        }
        this.coverExercise = null;
        // A shared zero-length array rather than null, so a cleared message has an empty list that
        // loops and length checks handle directly.
        this.exerciseList = Exercise.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18328).isSupported) {
            return;
        }
        if (this.coverExercise != null) {
            output.b(1, this.coverExercise);
        }
        // A null or empty list writes nothing for field 2.
        if (this.exerciseList != null && this.exerciseList.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] exerciseArr = this.exerciseList;
                if (i >= exerciseArr.length) {
                    break;
                }
                Exercise element = exerciseArr[i];
                // Null elements are skipped, so fewer entries than length may be written; [a,
                // null, b] writes two, and parsing those bytes gives a list of length 2.
                if (element != null) {
                    output.b(2, element);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18329);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if (this.coverExercise != null) {
            // Counts the nested message only when writeTo would write it.
            size += CodedOutputByteBufferNano.d(1, this.coverExercise);
        }
        if (this.exerciseList != null && this.exerciseList.length > 0) {
            int i = 0;
            while (true) {
                Exercise[] exerciseArr = this.exerciseList;
                if (i >= exerciseArr.length) {
                    break;
                }
                Exercise element = exerciseArr[i];
                // The same null skip as writeTo keeps the computed size equal to the bytes
                // written.
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(2, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public CommonPictureBookData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18332);
        if (proxy.isSupported) {
            return (CommonPictureBookData) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Both tags are length-delimited: 10 = 1 << 3 | 2 for the cover and 18 = 2 << 3 | 2
            // for list entries.
            if (tag == 10) {
                // An existing coverExercise is reused, so a later occurrence of field 1 merges
                // into the same object.
                if (this.coverExercise == null) {
                    this.coverExercise = new Exercise();
                }
                input.a(this.coverExercise);
            } else if (tag == 18) {
                // Repeated field: append all consecutive entries to the existing list.
                int arrayLength = WireFormatNano.b(input, 18);
                // The existing entries are copied into the front of the larger array first, so
                // nothing parsed earlier is lost.
                int i = this.exerciseList == null ? 0 : this.exerciseList.length;
                Exercise[] newArray = new Exercise[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.exerciseList, 0, newArray, 0, i);
                }
                // Example: with 2 existing entries and arrayLength 3, newArray has length 5; this
                // loop fills indexes 2 and 3, and index 4 is filled after it.
                while (i < newArray.length - 1) {
                    newArray[i] = new Exercise();
                    input.a(newArray[i]);
                    // input.a() is the call the outer loop uses to get the next tag; between
                    // entries its result is discarded.
                    input.a();
                    i++;
                }
                // The last entry is read without the extra tag call, so the outer loop's own
                // input.a() reads the tag that follows the run.
                newArray[i] = new Exercise();
                input.a(newArray[i]);
                // If reading an entry throws, this assignment is not reached and exerciseList
                // keeps its previous array.
                this.exerciseList = newArray;
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static CommonPictureBookData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18331);
        if (proxy.isSupported) {
            return (CommonPictureBookData) proxy.result;
        }
        // Starts from a new, cleared instance, so the list holds only entries from data.
        return MessageNano.mergeFrom(new CommonPictureBookData(), data);
    }

    public static CommonPictureBookData parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18330);
        if (proxy.isSupported) {
            return (CommonPictureBookData) proxy.result;
        }
        // Parses from the stream until mergeFrom returns.
        return new CommonPictureBookData().mergeFrom(input);
    }
}
