/*
 * Holds one protobuf-nano message and converts it to and from the wire format. The message has an
 * image sub-message, an int status and three optional strings. Each scalar field's presence is one
 * bit of bitField0_. The set, clear and mergeFrom methods maintain those bits, and writeTo and
 * computeSerializedSize read them to decide what to emit. The image counts as present whenever it
 * is non-null. The string setters and the serialization and parse methods first pass their
 * arguments to PatchProxy.proxy, and when the result reports isSupported they return its result
 * instead of running their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MyWxTeacher extends com.google.protobuf.nano.MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked creation
     * below publishes it to other threads.
     */
    private static volatile MyWxTeacher[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int addedStatus_;
    /**
     * Presence bits: 1 addedStatus, 2 title, 4 introduction, 8 schema.
     */
    private int bitField0_;
    private String introduction_;
    /**
     * No presence bit: a non-null image is written as field 1, a null one is left out.
     */
    public ImageStruct image;
    private String schema_;
    private String title_;

    /**
     * Creates the array once while holding a lock on InternalNano.c; the inner null check stops a
     * thread that passed the outer check at the same time from creating a second array.
     */
    public static MyWxTeacher[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new MyWxTeacher[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getAddedStatus() {
        return this.addedStatus_;
    }

    /**
     * Stores any int without the 0..2 check that mergeFrom applies, and sets bit 1 so the value is
     * written even when it is 0.
     */
    public MyWxTeacher setAddedStatus(int addedStatus) {
        this.addedStatus_ = addedStatus;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAddedStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public MyWxTeacher clearAddedStatus() {
        this.addedStatus_ = 0;
        // -2 is ~1 in two's complement, so only the addedStatus bit is cleared and the other
        // presence bits stay.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public MyWxTeacher setTitle(String title) {
        // When PatchProxy reports the call as supported, its result is returned and neither title_
        // nor the bit is touched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 18272);
        if (proxy.isSupported) {
            return (MyWxTeacher) proxy.result;
        }
        // A null title throws NullPointerException and leaves title_ and bitField0_ as they were;
        // "" is accepted and marks the field present.
        if (title != null) {
            this.title_ = title;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public MyWxTeacher clearTitle() {
        // Reset to "" rather than null, so getTitle returns "" after a clear; -3 below is ~2 and
        // clears only the title bit.
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getIntroduction() {
        return this.introduction_;
    }

    public MyWxTeacher setIntroduction(String introduction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{introduction}, this, changeQuickRedirect, false, 18270);
        if (proxy.isSupported) {
            return (MyWxTeacher) proxy.result;
        }
        if (introduction != null) {
            this.introduction_ = introduction;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIntroduction() {
        return (this.bitField0_ & 4) != 0;
    }

    public MyWxTeacher clearIntroduction() {
        this.introduction_ = "";
        // -5 is ~4, clearing only the introduction bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MyWxTeacher setSchema(String schema) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 18267);
        if (proxy.isSupported) {
            return (MyWxTeacher) proxy.result;
        }
        if (schema != null) {
            this.schema_ = schema;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public MyWxTeacher clearSchema() {
        this.schema_ = "";
        // -9 is ~8, clearing only the schema bit.
        this.bitField0_ &= -9;
        return this;
    }

    public MyWxTeacher() {
        // Runs clear so all strings start as "" and no field is marked present.
        clear();
    }

    /**
     * Resets every field and presence bit without consulting PatchProxy; cachedSize -1 keeps a
     * size cached before the reset from being reused.
     */
    public MyWxTeacher clear() {
        this.bitField0_ = 0;
        this.image = null;
        this.addedStatus_ = 0;
        this.title_ = "";
        this.introduction_ = "";
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When proxy reports supported, this method writes nothing, not even the base-class part.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18268);
        if (!proxy.isSupported) {
            // Fields go out in field-number order 1 to 5; a scalar is emitted only when its bit is
            // set, so a cleared field is omitted rather than written as a default.
            ImageStruct imageStruct = this.image;
            if (imageStruct != null) {
                output.b(1, imageStruct);
            }
            if ((this.bitField0_ & 1) != 0) {
                output.a(2, this.addedStatus_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.a(3, this.title_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.a(4, this.introduction_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.a(5, this.schema_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18269);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must count exactly the fields writeTo emits, under the same conditions; changing one
        // without the other makes the computed size and the written bytes disagree.
        int computeSerializedSize = super.computeSerializedSize();
        ImageStruct imageStruct = this.image;
        if (imageStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, imageStruct);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(2, this.addedStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(3, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(4, this.introduction_);
        }
        // The last field is folded into the return: with bit 8 set the schema size is added,
        // otherwise the running total is returned as is.
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.b(5, this.schema_) : computeSerializedSize;
    }

    @Override
    public MyWxTeacher mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18273);
        if (proxy.isSupported) {
            return (MyWxTeacher) proxy.result;
        }
        // Tag is field<<3 | wire type: 10 is field 1 length-delimited (image), 16 is field 2
        // varint (addedStatus), and 26, 34 and 42 are the string fields 3, 4 and 5; tag 0 returns,
        // and other tags go to WireFormatNano.a, whose false result returns what was read.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (!WireFormatNano.a(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.schema_ = input.k();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.introduction_ = input.k();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.title_ = input.k();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // The value is read even when it is rejected below, and a rejected value
                    // leaves any earlier addedStatus_ and its bit unchanged.
                    int addedStatus = input.g();
                    // only the known enum values 0..2 are accepted
                    if (addedStatus == 0 || addedStatus == 1 || addedStatus == 2) {
                        this.addedStatus_ = addedStatus;
                        this.bitField0_ |= 1;
                    }
                }
            } else {
                // An existing image is kept and passed to input.a again; a new ImageStruct is
                // created only when none exists yet.
                if (this.image == null) {
                    this.image = new ImageStruct();
                }
                input.a(this.image);
            }
        }
    }

    public static MyWxTeacher parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18271);
        if (proxy.isSupported) {
            return (MyWxTeacher) proxy.result;
        }
        // Fills a fresh instance from the whole array through the static MessageNano.mergeFrom.
        return (MyWxTeacher) com.google.protobuf.nano.MessageNano.mergeFrom(new MyWxTeacher(), data);
    }

    public static MyWxTeacher parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18274);
        if (proxy.isSupported) {
            return (MyWxTeacher) proxy.result;
        }
        // Starts from a new instance, so no field values carry over from another message.
        return new MyWxTeacher().mergeFrom(input);
    }
}
