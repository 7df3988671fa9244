/*
 * Holds a protobuf nano schedule option made of title and subtitle strings, three enum-like ints,
 * an optional ImageStruct and three repeated fields: intros strings, ClassDate messages and
 * HaveClassDay messages. Scalar fields record presence in bitField0_: title 1, configType 2, grade
 * 4, subtitle 8 and scheduleTimeType 16. The public image and array fields have no bit; they count
 * as present when non-null, or for arrays when they hold non-null elements. writeTo and
 * computeSerializedSize visit the same fields in the order 1 to 9 with the same tests, so a change
 * to one must be mirrored in the other. mergeFrom appends repeated elements to the existing arrays
 * and drops int values outside each field's accepted set.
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

public final class ClassDateScheduleOption extends MessageNano {
    private static volatile ClassDateScheduleOption[] _emptyArray;
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Holds the five presence bits that the has and clear methods, writeTo and
     * computeSerializedSize test.
     */
    private int bitField0_;
    /**
     * Field 9; writeTo emits one entry per non-null element and skips null ones.
     */
    public HaveClassDay[] classDays;
    private int configType_;
    private int grade_;
    /**
     * Field 5; clear() sets it to WireFormatNano.f rather than null.
     */
    public String[] intros;
    public ClassDate[] scheduleDate;
    /**
     * Field 4; null means absent, and mergeFrom creates it on the first occurrence and merges
     * later occurrences into the same object.
     */
    public ImageStruct scheduleImage;
    private int scheduleTimeType_;
    private String subtitle_;
    private String title_;

    public static ClassDateScheduleOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new ClassDateScheduleOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * A null argument throws NullPointerException, so title_ never holds null; clearTitle resets
     * it to "" instead.
     */
    public ClassDateScheduleOption setTitle(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 17901);
        if (result.isSupported) {
            return (ClassDateScheduleOption) result.result;
        } else if (str != null) {
            this.title_ = str;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClassDateScheduleOption clearTitle() {
        this.title_ = "";
        // -2 keeps every bit except bit 1; the same pattern with -3, -5, -9 and -17 clears only
        // bits 2, 4, 8 and 16 in the other clear methods.
        this.bitField0_ = (this.bitField0_ & -2);
        return this;
    }

    public int getConfigType() {
        return this.configType_;
    }

    /**
     * No range check here, while mergeFrom keeps only 0 through 4.
     */
    public ClassDateScheduleOption setConfigType(int i) {
        this.configType_ = i;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasConfigType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ClassDateScheduleOption clearConfigType() {
        this.configType_ = 0;
        this.bitField0_ = (this.bitField0_ & -3);
        return this;
    }

    public int getGrade() {
        return this.grade_;
    }

    public ClassDateScheduleOption setGrade(int i) {
        this.grade_ = i;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasGrade() {
        return (this.bitField0_ & 4) != 0;
    }

    public ClassDateScheduleOption clearGrade() {
        this.grade_ = 0;
        this.bitField0_ = (this.bitField0_ & -5);
        return this;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    /**
     * Rejects null the same way as setTitle, and sets presence bit 8.
     */
    public ClassDateScheduleOption setSubtitle(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 17897);
        if (result.isSupported) {
            return (ClassDateScheduleOption) result.result;
        } else if (str != null) {
            this.subtitle_ = str;
            this.bitField0_ |= 8;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSubtitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public ClassDateScheduleOption clearSubtitle() {
        this.subtitle_ = "";
        this.bitField0_ = (this.bitField0_ & -9);
        return this;
    }

    public int getScheduleTimeType() {
        return this.scheduleTimeType_;
    }

    /**
     * Any int is accepted here; mergeFrom only keeps 0, 1, 2 and 1000.
     */
    public ClassDateScheduleOption setScheduleTimeType(int i) {
        this.scheduleTimeType_ = i;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasScheduleTimeType() {
        return (this.bitField0_ & 16) != 0;
    }

    public ClassDateScheduleOption clearScheduleTimeType() {
        this.scheduleTimeType_ = 0;
        this.bitField0_ = (this.bitField0_ & -17);
        return this;
    }

    public ClassDateScheduleOption() {
        clear();
    }

    /**
     * The constructor calls this, so a new instance starts with "" strings, a null image and the
     * shared empty arrays rather than null arrays.
     */
    public ClassDateScheduleOption clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17894);
        if (result.isSupported) {
            return (ClassDateScheduleOption) result.result;
        }
        this.bitField0_ = 0;

        this.title_ = "";

        this.configType_ = 0;

        this.grade_ = 0;

        this.scheduleImage = null;

        this.intros = WireFormatNano.f;

        // ClassDate.emptyArray() returns the same array on every call, so all cleared messages
        // share it until mergeFrom replaces it.
        this.scheduleDate = ClassDate.emptyArray();

        this.subtitle_ = "";

        this.scheduleTimeType_ = 0;

        this.classDays = HaveClassDay.emptyArray();

        // -1 marks the cached serialized size as unknown after a reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy.proxy reports isSupported, nothing is written by this method.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17895).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.configType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.grade_);
        }
        // Written whenever non-null; no presence bit is involved.
        if (this.scheduleImage != null) {
            output.b(4, this.scheduleImage);
        }
        // Null entries are skipped here and in computeSerializedSize, so both count the same
        // elements.
        if (this.intros != null && this.intros.length > 0) {
            for (int i = 0; i < this.intros.length; i++) {
                String element = this.intros[i];
                if (element != null) {
                    output.a(5, element);
                }
            }
        }
        if (this.scheduleDate != null && this.scheduleDate.length > 0) {
            for (int i2 = 0; i2 < this.scheduleDate.length; i2++) {
                ClassDate element2 = this.scheduleDate[i2];
                if (element2 != null) {
                    output.b(6, element2);
                }
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            output.a(7, this.subtitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.a(8, this.scheduleTimeType_);
        }
        if (this.classDays != null && this.classDays.length > 0) {
            for (int i3 = 0; i3 < this.classDays.length; i3++) {
                HaveClassDay element3 = this.classDays[i3];
                if (element3 != null) {
                    output.b(9, element3);
                }
            }
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17896);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the base class amount and adds each field under the same conditions writeTo
        // uses.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.configType_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.grade_);
        }
        if (this.scheduleImage != null) {
            size += CodedOutputByteBufferNano.d(4, this.scheduleImage);
        }
        if (this.intros != null && this.intros.length > 0) {
            // dataCount counts non-null strings, and each adds one byte for the tag, because tag
            // 42 fits in a single varint byte. For intros {"a", null, "bc"}, dataCount is 2, size2
            // sums CodedOutputByteBufferNano.b for the two strings, and 2 is added for their tags.
            int dataCount = 0;
            int size2 = 0;
            int i = 0;
            while (true) {
                if (i >= this.intros.length) {
                    break;
                }
                String element = this.intros[i];
                if (element != null) {
                    dataCount++;
                    size2 += CodedOutputByteBufferNano.b(element);
                }
                i++;
            }
            size = size + size2 + (dataCount * 1);
        }
        if (this.scheduleDate != null && this.scheduleDate.length > 0) {
            for (int i2 = 0; i2 < this.scheduleDate.length; i2++) {
                ClassDate element2 = this.scheduleDate[i2];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.d(6, element2);
                }
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.b(7, this.subtitle_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(8, this.scheduleTimeType_);
        }
        if (this.classDays != null && this.classDays.length > 0) {
            for (int i3 = 0; i3 < this.classDays.length; i3++) {
                HaveClassDay element3 = this.classDays[i3];
                if (element3 != null) {
                    size += CodedOutputByteBufferNano.d(9, element3);
                }
            }
        }
        return size;
    }

    public ClassDateScheduleOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int i;
        int i2;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17898);
        if (result.isSupported) {
            return (ClassDateScheduleOption) result.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tags are field number << 3 | wire type. So 10 is field 1 length-delimited, and 16,
            // 24 and 64 are the varint fields 2, 3 and 8. Tags 34, 42, 50, 58 and 74 are fields 4,
            // 5, 6, 7 and 9, all length-delimited.
            if (tag == 10) {
                this.title_ = input.k();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                int value = input.g();
                // Only 0 through 4 are kept; any other value is dropped, and configType_ keeps its
                // earlier value and bit.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                    this.configType_ = value;
                    this.bitField0_ |= 2;
                }
            } else if (tag == 24) {
                int value2 = input.g();
                // Grades 0 through 6 are kept; any other value leaves grade_ and bit 4 as they
                // were.
                switch (value2) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        this.grade_ = value2;
                        this.bitField0_ |= 4;
                        break;
                }
            } else if (tag == 34) {
                // Reusing an existing scheduleImage makes repeated field 4 entries merge into one
                // object instead of replacing it.
                if (this.scheduleImage == null) {
                    this.scheduleImage = new ImageStruct();
                }
                input.a(this.scheduleImage);
            } else if (tag == 42) {
                // The new array is the old length plus arrayLength, with old entries copied to the
                // front and new strings filling the rest. With 2 existing intros and arrayLength
                // 3, the array has length 5 and slots 2, 3 and 4 are read here.
                int arrayLength = WireFormatNano.b(input, 42);
                if (this.intros == null) {
                    i = 0;
                } else {
                    i = this.intros.length;
                }
                String[] newArray = new String[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(this.intros, 0, newArray, 0, i);
                }
                // Every new slot but the last is followed by input.a(), the same call that yields
                // tag at the loop head; the last slot skips it so that the outer loop makes that
                // call.
                while (i < newArray.length - 1) {
                    newArray[i] = input.k();
                    input.a();
                    i++;
                }
                newArray[i] = input.k();
                this.intros = newArray;
            } else if (tag == 50) {
                int arrayLength2 = WireFormatNano.b(input, 50);
                if (this.scheduleDate == null) {
                    i2 = 0;
                } else {
                    i2 = this.scheduleDate.length;
                }
                // Same append pattern as intros, except each new slot gets a fresh ClassDate that
                // input.a fills.
                ClassDate[] newArray2 = new ClassDate[(arrayLength2 + i2)];
                if (i2 != 0) {
                    System.arraycopy(this.scheduleDate, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = new ClassDate();
                    input.a(newArray2[i2]);
                    input.a();
                    i2++;
                }
                newArray2[i2] = new ClassDate();
                input.a(newArray2[i2]);
                this.scheduleDate = newArray2;
            } else if (tag != 58) {
                if (tag != 64) {
                    if (tag != 74) {
                        // Any unmatched tag is handed to WireFormatNano.a; a false result ends the merge and
                        // keeps what was read so far.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                    } else {
                        // Same append pattern for HaveClassDay at field 9; i is the local that the
                        // intros branch also uses, set afresh here.
                        int arrayLength3 = WireFormatNano.b(input, 74);
                        if (this.classDays == null) {
                            i = 0;
                        } else {
                            i = this.classDays.length;
                        }
                        HaveClassDay[] newArray3 = new HaveClassDay[(arrayLength3 + i)];
                        if (i != 0) {
                            System.arraycopy(this.classDays, 0, newArray3, 0, i);
                        }
                        while (i < newArray3.length - 1) {
                            newArray3[i] = new HaveClassDay();
                            input.a(newArray3[i]);
                            input.a();
                            i++;
                        }
                        newArray3[i] = new HaveClassDay();
                        input.a(newArray3[i]);
                        this.classDays = newArray3;
                    }
                } else {
                    int value3 = input.g();
                    // 1000 is accepted along with 0, 1 and 2; any other value is dropped and
                    // scheduleTimeType_ keeps its earlier state.
                    if (value3 == 0 || value3 == 1 || value3 == 2 || value3 == 1000) {
                        this.scheduleTimeType_ = value3;
                        this.bitField0_ |= 16;
                    }
                }
            } else {
                // Reached only for tag 58, field 7, because this else belongs to the tag != 58
                // test.
                this.subtitle_ = input.k();
                this.bitField0_ |= 8;
            }
        }
    }

    public static ClassDateScheduleOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17899);
        if (result.isSupported) {
            return (ClassDateScheduleOption) result.result;
        }
        // Parsing into a new instance means any field absent from data keeps its clear() default.
        return (ClassDateScheduleOption) MessageNano.mergeFrom(new ClassDateScheduleOption(), data);
    }

    public static ClassDateScheduleOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17900);
        if (result.isSupported) {
            return (ClassDateScheduleOption) result.result;
        }
        // Reads from an existing stream and stops at a zero tag or when WireFormatNano.a returns
        // false.
        return new ClassDateScheduleOption().mergeFrom(input);
    }
}
