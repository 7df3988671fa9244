/*
 * A protocol-buffer-nano message pairing two optional strings, intro (field 1) and title (field
 * 4), with a repeated list of nested TimeSection messages (field 2) and a repeated int list,
 * recSection (field 3). The strings carry presence bits in bitField0_, while each array counts as
 * present when it is non-null and non-empty. writeTo and computeSerializedSize must visit the same
 * fields under the same conditions, and mergeFrom decodes the matching tags, appending to the
 * arrays rather than replacing them. The two setters, clear, writeTo, computeSerializedSize,
 * mergeFrom and both parseFrom overloads first ask the hot-patch proxy, and they return the
 * patched result when it reports support.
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

public final class ClassTimeOption extends MessageNano {
    /**
     * A shared zero-length array that emptyArray builds on first use; volatile makes sure that a
     * thread seeing it non-null outside the lock also sees the finished array.
     */
    private static volatile ClassTimeOption[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 marks intro as set and 2 marks title as set, and only a set bit makes
     * writeTo and computeSerializedSize emit that field.
     */
    private int bitField0_;
    private String intro_;
    private String title_;
    /**
     * Null elements are allowed, because writeTo and computeSerializedSize skip them.
     */
    public TimeSection[] classSection;
    /**
     * Each element is written as its own unpacked field-3 entry, while mergeFrom accepts both
     * unpacked (tag 24) and packed (tag 26) input.
     */
    public int[] recSection;

    /**
     * Double-checked locking: the outer check skips the lock once the array exists, and the inner
     * check stops two racing threads from each creating one.
     */
    public static ClassTimeOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ClassTimeOption[0];
                }
            }
        }

        return _emptyArray;
    }

    public ClassTimeOption() {
        this.clear();
    }

    public String getIntro() {
        return this.intro_;
    }

    public ClassTimeOption setIntro(String value) {
        // Robust hot-patch hook: a patch may replace this method's result
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17902);
        if (result.isSupported) {
            return (ClassTimeOption) result.result;
        } else {
            // A null is rejected here instead of stored, so this setter cannot leave intro_ null
            // for writeTo to encode.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.intro_ = value;
                // The bit is set even for an empty string, so setIntro("") still puts field 1 in
                // the output, which a fresh instance does not.
                this.bitField0_ |= 1;
                return this;
            }
        }
    }

    public boolean hasIntro() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClassTimeOption clearIntro() {
        this.intro_ = "";
        // -2 is every bit except bit 1, so only the intro flag is dropped and title's bit 2 is
        // kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public ClassTimeOption setTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17907);
        if (result.isSupported) {
            return (ClassTimeOption) result.result;
        } else {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.title_ = value;
                this.bitField0_ |= 2;
                return this;
            }
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public ClassTimeOption clearTitle() {
        this.title_ = "";
        // -3 is every bit except bit 2, so only the title flag is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public ClassTimeOption clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17905);
        if (result.isSupported) {
            return (ClassTimeOption) result.result;
        } else {
            // Resetting bitField0_ to 0 drops both presence bits at once; a cachedSize of -1 marks
            // the size as not yet computed.
            this.bitField0_ = 0;
            this.intro_ = "";
            this.classSection = TimeSection.emptyArray();
            this.recSection = WireFormatNano.a;
            this.title_ = "";
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 17903).isSupported) {
            return;
        }
        // Fields go out in number order 1, 2, 3, 4. Any new field must be added here and in
        // computeSerializedSize under the same condition.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.intro_);
        }

        int i;
        if (this.classSection != null && this.classSection.length > 0) {
            for(i = 0; i < this.classSection.length; ++i) {
                TimeSection section = this.classSection[i];
                if (section != null) {
                    output.b(2, section);
                }
            }
        }

        if (this.recSection != null && this.recSection.length > 0) {
            for(i = 0; i < this.recSection.length; ++i) {
                output.a(3, this.recSection[i]);
            }
        }

        if ((this.bitField0_ & 2) != 0) {
            output.a(4, this.title_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17904);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.b(1, this.intro_);
            }

            int dataSize;
            if (this.classSection != null && this.classSection.length > 0) {
                for(dataSize = 0; dataSize < this.classSection.length; ++dataSize) {
                    TimeSection section = this.classSection[dataSize];
                    if (section != null) {
                        size += CodedOutputByteBufferNano.d(2, section);
                    }
                }
            }

            // Every element carries its own tag. Tag 24 (field 3, varint wire type) is below 128,
            // so it fits in one byte, which is why the multiplier is 1. A field number of 16 or
            // more would need a two-byte tag here.
            if (this.recSection != null && this.recSection.length > 0) {
                dataSize = 0;

                for(int i = 0; i < this.recSection.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.g(this.recSection[i]);
                }

                size += dataSize;
                // one tag byte per unpacked element
                size += 1 * this.recSection.length;
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.b(4, this.title_);
            }

            return size;
        }
    }

    @Override
    public ClassTimeOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17909);
        if (result.isSupported) {
            return (ClassTimeOption) result.result;
        } else {
            // Tags follow the protocol buffers rule of field number times 8 plus wire type. Tags
            // 10, 18 and 34 are fields 1, 2 and 4 as length-delimited, 24 is field 3 as a varint,
            // and 26 is field 3 packed. Tag 0 returns this, and any other tag goes to the default
            // branch, which returns when its check fails and otherwise keeps looping.
            while(true) {
                int tag = input.a();
                int count;
                int index;
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        // Setting bit 1 after the read makes writeTo write a decoded intro back
                        // out, even an empty one.
                        this.intro_ = input.k();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        // The new array holds the existing sections plus count new slots, with the
                        // old ones copied to the front, so a second occurrence of field 2 appends
                        // rather than replaces.
                        count = WireFormatNano.b(input, 18);
                        TimeSection[] oldSections = this.classSection;
                        index = oldSections == null ? 0 : oldSections.length;
                        TimeSection[] sections = new TimeSection[index + count];
                        if (index != 0) {
                            System.arraycopy(this.classSection, 0, sections, 0, index);
                        }

                        // Each slot from index up to the next-to-last is filled and followed by an
                        // extra input.a() call, and the last slot is filled in the exit branch
                        // without that call. With 2 existing sections and a count of 3, slots 2
                        // and 3 take the inner path and slot 4 takes the exit path, after which
                        // the 5-slot array becomes classSection.
                        while(true) {
                            if (index >= sections.length - 1) {
                                sections[index] = new TimeSection();
                                input.a(sections[index]);
                                this.classSection = sections;
                                break;
                            }

                            sections[index] = new TimeSection();
                            input.a(sections[index]);
                            input.a();
                            ++index;
                        }
                        break;
                    case 24:
                        // This follows the same append pattern as tag 18, for unpacked ints, and
                        // recSection is replaced only once the last value is stored.
                        count = WireFormatNano.b(input, 24);
                        int[] oldValues = this.recSection;
                        index = oldValues == null ? 0 : oldValues.length;
                        int[] values = new int[index + count];
                        if (index != 0) {
                            System.arraycopy(this.recSection, 0, values, 0, index);
                        }

                        while(true) {
                            if (index >= values.length - 1) {
                                values[index] = input.g();
                                this.recSection = values;
                                break;
                            }

                            values[index] = input.g();
                            input.a();
                            ++index;
                        }
                        break;
                    case 26:
                        // packed form: count the elements first, then rewind and read them
                        int limit = input.d(input.s());
                        int startPos = input.y();

                        for(count = 0; input.w() > 0; ++count) {
                            input.g();
                        }

                        input.f(startPos);
                        // The new values land after any already decoded from tag 24 or from an
                        // earlier tag 26, so mixed packed and unpacked input keeps every value in
                        // arrival order.
                        int[] oldPacked = this.recSection;
                        index = oldPacked == null ? 0 : oldPacked.length;
                        int[] packed = new int[index + count];
                        if (index != 0) {
                            System.arraycopy(this.recSection, 0, packed, 0, index);
                        }

                        for(int i = index; i < packed.length; ++i) {
                            packed[i] = input.g();
                        }

                        this.recSection = packed;
                        // This runs only after every counted value has been read, and it hands
                        // back the value saved in limit before the packed run began.
                        input.e(limit);
                        break;
                    case 34:
                        // Bit 2 marks title as present, so writeTo emits field 4 again.
                        this.title_ = input.k();
                        this.bitField0_ |= 2;
                        break;
                    default:
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Builds a fresh instance and merges data into it; null stands in for the instance in the
     * proxy call because the method is static.
     */
    public static ClassTimeOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17908);
        if (result.isSupported) {
            return (ClassTimeOption) result.result;
        }
        return MessageNano.mergeFrom(new ClassTimeOption(), data);
    }

    public static ClassTimeOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17906);
        if (result.isSupported) {
            return (ClassTimeOption) result.result;
        }
        // Starting from a new instance keeps arrays from an earlier parse out of the result, since
        // mergeFrom on an existing object appends to classSection and recSection.
        return new ClassTimeOption().mergeFrom(input);
    }
}
