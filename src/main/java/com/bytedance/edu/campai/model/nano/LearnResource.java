/*
 * Holds a protobuf nano message with a string title (field 1), a repeated ImageStruct list
 * kpSummary (field 2) and a string content (field 3), and serializes and parses it. Title and
 * content track presence in bitField0_, bit 1 and bit 2. kpSummary is a public array with no
 * presence bit and is emitted whenever it holds non-null items. writeTo and computeSerializedSize
 * walk the fields in number order under matching conditions. mergeFrom appends parsed ImageStruct
 * entries to any existing array instead of replacing it. Most methods, clear included, first defer
 * to PatchProxy when it reports support.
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

public final class LearnResource extends MessageNano {
    /**
     * Shared zero-length array, built once under the lock and published through the volatile
     * field.
     */
    private static volatile LearnResource[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private String content_;
    /**
     * Public and unguarded: callers may assign null or arrays with null slots, and writeTo and
     * computeSerializedSize skip both.
     */
    public ImageStruct[] kpSummary;
    private String title_;

    public static LearnResource[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new LearnResource[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public LearnResource setTitle(String title) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18776);
        if (proxy.isSupported) {
            return (LearnResource) proxy.result;
        } else if (title == null) {
            throw new NullPointerException();
        } else {
            this.title_ = title;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public LearnResource clearTitle() {
        this.title_ = "";
        // -2 is ~1, so only the title bit is cleared and content's bit 2 is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public LearnResource setContent(String content) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 18774);
        if (proxy.isSupported) {
            return (LearnResource) proxy.result;
        } else if (content == null) {
            throw new NullPointerException();
        } else {
            this.content_ = content;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public LearnResource clearContent() {
        this.content_ = "";
        // -3 is ~2, so only the content bit is cleared and title's bit 1 is kept.
        this.bitField0_ &= -3;
        return this;
    }

    public LearnResource() {
        this.clear();
    }

    public LearnResource clear() {
        // The constructor relies on clear, so when the patch proxy reports support here, its
        // result replaces the reset the constructor would otherwise get.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18778);
        if (proxy.isSupported) return (LearnResource) proxy.result;
        this.bitField0_ = 0;
        this.title_ = "";
        // Starts from the shared empty array rather than null, so a new object reads as an empty
        // list.
        this.kpSummary = ImageStruct.emptyArray();
        this.content_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18772).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.title_);
        }

        int index;
        // Each non-null item is written as its own field-2 entry. A null array, an empty array or
        // null slots produce nothing, and this field has no presence bit.
        if (this.kpSummary != null && this.kpSummary.length > 0) {
            for (index = 0; index < this.kpSummary.length; ++index) {
                ImageStruct item = this.kpSummary[index];
                if (item != null) {
                    output.b(2, item);
                }
            }
        }

        // Content is field 3 and is written after the list, so the output stays in field-number
        // order.
        if ((this.bitField0_ & 2) != 0) {
            output.a(3, this.content_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18773);
        if (proxy.isSupported) return ((Integer) proxy.result).intValue();
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.title_);
        }

        // Skips null items exactly as writeTo does, so the counted size matches the written bytes.
        if (this.kpSummary != null && this.kpSummary.length > 0) {
            for (int index = 0; index < this.kpSummary.length; ++index) {
                ImageStruct item = this.kpSummary[index];
                if (item != null) {
                    size += CodedOutputByteBufferNano.d(2, item);
                }
            }
        }

        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(3, this.content_);
        }

        return size;
    }

    @Override
    public LearnResource mergeFrom(CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18775);
        if (proxy.isSupported) {
            return (LearnResource) proxy.result;
        } else {
            while (true) {
                int index;
                readLoop:
                while (true) {
                    // Per the protobuf wire format, keys 10, 18 and 26 are fields 1, 2 and 3, each
                    // with wire type 2 (length-delimited).
                    int tag = input.a();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            this.title_ = input.k();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            // repeated field: grow the array by the number of consecutive entries
                            tag = WireFormatNano.b(input, 18);
                            // index starts at the current array length, so parsed entries are
                            // appended after any existing ones rather than replacing them.
                            if (this.kpSummary == null) {
                                index = 0;
                            } else {
                                index = this.kpSummary.length;
                            }

                            // tag now holds the value from WireFormatNano.b, which sets how many
                            // new slots there are. For example, 2 existing items and a value of 3
                            // give a 5-slot array: the old items go to slots 0 and 1 and new ones
                            // fill slots 2 to 4.
                            ImageStruct[] merged = new ImageStruct[tag + index];
                            if (index != 0) {
                                System.arraycopy(this.kpSummary, 0, merged, 0, index);
                            }

                            // Every slot but the last gets a new ImageStruct, followed by an
                            // input.a() call. The last slot is filled without that call, and the
                            // merged array is then stored. break readLoop leaves to the outer
                            // loop, which re-enters readLoop for the next key.
                            while (true) {
                                if (index >= merged.length - 1) {
                                    merged[index] = new ImageStruct();
                                    input.a(merged[index]);
                                    this.kpSummary = merged;
                                    break readLoop;
                                }

                                merged[index] = new ImageStruct();
                                input.a(merged[index]);
                                input.a();
                                ++index;
                            }
                        case 26:
                            this.content_ = input.k();
                            this.bitField0_ |= 2;
                            break;
                        // Other keys go to WireFormatNano.a, and a false result returns with what
                        // has been parsed so far.
                        default:
                            if (!WireFormatNano.a(input, tag)) {
                                return this;
                            }
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh instance, so kpSummary starts empty and ends holding only the entries found
     * in data.
     */
    public static LearnResource parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18779);
        if (proxy.isSupported) return (LearnResource) proxy.result;
        return (LearnResource) MessageNano.mergeFrom(new LearnResource(), data);
    }

    public static LearnResource parseFrom(CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18777);
        if (proxy.isSupported) return (LearnResource) proxy.result;
        return new LearnResource().mergeFrom(input);
    }
}
