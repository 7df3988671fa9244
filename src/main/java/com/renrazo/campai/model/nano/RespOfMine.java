/*
 * Holds a protobuf nano response made of an error number and error text with presence bits, three
 * optional nested messages (fields 3 to 5), and three repeated message arrays (fields 7, 8 and 9).
 * The constructor calls clear, which leaves the nested messages null and the arrays set to each
 * element type's shared empty array. writeTo and computeSerializedSize walk the fields in the same
 * order under the same tests, and they must stay in step. mergeFrom appends to the arrays and
 * merges into existing nested objects instead of replacing them. Several methods first call
 * PatchProxy.proxy and skip their own body when it reports isSupported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfMine extends com.google.protobuf.nano.MessageNano {
    /**
     * Lazily created zero-length array that emptyArray returns to every caller. It is volatile for
     * the double-checked creation below.
     */
    private static volatile RespOfMine[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only errNo_ and errTips_ use presence bits (bit values 1 and 2). The nested messages count
     * as present when non-null, and the arrays when non-empty.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * These repeated fields are public and may be replaced directly. writeTo and the size
     * computation allow null for a whole array and skip null elements.
     */
    public KitIntroInfo[] kitInterInfo;
    public MyCard[] myCards;
    public MyCoinInfo myCoin;
    public MyMessage myMessage;
    public MyWxTeacher myTeacher;
    public ToolKitStruct[] toolKits;

    public static RespOfMine[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (com.google.protobuf.nano.InternalNano.c) {
                // Rechecked under the lock so that racing first calls create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMine[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMine setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMine clearErrNo() {
        this.errNo_ = 0;
        // -2 clears only the lowest bit; for example bitField0_ 3 becomes 2, so hasErrNo turns
        // false while hasErrTips stays true.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMine setErrTips(String errTips) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 19107);
        if (proxy.isSupported) {
            return (RespOfMine) proxy.result;
        }
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        // A null argument throws NullPointerException and leaves both the field and bit value 2
        // unchanged.
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMine clearErrTips() {
        this.errTips_ = "";
        // -3 removes only bit value 2, so writeTo stops emitting field 2.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMine() {
        // Running clear here gives every new instance the same starting state as a reset one,
        // including non-null empty arrays.
        clear();
    }

    public RespOfMine clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19105);
        if (proxy.isSupported) {
            return (RespOfMine) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The nested messages are dropped rather than cleared in place, so mergeFrom builds fresh
        // ones the next time their tags appear.
        this.myMessage = null;
        this.myCoin = null;
        this.myTeacher = null;
        // Shared empty arrays instead of null keep the length checks in writeTo and the size
        // computation simple. mergeFrom copies into a new array rather than writing into these
        // shared ones.
        this.myCards = MyCard.emptyArray();
        this.toolKits = ToolKitStruct.emptyArray();
        this.kitInterInfo = KitIntroInfo.emptyArray();
        // -1 resets the size cached in MessageNano so that a size computed for the old contents is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When the proxy reports isSupported, this body writes nothing. Otherwise fields are
        // emitted in ascending number order: 1, 2, 3, 4, 5, then each element of 7, 8 and 9, then
        // the base class output.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19103).isSupported) {
            // Presence comes from the bit, so an errNo_ of 0 set through setErrNo is still
            // written.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.a(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.a(2, this.errTips_);
            }
            MyMessage myMessage2 = this.myMessage;
            if (myMessage2 != null) {
                codedOutputByteBufferNano.b(3, myMessage2);
            }
            MyCoinInfo myCoinInfo = this.myCoin;
            if (myCoinInfo != null) {
                codedOutputByteBufferNano.b(4, myCoinInfo);
            }
            MyWxTeacher myWxTeacher = this.myTeacher;
            if (myWxTeacher != null) {
                codedOutputByteBufferNano.b(5, myWxTeacher);
            }
            MyCard[] myCardArr = this.myCards;
            // Each non-null card is written as its own field-7 entry. With 3 cards where the
            // middle one is null, two field-7 entries are written.
            if (myCardArr != null && myCardArr.length > 0) {
                int i = 0;
                while (true) {
                    MyCard[] myCardArr2 = this.myCards;
                    if (i >= myCardArr2.length) {
                        break;
                    }
                    MyCard myCard = myCardArr2[i];
                    if (myCard != null) {
                        codedOutputByteBufferNano.b(7, myCard);
                    }
                    i++;
                }
            }
            ToolKitStruct[] toolKitStructArr = this.toolKits;
            if (toolKitStructArr != null && toolKitStructArr.length > 0) {
                int i2 = 0;
                while (true) {
                    ToolKitStruct[] toolKitStructArr2 = this.toolKits;
                    if (i2 >= toolKitStructArr2.length) {
                        break;
                    }
                    ToolKitStruct toolKitStruct = toolKitStructArr2[i2];
                    if (toolKitStruct != null) {
                        codedOutputByteBufferNano.b(8, toolKitStruct);
                    }
                    i2++;
                }
            }
            KitIntroInfo[] kitIntroInfoArr = this.kitInterInfo;
            if (kitIntroInfoArr != null && kitIntroInfoArr.length > 0) {
                int i3 = 0;
                while (true) {
                    KitIntroInfo[] kitIntroInfoArr2 = this.kitInterInfo;
                    if (i3 >= kitIntroInfoArr2.length) {
                        break;
                    }
                    KitIntroInfo kitIntroInfo = kitIntroInfoArr2[i3];
                    if (kitIntroInfo != null) {
                        codedOutputByteBufferNano.b(9, kitIntroInfo);
                    }
                    i3++;
                }
            }
            // The base class output goes last, after all known fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19106);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size and then adds each field under exactly the tests writeTo
        // uses. Any change to one method must be mirrored in the other.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.b(2, this.errTips_);
        }
        MyMessage myMessage2 = this.myMessage;
        if (myMessage2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(3, myMessage2);
        }
        MyCoinInfo myCoinInfo = this.myCoin;
        if (myCoinInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(4, myCoinInfo);
        }
        MyWxTeacher myWxTeacher = this.myTeacher;
        if (myWxTeacher != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(5, myWxTeacher);
        }
        MyCard[] myCardArr = this.myCards;
        if (myCardArr != null && myCardArr.length > 0) {
            // Adds into a local copy and stores it back after the loop. Null cards add nothing,
            // matching writeTo.
            int i = computeSerializedSize;
            int i2 = 0;
            while (true) {
                MyCard[] myCardArr2 = this.myCards;
                if (i2 >= myCardArr2.length) {
                    break;
                }
                MyCard myCard = myCardArr2[i2];
                if (myCard != null) {
                    i += CodedOutputByteBufferNano.d(7, myCard);
                }
                i2++;
            }
            computeSerializedSize = i;
        }
        ToolKitStruct[] toolKitStructArr = this.toolKits;
        if (toolKitStructArr != null && toolKitStructArr.length > 0) {
            int i3 = 0;
            while (true) {
                ToolKitStruct[] toolKitStructArr2 = this.toolKits;
                if (i3 >= toolKitStructArr2.length) {
                    break;
                }
                ToolKitStruct toolKitStruct = toolKitStructArr2[i3];
                if (toolKitStruct != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(8, toolKitStruct);
                }
                i3++;
            }
        }
        KitIntroInfo[] kitIntroInfoArr = this.kitInterInfo;
        if (kitIntroInfoArr != null && kitIntroInfoArr.length > 0) {
            // The last array block returns its total directly. When kitInterInfo is null or empty,
            // the total so far is returned below.
            int i4 = computeSerializedSize;
            int i5 = 0;
            while (true) {
                KitIntroInfo[] kitIntroInfoArr2 = this.kitInterInfo;
                if (i5 >= kitIntroInfoArr2.length) {
                    break;
                }
                KitIntroInfo kitIntroInfo = kitIntroInfoArr2[i5];
                if (kitIntroInfo != null) {
                    i4 += CodedOutputByteBufferNano.d(9, kitIntroInfo);
                }
                i5++;
            }
            return i4;
        }
        return computeSerializedSize;
    }

    @Override
    public RespOfMine mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19104);
        if (proxy.isSupported) {
            return (RespOfMine) proxy.result;
        }
        // Reads tags until tag 0. Each tag is field number << 3 | wire type: 8 is field 1 as a
        // varint, 18 is field 2, and 26, 34, 42, 58, 66 and 74 are fields 3, 4, 5, 7, 8 and 9
        // length-delimited (for example 7<<3|2 = 58).
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 8) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 58) {
                                    if (tag != 66) {
                                        if (tag != 74) {
                                            // Any other tag goes to WireFormatNano.a. A false result stops the
                                            // merge and keeps what was read so far.
                                            if (!WireFormatNano.a(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            // New elements are appended after the existing ones.
                                            // For example, with 2 current entries and count 3, the
                                            // new array has 5 slots: slots 0 and 1 are copied,
                                            // slots 2 and 3 are filled in the loop, and slot 4 is
                                            // filled after it.
                                            int count = WireFormatNano.b(input, 74);
                                            KitIntroInfo[] kitIntroInfoArr = this.kitInterInfo;
                                            int i = kitIntroInfoArr == null ? 0 : kitIntroInfoArr.length;
                                            KitIntroInfo[] kitIntroInfoArr2 = new KitIntroInfo[(count + i)];
                                            if (i != 0) {
                                                System.arraycopy(this.kitInterInfo, 0, kitIntroInfoArr2, 0, i);
                                            }
                                            // every element except the last is followed by the next tag
                                            for (; i < kitIntroInfoArr2.length - 1; i++) {
                                                kitIntroInfoArr2[i] = new KitIntroInfo();
                                                input.a(kitIntroInfoArr2[i]);
                                                input.a();
                                            }
                                            // The final element gets no trailing input.a() call,
                                            // so the outer loop's next input.a() reads the
                                            // following tag itself.
                                            kitIntroInfoArr2[i] = new KitIntroInfo();
                                            input.a(kitIntroInfoArr2[i]);
                                            // The field is swapped to the new array only after
                                            // every element has been read.
                                            this.kitInterInfo = kitIntroInfoArr2;
                                        }
                                    } else {
                                        // Same append scheme as tag 74: the old toolKits entries
                                        // keep their places and count2 new ones follow them.
                                        int count2 = WireFormatNano.b(input, 66);
                                        ToolKitStruct[] toolKitStructArr = this.toolKits;
                                        int i2 = toolKitStructArr == null ? 0 : toolKitStructArr.length;
                                        ToolKitStruct[] toolKitStructArr2 = new ToolKitStruct[(count2 + i2)];
                                        if (i2 != 0) {
                                            System.arraycopy(this.toolKits, 0, toolKitStructArr2, 0, i2);
                                        }
                                        for (; i2 < toolKitStructArr2.length - 1; i2++) {
                                            toolKitStructArr2[i2] = new ToolKitStruct();
                                            input.a(toolKitStructArr2[i2]);
                                            input.a();
                                        }
                                        toolKitStructArr2[i2] = new ToolKitStruct();
                                        input.a(toolKitStructArr2[i2]);
                                        this.toolKits = toolKitStructArr2;
                                    }
                                } else {
                                    // Same append scheme for myCards. Because the length starts
                                    // from the current array, several runs of tag 58 accumulate
                                    // rather than overwrite.
                                    int count3 = WireFormatNano.b(input, 58);
                                    MyCard[] myCardArr = this.myCards;
                                    int i3 = myCardArr == null ? 0 : myCardArr.length;
                                    MyCard[] myCardArr2 = new MyCard[(count3 + i3)];
                                    if (i3 != 0) {
                                        System.arraycopy(this.myCards, 0, myCardArr2, 0, i3);
                                    }
                                    for (; i3 < myCardArr2.length - 1; i3++) {
                                        myCardArr2[i3] = new MyCard();
                                        input.a(myCardArr2[i3]);
                                        input.a();
                                    }
                                    myCardArr2[i3] = new MyCard();
                                    input.a(myCardArr2[i3]);
                                    this.myCards = myCardArr2;
                                }
                            } else {
                                // An existing teacher object is reused and passed to input.a
                                // again, so repeated tag 42 entries go into one instance instead
                                // of replacing it.
                                if (this.myTeacher == null) {
                                    this.myTeacher = new MyWxTeacher();
                                }
                                input.a(this.myTeacher);
                            }
                        } else {
                            // Created only when absent, so a later tag-34 entry is passed into the
                            // same myCoin object.
                            if (this.myCoin == null) {
                                this.myCoin = new MyCoinInfo();
                            }
                            input.a(this.myCoin);
                        }
                    } else {
                        // Same reuse rule for myMessage: a repeated tag 26 does not discard
                        // earlier contents.
                        if (this.myMessage == null) {
                            this.myMessage = new MyMessage();
                        }
                        input.a(this.myMessage);
                    }
                } else {
                    this.errTips_ = input.k();
                    this.bitField0_ |= 2;
                }
            } else {
                // Reading errNo_ also sets its bit, so a parsed value is written again by writeTo.
                this.errNo_ = input.g();
                this.bitField0_ |= 1;
            }
        }
    }

    public static RespOfMine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19109);
        if (proxy.isSupported) {
            return (RespOfMine) proxy.result;
        }
        // The constructor clears the new instance first, so the result holds only what data
        // contains.
        return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfMine(), data);
    }

    public static RespOfMine parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19108);
        if (proxy.isSupported) {
            return (RespOfMine) proxy.result;
        }
        // Reads until tag 0 or until WireFormatNano.a returns false.
        return new RespOfMine().mergeFrom(input);
    }
}
