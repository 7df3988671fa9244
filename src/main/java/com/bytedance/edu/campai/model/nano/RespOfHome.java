/*
 * Holds a response made of an error number, an error tip string, a nested TopInfo, a repeated list
 * of HomeCell and a nested StudyAbilityModel, and converts it to and from the protocol buffer wire
 * format through the nano runtime. Only errNo_ and errTips_ use presence bits. The nested messages
 * are written when non-null, and each non-null cell in homeCells is written as its own entry.
 * writeTo and computeSerializedSize follow the same field order 1 to 5 and skip null cells the
 * same way, while mergeFrom appends newly read cells to the existing array and merges into nested
 * objects that already exist. Several methods, clear among them, let a PatchProxy redirect take
 * the call first.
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

public final class RespOfHome extends MessageNano {
    private static volatile RespOfHome[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field 5; written only when non-null, and reused rather than replaced when mergeFrom meets
     * field 5 again.
     */
    public StudyAbilityModel abilityModel;
    /**
     * Bit 1 marks errNo_ and bit 2 marks errTips_; the other fields are judged by null checks
     * instead.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Field 4, repeated. clear sets it to HomeCell.emptyArray(); the write and size loops also
     * accept null here and skip null entries, and mergeFrom appends to whatever array is present.
     */
    public HomeCell[] homeCells;
    public TopInfo topInfo;

    public static RespOfHome[] emptyArray() {
        if (_emptyArray == null) {
            // Checked once without the lock and again inside it, so the zero-length array is
            // created only once under a race.
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfHome[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfHome setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfHome clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit drops; for example 3 & -2 = 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfHome setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 20225);
        if (proxy.isSupported) {
            return (RespOfHome) proxy.result;
        }
        // Null is refused with a NullPointerException; clearErrTips is what unsets the field.
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfHome clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips_ bit drops; for example 3 & -3 = 1.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfHome() {
        clear();
    }

    public RespOfHome clear() {
        // clear itself can be redirected here, and since the constructor calls it, a redirect that
        // handles this call skips every reset below, including for a brand-new instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20222);
        if (proxy.isSupported) {
            return (RespOfHome) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.topInfo = null;
        // Reset to the shared empty array, so length checks see 0 and a later mergeFrom starts
        // appending at index 0.
        this.homeCells = HomeCell.emptyArray();
        this.abilityModel = null;
        // -1 drops any size the MessageNano base has cached, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20219).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            // The nested TopInfo has no presence bit; being non-null is what makes it written as
            // field 3.
            TopInfo topInfo = this.topInfo;
            if (topInfo != null) {
                codedOutputByteBufferNano.b(3, topInfo);
            }
            HomeCell[] cells = this.homeCells;
            int i = 0;
            // A null or empty array writes nothing; otherwise each non-null cell becomes its own
            // field 4 entry, and null slots are skipped without failing.
            if (cells != null && cells.length > 0) {
                while (true) {
                    HomeCell[] currentCells = this.homeCells;
                    if (i >= currentCells.length) {
                        break;
                    }
                    HomeCell homeCell = currentCells[i];
                    if (homeCell != null) {
                        codedOutputByteBufferNano.b(4, homeCell);
                    }
                    i++;
                }
            }
            StudyAbilityModel studyAbilityModel = this.abilityModel;
            if (studyAbilityModel != null) {
                codedOutputByteBufferNano.b(5, studyAbilityModel);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20220);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add exactly what writeTo emits, under the same tests, or the cached size and the
        // written bytes will disagree.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        TopInfo topInfo = this.topInfo;
        if (topInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, topInfo);
        }
        HomeCell[] cells = this.homeCells;
        int i = 0;
        // Counts cells under the same rules as writeTo, null slots skipped included, so the two
        // stay in step.
        if (cells != null && cells.length > 0) {
            while (true) {
                HomeCell[] currentCells = this.homeCells;
                if (i >= currentCells.length) {
                    break;
                }
                HomeCell homeCell = currentCells[i];
                if (homeCell != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(4, homeCell);
                }
                i++;
            }
        }
        StudyAbilityModel studyAbilityModel = this.abilityModel;
        return studyAbilityModel != null ? computeSerializedSize + CodedOutputByteBufferNano.d(5, studyAbilityModel) : computeSerializedSize;
    }

    @Override
    public RespOfHome mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20223);
        if (proxy.isSupported) {
            return (RespOfHome) proxy.result;
        }
        while (true) {
            // A tag is field << 3 | type: 8 is field 1 as a varint, and 18, 26, 34 and 42 are
            // fields 2 to 5 as length-delimited; 0 ends the loop.
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.k();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing TopInfo is reused, so a repeated field 3 merges into it instead of
                // replacing it.
                if (this.topInfo == null) {
                    this.topInfo = new TopInfo();
                }
                input.a(this.topInfo);
            } else if (tag == 34) {
                // arrayLength is the number of cells taken in this run of tag 34. The array grows
                // by that much and keeps the earlier cells in front; for example, 2 existing cells
                // and an arrayLength of 3 give a 5-slot array whose slots 2, 3 and 4 are filled
                // below.
                int arrayLength = WireFormatNano.b(input, 34);
                HomeCell[] cells = this.homeCells;
                int length = cells == null ? 0 : cells.length;
                HomeCell[] newCells = new HomeCell[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.homeCells, 0, newCells, 0, length);
                }
                // Every new cell except the last is read and then followed by input.a(), the same
                // call the outer loop uses for tags, which takes the tag in front of the next
                // cell; the last cell is read without it so that the outer loop reads the
                // following tag itself.
                while (length < newCells.length - 1) {
                    newCells[length] = new HomeCell();
                    input.a(newCells[length]);
                    input.a();
                    length++;
                }
                newCells[length] = new HomeCell();
                input.a(newCells[length]);
                // The field takes the new array only after every cell has been read, so an
                // exception part-way through leaves the old array in place.
                this.homeCells = newCells;
            } else if (tag == 42) {
                // An existing StudyAbilityModel is reused, so a repeated field 5 merges into it.
                if (this.abilityModel == null) {
                    this.abilityModel = new StudyAbilityModel();
                }
                input.a(this.abilityModel);
            } else if (!WireFormatNano.a(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfHome parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 20221);
        if (proxy.isSupported) {
            return (RespOfHome) proxy.result;
        }
        // Builds a fresh message and fills it from the whole byte array through the base-class
        // mergeFrom; malformed bytes surface as InvalidProtocolBufferNanoException.
        return (RespOfHome) MessageNano.mergeFrom(new RespOfHome(), bytes);
    }

    public static RespOfHome parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20224);
        if (proxy.isSupported) {
            return (RespOfHome) proxy.result;
        }
        // Reads from the stream's current position until the tag loop in mergeFrom returns.
        return new RespOfHome().mergeFrom(input);
    }
}
