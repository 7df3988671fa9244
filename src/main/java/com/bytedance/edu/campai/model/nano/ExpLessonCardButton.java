/*
 * Holds one protobuf-nano message with two optional sub-messages: a Button under field 1 and an
 * ExpLessonSellingCard under field 2, where null means the field is absent. writeTo and
 * computeSerializedSize visit the fields in the same order and skip null ones, so the reported
 * size matches what is written. mergeFrom fills the fields from an input, creating each
 * sub-message the first time it appears and merging later copies into it. The parseFrom helpers
 * run mergeFrom on a fresh instance.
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

/**
 * 体验课按钮
 */
public final class ExpLessonCardButton extends MessageNano
{
    /**
     * Shared zero-length array, created once under the library's lazy-init lock and handed out by
     * emptyArray so callers need not allocate empty arrays.
     */
    private static volatile ExpLessonCardButton[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Button button;
    public ExpLessonSellingCard sellingCard;
    
    /**
     * The volatile field and the second null check inside the lock mean racing threads still
     * create only one array. Later calls return the cached array without locking.
     */
    public static ExpLessonCardButton[] emptyArray() {
        if (ExpLessonCardButton._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ExpLessonCardButton._emptyArray == null) {
                    ExpLessonCardButton._emptyArray = new ExpLessonCardButton[0];
                }
            }
        }
        return ExpLessonCardButton._emptyArray;
    }
    
    public ExpLessonCardButton() {
        this.clear();
    }
    
    /**
     * Resets both fields to absent and sets cachedSize to -1 so any previously cached size is
     * discarded; returns this for chaining.
     */
    public ExpLessonCardButton clear() {
        this.button = null;
        this.sellingCard = null;
        super.cachedSize = -1;
        return this;
    }
    
    @Override
    public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy reports the call as supported, this method writes nothing, not even the
        // unknown fields from super.
        if (PatchProxy.proxy(new Object[] { output }, this, ExpLessonCardButton.changeQuickRedirect, false, 18496).isSupported) {
            return;
        }
        // Field 1 is written before field 2, and super.writeTo runs last.
        if (this.button != null) {
            output.b(1, this.button);
        }
        if (this.sellingCard != null) {
            output.b(2, this.sellingCard);
        }
        super.writeTo(output);
    }
    
    @Override
    public int computeSerializedSize() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, ExpLessonCardButton.changeQuickRedirect, false, 18497);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        // Starts from the base-class size and adds each present field, mirroring the null checks
        // in writeTo.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.button != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(1, this.button);
        }
        if (this.sellingCard != null) {
            computeSerializedSize += CodedOutputByteBufferNano.d(2, this.sellingCard);
        }
        return computeSerializedSize;
    }
    
    @Override
    public ExpLessonCardButton mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { input }, this, ExpLessonCardButton.changeQuickRedirect, false, 18499);
        if (proxy.isSupported) {
            return (ExpLessonCardButton)proxy.result;
        }
        // A tag is the field number times 8 plus the wire type. Tag 10 is field 1 and tag 18 is
        // field 2, both with wire type 2 (length-delimited). A tag of 0 ends the loop.
        while (true) {
            final int tag = input.a();
            if (tag == 0) {
                break;
            }
            if (tag == 10) {
                // Reusing an existing Button means a repeated field 1 merges into the earlier
                // value rather than replacing it.
                if (this.button == null) {
                    this.button = new Button();
                }
                input.readMessage(this.button);
            }
            else if (tag == 18) {
                if (this.sellingCard == null) {
                    this.sellingCard = new ExpLessonSellingCard();
                }
                input.readMessage(this.sellingCard);
            }
            else {
                // Any other tag is passed to WireFormatNano.a. If that returns false, the loop
                // stops and the partly filled message is returned.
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
    public static ExpLessonCardButton parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { data }, null, ExpLessonCardButton.changeQuickRedirect, true, 18500);
        if (proxy.isSupported) {
            return (ExpLessonCardButton)proxy.result;
        }
        return MessageNano.mergeFrom(new ExpLessonCardButton(), data);
    }
    
    /**
     * Stream form: builds a new instance and runs this class's mergeFrom on the given input, so
     * the result holds only what that input supplies.
     */
    public static ExpLessonCardButton parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { codedInputByteBufferNano }, null, ExpLessonCardButton.changeQuickRedirect, true, 18498);
        if (proxy.isSupported) {
            return (ExpLessonCardButton)proxy.result;
        }
        return new ExpLessonCardButton().mergeFrom(codedInputByteBufferNano);
    }
}
