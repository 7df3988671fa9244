/*
 * Holds a teacher avatar image and an ordered list of guide strings as a nano protobuf message,
 * and converts it to and from its wire form. The constructor calls clear() to set the empty state.
 * writeTo and computeSerializedSize visit the same fields in the same order and skip the same null
 * entries, so the computed size matches the bytes written. mergeFrom reads tags until it reaches
 * the end and appends incoming guides to any already held. Every method except emptyArray, clear
 * and the constructor first calls PatchProxy, and when that reports isSupported it returns that
 * result instead of running its own body.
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

public final class ImGuideInOrder extends MessageNano {
    /**
     * Shared zero-length array created on first use by emptyArray(); volatile, so a thread that
     * reads it as non-null also sees the finished array.
     */
    private static volatile ImGuideInOrder[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May hold null elements; writeTo and computeSerializedSize both skip them, so nulls do not
     * survive a round trip through bytes.
     */
    public String[] guides;
    public ImageStruct teacherAvatar;

    public static ImGuideInOrder[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an array.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ImGuideInOrder[0];
                }
            }
        }
        return _emptyArray;
    }

    public ImGuideInOrder() {
        clear();
    }

    public ImGuideInOrder clear() {
        this.teacherAvatar = null;
        this.guides = WireFormatNano.f;
        // Resets the inherited cachedSize to -1 so a size computed for earlier contents is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18092).isSupported) {
            return;
        }
        ImageStruct imageStruct = this.teacherAvatar;
        if (imageStruct != null) {
            // Field 1 is written before field 2, the same order in which computeSerializedSize
            // counts them.
            output.b(1, imageStruct);
        }
        String[] guidesArray = this.guides;
        if (guidesArray != null && guidesArray.length > 0) {
            int i = 0;
            while (true) {
                String[] currentGuides = this.guides;
                if (i >= currentGuides.length) {
                    break;
                }
                String guide = currentGuides[i];
                // Nulls are skipped here and in the size count alike; changing one without the
                // other makes the computed size disagree with the bytes written.
                if (guide != null) {
                    output.a(2, guide);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        String[] currentGuides;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18093);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        ImageStruct imageStruct = this.teacherAvatar;
        if (imageStruct != null) {
            size += CodedOutputByteBufferNano.d(1, imageStruct);
        }
        String[] guidesArray = this.guides;
        // A null or empty guides array adds nothing, leaving only the base size plus any
        // teacherAvatar part.
        if (guidesArray == null || guidesArray.length <= 0) {
            return size;
        }
        // For guides {"a", null, "b"}, the loop counts nonNullCount 2 and sums
        // CodedOutputByteBufferNano.b for "a" and "b" into dataCount, and the return adds 2 more
        // for the two field-2 tags.
        int i = 0;
        int dataCount = 0;
        int nonNullCount = 0;
        while (true) {
            currentGuides = this.guides;
            if (i >= currentGuides.length) {
                break;
            }
            String guide = currentGuides[i];
            if (guide != null) {
                nonNullCount++;
                dataCount += CodedOutputByteBufferNano.b(guide);
            }
            i++;
        }
        // one tag byte per non-null element
        return size + dataCount + (nonNullCount * 1);
    }

    @Override
    public ImGuideInOrder mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18094);
        if (result.isSupported) {
            return (ImGuideInOrder) result.result;
        }
        // Tags are (field << 3) | wire type, so 10 is field 1 and 18 is field 2, both
        // length-delimited. A tag of 0 ends parsing. Any other tag is passed to WireFormatNano.a, and parsing
        // stops when that returns false.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (!WireFormatNano.a(input, tag)) {
                        return this;
                    }
                } else {
                    // The count from WireFormatNano.b is added to the current length, so new
                    // guides are appended after the old ones rather than replacing them.
                    int arrayLength = WireFormatNano.b(input, 18);
                    String[] currentGuides = this.guides;
                    int i = currentGuides == null ? 0 : currentGuides.length;
                    String[] newArray = new String[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.guides, 0, newArray, 0, i);
                    }
                    // Every slot except the last is filled and then followed by one input.a()
                    // call, and the last slot is filled after the loop with no such call. With 2
                    // guides held and arrayLength 3, slots 0 and 1 are copied, slots 2 and 3 are
                    // filled here, and slot 4 is filled below.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.k();
                        input.a();
                        i++;
                    }
                    newArray[i] = input.k();
                    this.guides = newArray;
                }
            } else {
                // An avatar already present is kept and passed to input.a again, so a second
                // field-1 entry does not create a new object.
                if (this.teacherAvatar == null) {
                    this.teacherAvatar = new ImageStruct();
                }
                input.a(this.teacherAvatar);
            }
        }
    }

    public static ImGuideInOrder parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static form: passes null as the receiver and true where the instance methods pass this
        // and false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18096);
        if (result.isSupported) {
            return (ImGuideInOrder) result.result;
        }
        // Starts from a freshly cleared instance, so the result holds only what data contains.
        return (ImGuideInOrder) MessageNano.mergeFrom(new ImGuideInOrder(), data);
    }

    public static ImGuideInOrder parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18095);
        if (result.isSupported) {
            return (ImGuideInOrder) result.result;
        }
        return new ImGuideInOrder().mergeFrom(input);
    }
}
