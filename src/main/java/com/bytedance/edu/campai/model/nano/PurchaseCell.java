/*
 * Models a purchase cell as a protobuf nano message: a repeated list of goods cards (field 1), an
 * optional nested Button (field 2) and an optional name string (field 3). The name uses a presence
 * bit in bitField0_, while the two message fields count as present whenever they are non-null.
 * writeTo and computeSerializedSize walk the fields in the same order under the same conditions.
 * mergeFrom fills them from tagged input, appending cards to any already held and merging into an
 * existing Button. Methods that go through PatchProxy return the redirect's result when it is
 * supported and skip their own body.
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

public final class PurchaseCell extends MessageNano {
    private static volatile PurchaseCell[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used, and it tracks cellName_.
     */
    private int bitField0_;
    private String cellName_;
    /**
     * No presence bit: null means absent, and any non-null Button is written even if empty.
     */
    public Button exchangeButton;
    /**
     * Starts as the shared empty array; null entries are skipped when writing and sizing, and
     * mergeFrom appends to the array rather than replacing it.
     */
    public PurchaseGoodsCard[] goodsCard;

    /**
     * Same lazy, lock-guarded single instance as in the other messages; a zero-length array can be
     * shared because it cannot change.
     */
    public static PurchaseCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PurchaseCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCellName() {
        return this.cellName_;
    }

    public PurchaseCell setCellName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 19272);
        if (proxy.isSupported) {
            return (PurchaseCell) proxy.result;
        } else if (str != null) {
            this.cellName_ = str;
            // Bit 1 makes writeTo emit field 3 even when the name is empty.
            this.bitField0_ |= 1;
            return this;
        } else {
            // Null names are rejected, so cellName_ is never null after a set.
            throw new NullPointerException();
        }
    }

    public boolean hasCellName() {
        return (this.bitField0_ & 1) != 0;
    }

    public PurchaseCell clearCellName() {
        this.cellName_ = "";
        // -2 is ~1, which clears only the name bit.
        this.bitField0_ &= -2;
        return this;
    }

    public PurchaseCell() {
        clear();
    }

    public PurchaseCell clear() {
        // A supported redirect returns its result without resetting any field.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19275);
        if (proxy.isSupported) {
            return (PurchaseCell) proxy.result;
        }
        this.bitField0_ = 0;
        // Uses the shared empty array instead of null, so the loops in writeTo and
        // computeSerializedSize see length 0.
        this.goodsCard = PurchaseGoodsCard.emptyArray();
        this.exchangeButton = null;
        this.cellName_ = "";
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19273).isSupported) {
            return;
        }
        PurchaseGoodsCard[] purchaseGoodsCardArr = this.goodsCard;
        // Each non-null card is written as a separate field-1 entry, in array order.
        if (purchaseGoodsCardArr != null && purchaseGoodsCardArr.length > 0) {
            int i = 0;
            while (true) {
                PurchaseGoodsCard[] purchaseGoodsCardArr2 = this.goodsCard;
                if (i >= purchaseGoodsCardArr2.length) {
                    break;
                }
                PurchaseGoodsCard purchaseGoodsCard = purchaseGoodsCardArr2[i];
                if (purchaseGoodsCard != null) {
                    codedOutputByteBufferNano.b(1, purchaseGoodsCard);
                }
                i++;
            }
        }
        Button button = this.exchangeButton;
        if (button != null) {
            // Written under field 2 whenever non-null, with no presence bit involved.
            codedOutputByteBufferNano.b(2, button);
        }
        // The name follows the cards and the button, so output stays in field-number order.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(3, this.cellName_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19274);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Must add a term for exactly the fields writeTo writes; null cards and a null button add
        // nothing.
        int computeSerializedSize = super.computeSerializedSize();
        PurchaseGoodsCard[] purchaseGoodsCardArr = this.goodsCard;
        if (purchaseGoodsCardArr != null && purchaseGoodsCardArr.length > 0) {
            int i = 0;
            while (true) {
                PurchaseGoodsCard[] purchaseGoodsCardArr2 = this.goodsCard;
                if (i >= purchaseGoodsCardArr2.length) {
                    break;
                }
                PurchaseGoodsCard purchaseGoodsCard = purchaseGoodsCardArr2[i];
                if (purchaseGoodsCard != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, purchaseGoodsCard);
                }
                i++;
            }
        }
        Button button = this.exchangeButton;
        if (button != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, button);
        }
        // Example: two non-null cards, no button and no name bit give the base size plus one
        // field-1 term per card.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.cellName_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public PurchaseCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19276);
        if (proxy.isSupported) {
            return (PurchaseCell) proxy.result;
        }
        // Tag 10 is field 1, 18 is field 2 and 26 is field 3, all length-delimited. A tag of 0
        // ends the loop, and unknown tags go to parseUnknownField, whose false result stops
        // parsing.
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.cellName_ = input.readString();
                        this.bitField0_ |= 1;
                    }
                } else {
                    // An existing Button is reused, so readMessage merges new data into it instead
                    // of replacing it.
                    if (this.exchangeButton == null) {
                        this.exchangeButton = new Button();
                    }
                    input.readMessage(this.exchangeButton);
                }
            } else {
                // Counts how many field-1 entries follow in a row, starting with the current one,
                // so all of them can be read with one array growth.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                PurchaseGoodsCard[] purchaseGoodsCardArr = this.goodsCard;
                int length = purchaseGoodsCardArr == null ? 0 : purchaseGoodsCardArr.length;
                // Example: holding 2 cards with 3 arriving in a row gives a new array of 5;
                // entries 0 and 1 are copied, the loop fills 2 and 3, and the lines after the loop
                // fill 4.
                PurchaseGoodsCard[] purchaseGoodsCardArr2 = new PurchaseGoodsCard[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.goodsCard, 0, purchaseGoodsCardArr2, 0, length);
                }
                // Each element except the last is read inside the loop, which also calls a()
                // before moving on; the last element is read after the loop without that call.
                while (length < purchaseGoodsCardArr2.length - 1) {
                    purchaseGoodsCardArr2[length] = new PurchaseGoodsCard();
                    input.readMessage(purchaseGoodsCardArr2[length]);
                    input.a();
                    length++;
                }
                purchaseGoodsCardArr2[length] = new PurchaseGoodsCard();
                input.readMessage(purchaseGoodsCardArr2[length]);
                // The grown array replaces the field only after all entries are read, so an
                // exception midway leaves goodsCard as it was.
                this.goodsCard = purchaseGoodsCardArr2;
            }
        }
    }

    /**
     * Parses the whole array into a fresh instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static PurchaseCell parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 19278);
        if (proxy.isSupported) {
            return (PurchaseCell) proxy.result;
        }
        return MessageNano.mergeFrom(new PurchaseCell(), bArr);
    }

    /**
     * Reads into a fresh instance, so cards start from the empty array instead of appending to
     * existing ones.
     */
    public static PurchaseCell parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19277);
        if (proxy.isSupported) {
            return (PurchaseCell) proxy.result;
        }
        return new PurchaseCell().mergeFrom(input);
    }
}
