/*
 * Groups a list of card messages under an optional group name as a protobuf-nano message. The name
 * is field 1, tracked by bit 0x1 of bitField0_. The cards are the repeated field 2, held in a
 * plain array that clear resets to the shared empty array from ExpLessonCardMeta. mergeFrom
 * appends parsed cards to that array rather than replacing them. writeTo and computeSerializedSize
 * walk the same array and skip null slots. Several methods, clear included, first let PatchProxy
 * take over the call.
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

public final class ExpLessonCards extends MessageNano
{
    private static volatile ExpLessonCards[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    /**
     * The setters never leave this null: setCardGroupName rejects null, and clear and
     * clearCardGroupName store a string literal.
     */
    private String cardGroupName_;
    /**
     * Public and may be replaced directly by callers. A null array and null entries are both
     * tolerated when writing and sizing.
     */
    public ExpLessonCardMeta[] cards;
    
    public static ExpLessonCards[] emptyArray() {
        if (ExpLessonCards._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ExpLessonCards._emptyArray == null) {
                    ExpLessonCards._emptyArray = new ExpLessonCards[0];
                }
            }
        }
        return ExpLessonCards._emptyArray;
    }
    
    public String getCardGroupName() {
        return this.cardGroupName_;
    }
    
    public ExpLessonCards setCardGroupName(final String cardGroupName_) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { cardGroupName_ }, this, ExpLessonCards.changeQuickRedirect, false, 18507);
        if (proxy.isSupported) {
            return (ExpLessonCards)proxy.result;
        }
        // The null check comes before any assignment, so a rejected call leaves both the name and
        // its presence bit unchanged.
        if (cardGroupName_ == null) {
            throw new NullPointerException();
        }
        this.cardGroupName_ = cardGroupName_;
        this.bitField0_ |= 0x1;
        return this;
    }
    
    public boolean hasCardGroupName() {
        return (this.bitField0_ & 0x1) != 0x0;
    }
    
    public ExpLessonCards clearCardGroupName() {
        this.cardGroupName_ = "";
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
    }
    
    public ExpLessonCards() {
        this.clear();
    }
    
    public ExpLessonCards clear() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, ExpLessonCards.changeQuickRedirect, false, 18509);
        if (proxy.isSupported) {
            return (ExpLessonCards)proxy.result;
        }
        this.bitField0_ = 0;
        this.cardGroupName_ = "";
        // Points at the shared zero-length array instead of allocating, so every cleared message
        // shares one instance.
        this.cards = ExpLessonCardMeta.emptyArray();
        super.cachedSize = -1;
        return this;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[] { output }, this, ExpLessonCards.changeQuickRedirect, false, 18506).isSupported) {
            return;
        }
        if ((this.bitField0_ & 0x1) != 0x0) {
            output.writeString(1, this.cardGroupName_);
        }
        // Each non-null element is written as its own field-2 entry, in array order. Nulls are
        // skipped, so the number of cards read back can be smaller than cards.length.
        if (this.cards != null && this.cards.length > 0) {
            for (int i = 0; i < this.cards.length; ++i) {
                final ExpLessonCardMeta expLessonCardMeta = this.cards[i];
                if (expLessonCardMeta != null) {
                    output.b(2, expLessonCardMeta);
                }
            }
        }
        super.writeTo(output);
    }
    
    @Override
    public int computeSerializedSize() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, ExpLessonCards.changeQuickRedirect, false, 18508);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        // Sizes are summed over the same non-null elements that writeTo emits, keeping the two
        // results in step.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.cardGroupName_);
        }
        if (this.cards != null && this.cards.length > 0) {
            for (int i = 0; i < this.cards.length; ++i) {
                final ExpLessonCardMeta expLessonCardMeta = this.cards[i];
                if (expLessonCardMeta != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(2, expLessonCardMeta);
                }
            }
        }
        return computeSerializedSize;
    }
    
    @Override
    public ExpLessonCards mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { input }, this, ExpLessonCards.changeQuickRedirect, false, 18512);
        if (proxy.isSupported) {
            return (ExpLessonCards)proxy.result;
        }
        while (true) {
            final int tag = input.a();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                // A later field 1 overwrites an earlier one and sets the presence bit.
                this.cardGroupName_ = input.k();
                this.bitField0_ |= 0x1;
            }
            else if (tag == 18) {
                // The new array holds the existing cards plus arrayLength more. For example, 3
                // cards already held and an arrayLength of 2 give a 5-slot array: the old 3 are
                // copied into slots 0 to 2, and the new cards are parsed into slots 3 and 4.
                final int arrayLength = WireFormatNano.b(input, 18);
                int n = (this.cards == null) ? 0 : this.cards.length;
                final ExpLessonCardMeta[] cards = new ExpLessonCardMeta[n + arrayLength];
                if (n != 0) {
                    System.arraycopy(this.cards, 0, cards, 0, n);
                }
                // every element but the last is followed by the next element's tag
                while (n < cards.length - 1) {
                    input.readMessage(cards[n] = new ExpLessonCardMeta());
                    input.a();
                    ++n;
                }
                // After the inner loop, n equals cards.length - 1, so this call fills the final
                // slot.
                input.readMessage(cards[n] = new ExpLessonCardMeta());
                // The field is replaced only after every new element has been parsed, so an
                // exception part-way through leaves the old array in place.
                this.cards = cards;
            }
            else {
                // Unknown tags go to WireFormatNano.a. When it returns false, parsing stops and
                // the name and cards read so far are kept.
                if (WireFormatNano.a(input, tag)) {
                    continue;
                }
                return this;
            }
        }
        return this;
    }
    
    /**
     * Byte-array form: parses into a new instance through MessageNano.mergeFrom.
     */
    public static ExpLessonCards parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { data }, null, ExpLessonCards.changeQuickRedirect, true, 18510);
        if (proxy.isSupported) {
            return (ExpLessonCards)proxy.result;
        }
        return MessageNano.mergeFrom(new ExpLessonCards(), data);
    }
    
    /**
     * Stream form: builds a new instance and runs this class's mergeFrom, so its cards array
     * starts out empty before appending.
     */
    public static ExpLessonCards parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { codedInputByteBufferNano }, null, ExpLessonCards.changeQuickRedirect, true, 18511);
        if (proxy.isSupported) {
            return (ExpLessonCards)proxy.result;
        }
        return new ExpLessonCards().mergeFrom(codedInputByteBufferNano);
    }
}
