/*
 * Holds one study tab as a protobuf-nano message: a table name, a subject type and a cell type,
 * each with a presence bit in bitField0_, plus three optional nested cell messages that are
 * present when non-null. writeTo and computeSerializedSize test the same fields in the same
 * field-number order, so the computed size matches the bytes written. mergeFrom reads tags back
 * into the same fields and bits. Each proxied method first asks PatchProxy, and a supported result
 * is returned in place of the body. clear(), run by the constructor, resets every field, bit and
 * the cached size.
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

public final class StudyTab extends MessageNano {
    /**
     * Zero-length array shared through emptyArray(); it is volatile so a thread that sees it
     * non-null sees it fully built.
     */
    private static volatile StudyTab[] _emptyArray;
    // Hot-patch redirect consulted by PatchProxy at the start of patchable methods.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The nested cells are optional: null means absent, and writeTo, computeSerializedSize and
     * mergeFrom test for null here instead of using bitField0_.
     */
    public com.bytedance.edu.campai.model.nano.AppointmentCell appointmentCell;
    public NoLessonCell noLesson;
    public LevelTestCell levelTestCell;
    /**
     * Backing values for fields 1, 2 and 5. The getters return them whether or not the matching
     * bit is set.
     */
    private String tableName_;
    private int subjectType_;
    private int cellType_;
    /**
     * Presence bits are 1 for tableName_, 2 for subjectType_ and 4 for cellType_. Only fields
     * whose bit is set are written or counted in the size.
     */
    private int bitField0_;

    public static StudyTab[] emptyArray() {
        // Double-checked creation: the outer check skips the lock once the array exists, and the
        // inner check stops two threads that both saw null from each assigning an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyTab[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTableName() {
        return tableName_;
    }

    public StudyTab setTableName(String value) {
        // If the hot patch handles this call, its result is returned and the null check and
        // assignment below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20817);
        if (result.isSupported) {
            return (StudyTab) result.result;
        }
        // A null name is rejected with NullPointerException instead of being stored.
        if (value == null) {
            throw new NullPointerException();
        } else {
            tableName_ = value;
            // Setting bit 1 is what makes writeTo and computeSerializedSize include the name;
            // assigning tableName_ alone would not.
            bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTableName() {
        return (bitField0_ & 1) != 0;
    }

    public StudyTab clearTableName() {
        tableName_ = "";
        // ~1 clears only bit 1, so the name drops out of serialization while the subject and cell
        // types keep their bits.
        bitField0_ &= ~1;
        return this;
    }

    public int getSubjectType() {
        return subjectType_;
    }

    public StudyTab setSubjectType(int value) {
        // No range check here. mergeFrom keeps only subject types 0 to 3, so a value such as 7 set
        // here is still written but is dropped when those bytes are parsed back.
        subjectType_ = value;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasSubjectType() {
        return (bitField0_ & 2) != 0;
    }

    public StudyTab clearSubjectType() {
        subjectType_ = 0;
        bitField0_ &= ~2;
        return this;
    }

    public int getCellType() {
        return cellType_;
    }

    public StudyTab setCellType(int value) {
        // Like setSubjectType, this accepts any int, while mergeFrom keeps only 0, 1, 2, 10, 11
        // and 12 for field 5.
        cellType_ = value;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasCellType() {
        return (bitField0_ & 4) != 0;
    }

    public StudyTab clearCellType() {
        cellType_ = 0;
        bitField0_ &= ~4;
        return this;
    }

    public StudyTab() {
        clear();
    }

    /**
     * clear() resets the presence bits together with the values. It drops the nested cells instead
     * of clearing them in place, so cell objects a caller already holds are left as they were.
     */
    public StudyTab clear() {
        bitField0_ = 0;
        tableName_ = "";
        subjectType_ = 0;
        cellType_ = 0;
        appointmentCell = null;
        levelTestCell = null;
        noLesson = null;
        // -1 marks the serialized size as not computed, so a size cached before the reset is not
        // reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20815).isSupported) {
            return;
        }
        // Fields are written in field-number order 1, 2, 5, 11, 12, 13. computeSerializedSize must
        // count exactly this set for the two to agree.
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, tableName_);
        }
        if ((bitField0_ & 2) != 0) {
            output.a(2, subjectType_);
        }
        if ((bitField0_ & 4) != 0) {
            output.a(5, cellType_);
        }
        if (appointmentCell != null) {
            output.b(11, appointmentCell);
        }
        if (levelTestCell != null) {
            output.b(12, levelTestCell);
        }
        if (noLesson != null) {
            output.b(13, noLesson);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20816);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the base class size and adds one term for each field that writeTo would
            // emit, under the same presence tests.
            int size = super.computeSerializedSize();

            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, tableName_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.g(2, subjectType_);
            }

            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.g(5, cellType_);
            }

            if (appointmentCell != null) {
                size += CodedOutputByteBufferNano.d(11, appointmentCell);
            }

            if (levelTestCell != null) {
                size += CodedOutputByteBufferNano.d(12, levelTestCell);
            }

            if (noLesson != null) {
                size += CodedOutputByteBufferNano.d(13, noLesson);
            }

            return size;
        }
    }

    @Override
    public StudyTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20818);
        if (result.isSupported) {
            return (StudyTab) result.result;
        } else {
            while(true) {
                // A tag packs field number * 8 + wire type. So 10 is field 1 length-delimited, 16
                // and 40 are fields 2 and 5 as varints, and 90, 98 and 106 are fields 11, 12 and
                // 13 length-delimited (for example 11 * 8 + 2 = 90).
                int tag = input.a();
                switch(tag) {
                    // A tag of 0 ends parsing and returns this message with whatever has been
                    // read.
                    case 0:
                        return this;
                    case 10:
                        tableName_ = input.k();
                        bitField0_ |= 1;
                        break;
                    case 16:
                        int value = input.g();
                        // Only subject types 0 to 3 are stored. Any other value, say 5, is read
                        // and discarded, leaving subjectType_ and bit 2 as they were.
                        switch(value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                subjectType_ = value;
                                bitField0_ |= 2;
                                break;
                            default:
                        }
                        break;
                    case 40:
                        value = input.g();
                        switch(value) {
                            case 0:
                            case 1:
                            case 2:
                            case 10:
                            case 11:
                            case 12:
                                // Accepted cell types fall through to the default break, which
                                // only ends the switch. An unlisted value like 3 leaves cellType_
                                // and bit 4 unchanged.
                                cellType_ = value;
                                bitField0_ |= 4;
                            default:
                                break;
                        }
                        break;
                    case 90:
                        // An existing cell is reused rather than replaced, so if tag 90 appears
                        // twice the second payload is read into the object built from the first.
                        if (appointmentCell == null) {
                            appointmentCell = new AppointmentCell();
                        }

                        input.readMessage(appointmentCell);
                        break;
                    case 98:
                        if (levelTestCell == null) {
                            levelTestCell = new LevelTestCell();
                        }

                        input.readMessage(levelTestCell);
                        break;
                    case 106:
                        if (noLesson == null) {
                            noLesson = new NoLessonCell();
                        }

                        input.readMessage(noLesson);
                        break;
                    default:
                        // Any other tag is passed to WireFormatNano.a. When that returns false,
                        // parsing stops and the fields read so far are kept.
                        if (!WireFormatNano.a(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static StudyTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // The method is static, so null is passed to PatchProxy as the instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20819);
        if (result.isSupported) {
            return (StudyTab) result.result;
        } else {
            // Parses into a fresh StudyTab, so no state carries over. Malformed bytes surface as
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new StudyTab(), data);
        }
    }

    public static StudyTab parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20820);
        if (result.isSupported) {
            return (StudyTab) result.result;
        } else {
            // Runs mergeFrom on a new instance, reading until a 0 tag or until WireFormatNano.a
            // returns false.
            return (new StudyTab()).mergeFrom(input);
        }
    }

}
