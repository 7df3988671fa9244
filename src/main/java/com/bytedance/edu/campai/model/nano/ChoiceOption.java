/*
 * Holds a protobuf nano message with a repeated Option field (field 1) and a repeated 64-bit
 * answer field (field 2), and converts it to and from the wire format. The constructor runs
 * clear(), so a new instance starts with both arrays reset and no cached size.
 * computeSerializedSize and writeTo walk the fields in the same order and skip the same null
 * entries, so the reported size matches the bytes written. mergeFrom appends to the arrays already
 * held rather than replacing them, and accepts field 2 both as one value per tag and in packed
 * form. Each public method first calls PatchProxy; when it reports the call as supported, the body
 * is skipped and PatchProxy's result is used instead.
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

public final class ChoiceOption extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile ChoiceOption[] _emptyArray;
    public Option[] options;
    public long[] optionAnswers;
    /**
     * Handed to every PatchProxy.proxy call below together with a per-method number; whether the
     * call is taken over comes back in isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking: the outer check avoids the lock once the array exists, and the inner
     * check stops two racing threads from each creating one.
     */
    public static ChoiceOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ChoiceOption[0];
                }
            }
        }

        return _emptyArray;
    }

    public ChoiceOption() {
        this.clear();
    }

    public ChoiceOption clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18299);
        if (result.isSupported) {
            return (ChoiceOption)result.result;
        } else {
            // Resets both repeated fields; writeTo and computeSerializedSize still check for null
            // because these public fields can be assigned null from outside.
            this.options = Option.emptyArray();
            this.optionAnswers = WireFormatNano.b;
            // -1 marks the cached serialized size as not yet computed, so it is worked out again
            // after the reset.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 18295);
        if (!result.isSupported) {
            int index;
            Option option;
            // Null entries are skipped here and in computeSerializedSize alike, so both count the
            // same elements; an array [a, null, b] writes two field-1 entries.
            if (this.options != null && this.options.length > 0) {
                for(index = 0; index < this.options.length; ++index) {
                    option = this.options[index];
                    if (option != null) {
                        output.b(1, option);
                    }
                }
            }

            // Answers are written one per field-2 tag, not packed, which is why
            // computeSerializedSize adds a tag byte for each value.
            if (this.optionAnswers != null && this.optionAnswers.length > 0) {
                for(index = 0; index < this.optionAnswers.length; ++index) {
                    output.b(2, this.optionAnswers[index]);
                }
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18296);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            // Starts from the base class size so it is part of the total.
            int size = super.computeSerializedSize();
            int count;
            Option option;
            if (this.options != null && this.options.length > 0) {
                for(count = 0; count < this.options.length; ++count) {
                    option = this.options[count];
                    if (option != null) {
                        size += CodedOutputByteBufferNano.d(1, option);
                    }
                }
            }

            if (this.optionAnswers != null && this.optionAnswers.length > 0) {
                count = 0;

                for(int index = 0; index < this.optionAnswers.length; ++index) {
                    count += CodedOutputByteBufferNano.g(this.optionAnswers[index]);
                }

                // count holds only the summed sizes of the values; each value also carries its own
                // field-2 tag, and tag 16 fits in one byte, so three answers add three bytes on
                // top of count.
                size += count;
                size += 1 * this.optionAnswers.length;
            }

            return size;
        }
    }

    @Override
    public ChoiceOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18297);
        if (result.isSupported) {
            return (ChoiceOption)result.result;
        } else {
            while(true) {
                while(true) {
                    // A zero tag ends the loop and returns this message; protobuf has no field
                    // number 0, so zero marks the end of the input.
                    int tag = input.a();
                    if (tag == 0) {
                        return this;
                    }

                    int arrayLength;
                    int index;
                    switch(tag) {
                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), one embedded Option per
                        // occurrence.
                        case 10:
                            arrayLength = WireFormatNano.b(input, 10);
                            // Existing options are copied to the front of the larger array, so
                            // repeated runs of field 1 append rather than overwrite; with 2
                            // options held and a run of 3, the new array holds 5 and reading
                            // starts at index 2.
                            index = this.options == null ? 0 : this.options.length;
                            Option[] newOptions = new Option[index + arrayLength];
                            if (index != 0) {
                                System.arraycopy(this.options, 0, newOptions, 0, index);
                            }

                            // Every element but the last is followed by input.a(), the same call
                            // that supplies tags to the outer loop, to step past the next tag of
                            // the run; the last is not, so the outer loop reads the tag after the
                            // run itself.
                            while(index < newOptions.length - 1) {
                                newOptions[index] = new Option();
                                input.a(newOptions[index]);
                                input.a();
                                ++index;
                            }

                            newOptions[index] = new Option();
                            input.a(newOptions[index]);
                            this.options = newOptions;
                            break;
                        // Tag 16 is field 2 as a plain varint (2 << 3 | 0), handled with the same
                        // copy-and-append pattern as field 1.
                        case 16:
                            arrayLength = WireFormatNano.b(input, 16);
                            index = this.optionAnswers == null ? 0 : this.optionAnswers.length;
                            long[] newAnswers = new long[index + arrayLength];
                            if (index != 0) {
                                System.arraycopy(this.optionAnswers, 0, newAnswers, 0, index);
                            }

                            while(index < newAnswers.length - 1) {
                                newAnswers[index] = input.f();
                                input.a();
                                ++index;
                            }

                            newAnswers[index] = input.f();
                            this.optionAnswers = newAnswers;
                            break;
                        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), the packed form; its
                        // values are placed after any answers already held.
                        case 18:
                            // packed optionAnswers: count the values first, then rewind and read them
                            int limit = input.d(input.s());
                            int startPosition = input.y();

                            for(index = 0; input.w() > 0; ++index) {
                                input.f();
                            }

                            input.f(startPosition);
                            int answerIndex = this.optionAnswers == null ? 0 : this.optionAnswers.length;
                            long[] packedAnswers = new long[index + answerIndex];
                            if (answerIndex != 0) {
                                System.arraycopy(this.optionAnswers, 0, packedAnswers, 0, answerIndex);
                            }

                            for(; answerIndex < packedAnswers.length; ++answerIndex) {
                                packedAnswers[answerIndex] = input.f();
                            }

                            this.optionAnswers = packedAnswers;
                            // Restores the limit saved before the packed block so parsing of the
                            // enclosing message continues past it.
                            input.e(limit);
                            break;
                        default:
                            // Unrecognized tags are handed to WireFormatNano.a; when it returns
                            // false, parsing stops and the fields read so far are kept.
                            if (WireFormatNano.a(input, tag)) {
                                break;
                            }

                            return this;
                    }
                }
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance through MessageNano.mergeFrom; being static,
     * it passes null as the target and true to PatchProxy.
     */
    public static ChoiceOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18300);
        return result.isSupported ? (ChoiceOption)result.result : MessageNano.mergeFrom(new ChoiceOption(), data);
    }

    /**
     * Reads from an existing stream into a fresh instance, so nothing is merged into an earlier
     * message.
     */
    public static ChoiceOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18298);
        return result.isSupported ? (ChoiceOption)result.result : (new ChoiceOption()).mergeFrom(input);
    }
}
