/*
 * Holds two repeated lists of long values as a protobuf-nano message: realAnswers under field 1
 * and userAnswers under field 2. writeTo emits every element separately with its field number, and
 * computeSerializedSize counts exactly those elements. mergeFrom accepts each field both element
 * by element and as a packed block. Every read appends to the list already held rather than
 * replacing it, so merging twice concatenates the values. parseFrom starts from a new instance
 * whose lists clear() has reset.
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

public final class UserChoiceAnswer extends MessageNano {
    private static volatile UserChoiceAnswer[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both arrays are public and mutable. Null or empty arrays write nothing, and mergeFrom treats
     * a null array as empty before appending.
     */
    public long[] realAnswers;
    public long[] userAnswers;

    public static UserChoiceAnswer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new UserChoiceAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserChoiceAnswer() {
        clear();
    }

    /**
     * Both lists start as WireFormatNano.b, and cachedSize -1 marks the size as not yet computed.
     */
    public UserChoiceAnswer clear() {
        this.realAnswers = WireFormatNano.b;
        this.userAnswers = WireFormatNano.b;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20923).isSupported) {
            return;
        }
        long[] real = this.realAnswers;
        // realAnswers is written in full before userAnswers, with each element tagged on its own.
        // A long[] has no null entries, so nothing is skipped.
        if (real != null && real.length > 0) {
            int i = 0;
            while (true) {
                long[] current = this.realAnswers;
                if (i >= current.length) {
                    break;
                }
                output.b(1, current[i]);
                i++;
            }
        }
        long[] user = this.userAnswers;
        if (user != null && user.length > 0) {
            int i = 0;
            while (true) {
                long[] current = this.userAnswers;
                if (i >= current.length) {
                    break;
                }
                output.b(2, current[i]);
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20924);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        long[] real = this.realAnswers;
        if (real != null && real.length > 0) {
            int dataSize = 0;
            int i = 0;
            long[] current;
            while (true) {
                current = this.realAnswers;
                if (i >= current.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.g(current[i]);
                i++;
            }
            // Every element adds one tag byte, since tags 8 and 16 each fit in one byte. For three
            // values for which CodedOutputByteBufferNano.g gave 1 each, this adds 3 + 3 = 6 bytes.
            computeSerializedSize = computeSerializedSize + dataSize + (current.length * 1);
        }
        long[] user = this.userAnswers;
        if (user != null && user.length > 0) {
            int dataSize = 0;
            int i = 0;
            long[] current;
            while (true) {
                current = this.userAnswers;
                if (i >= current.length) {
                    break;
                }
                dataSize += CodedOutputByteBufferNano.g(current[i]);
                i++;
            }
            // userAnswers is counted the same way. Both counts must stay in step with writeTo, or
            // the size will not match the bytes written.
            return computeSerializedSize + dataSize + (current.length * 1);
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UserChoiceAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int i;
        int i2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20927);
        if (proxy.isSupported) {
            return (UserChoiceAnswer) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // 8 and 16 are fields 1 and 2 read one element at a time (wire type 0). 10 and 18 are
            // the same fields as one length-delimited packed block (wire type 2). Both forms
            // append to the same array, so mixed input keeps the order of the stream.
            if (tag == 8) {
                int arrayLength = WireFormatNano.b(input, 8);
                long[] existing = this.realAnswers;
                if (existing == null) {
                    i = 0;
                } else {
                    i = existing.length;
                }
                // For example, with 2 values held and arrayLength 4, a 6-slot array gets slots 0
                // and 1 copied, slots 2 to 4 read in the loop and slot 5 read after it.
                int newLength = arrayLength + i;
                long[] newArray = new long[newLength];
                if (i != 0) {
                    System.arraycopy(this.realAnswers, 0, newArray, 0, i);
                }
                int length;
                while (true) {
                    length = newArray.length;
                    if (i >= length - 1) {
                        break;
                    }
                    newArray[i] = input.f();
                    input.a();
                    i++;
                }
                newArray[length - 1] = input.f();
                // The field is replaced only after all its values are read. If a read throws
                // partway, the old array stays as it was.
                this.realAnswers = newArray;
            } else if (tag != 10) {
                if (tag != 16) {
                    if (tag != 18) {
                        // Any other value goes to WireFormatNano.a, and a false result ends the
                        // merge with the lists as built so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else {
                        // Packed encoding: count the elements first, then rewind and read them.
                        int limit = input.d(input.s());
                        // startPos is kept so the block can be read a second time. Counting first
                        // sizes the array exactly, so it is allocated once.
                        int startPos = input.y();
                        int count = 0;
                        while (input.w() > 0) {
                            input.f();
                            count++;
                        }
                        input.f(startPos);
                        long[] existing = this.userAnswers;
                        if (existing == null) {
                            i2 = 0;
                        } else {
                            i2 = existing.length;
                        }
                        // For example, with 3 values held and 2 in the block, the array has 5
                        // slots: slots 0 to 2 are copied and slots 3 and 4 are filled on the
                        // second pass.
                        int newLength = count + i2;
                        long[] newArray = new long[newLength];
                        if (i2 != 0) {
                            System.arraycopy(this.userAnswers, 0, newArray, 0, i2);
                        }
                        while (i2 < newArray.length) {
                            newArray[i2] = input.f();
                            i2++;
                        }
                        this.userAnswers = newArray;
                        input.e(limit);
                    }
                } else {
                    // The same appending read as the one for tag 8, but into userAnswers.
                    int arrayLength = WireFormatNano.b(input, 16);
                    long[] existing = this.userAnswers;
                    if (existing == null) {
                        i2 = 0;
                    } else {
                        i2 = existing.length;
                    }
                    int newLength = arrayLength + i2;
                    long[] newArray = new long[newLength];
                    if (i2 != 0) {
                        System.arraycopy(this.userAnswers, 0, newArray, 0, i2);
                    }
                    int length;
                    while (true) {
                        length = newArray.length;
                        if (i2 >= length - 1) {
                            break;
                        }
                        newArray[i2] = input.f();
                        input.a();
                        i2++;
                    }
                    newArray[length - 1] = input.f();
                    this.userAnswers = newArray;
                }
            } else {
                // Packed encoding: count the elements first, then rewind and read them.
                int limit = input.d(input.s());
                // This is the packed form for realAnswers. Values found in the block go after any
                // already held from earlier tags or merges.
                int startPos = input.y();
                int count = 0;
                while (input.w() > 0) {
                    input.f();
                    count++;
                }
                input.f(startPos);
                long[] existing = this.realAnswers;
                if (existing == null) {
                    i = 0;
                } else {
                    i = existing.length;
                }
                int newLength = count + i;
                long[] newArray = new long[newLength];
                if (i != 0) {
                    System.arraycopy(this.realAnswers, 0, newArray, 0, i);
                }
                while (i < newArray.length) {
                    newArray[i] = input.f();
                    i++;
                }
                this.realAnswers = newArray;
                input.e(limit);
            }
        }
    }

    public static UserChoiceAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20926);
        if (proxy.isSupported) {
            return (UserChoiceAnswer) proxy.result;
        }
        // Merging into a new instance means both lists hold only values from this input.
        return MessageNano.mergeFrom(new UserChoiceAnswer(), data);
    }

    public static UserChoiceAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20925);
        if (proxy.isSupported) {
            return (UserChoiceAnswer) proxy.result;
        }
        return new UserChoiceAnswer().mergeFrom(input);
    }
}
