/*
 * Pairs an amount with its currency symbol, both kept as strings, in a nano protobuf message with
 * fields 1 and 2. Presence is tracked in bitField0_, so an explicitly set empty string differs
 * from an unset field. Setters and clear methods maintain the bits, and writeTo and
 * computeSerializedSize emit only marked fields. mergeFrom and its parseFrom wrappers fill fields
 * and bits from encoded input. Setters, serialization and parsing first hand control to PatchProxy
 * and return its result when it reports one as supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class AmountStruct extends com.google.protobuf.nano.MessageNano {
  private static volatile AmountStruct[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bit 1 marks the amount and bit 2 the currency symbol; no code path here sets any other bit.
   */
  private int bitField0_;
  /**
   * Kept as text; nothing in this class parses or checks it as a number.
   */
  private String amount_;
  private String currencySymbol_;

  public static AmountStruct[] emptyArray() {
    if(_emptyArray == null) {
      synchronized(com.google.protobuf.nano.InternalNano.c) {
        if(_emptyArray == null) {
          _emptyArray = new AmountStruct[0];
        }
      }
    }

    return _emptyArray;
  }

  public String getAmount() {
    return this.amount_;
  }

  public AmountStruct setAmount(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17771);
    // A supported proxy result is returned as is, so the amount is not stored and the presence bit
    // stays unchanged.
    if(result.isSupported) {
      return (AmountStruct)result.result;
    } else {
      if(value == null) {
        throw new NullPointerException();
      } else {
        this.amount_ = value;
        this.bitField0_ |= 1;
        return this;
      }
    }
  }

  public boolean hasAmount() {
    return (this.bitField0_ & 1) != 0;
  }

  public AmountStruct clearAmount() {
    this.amount_ = "";
    this.bitField0_ &= -2;
    return this;
  }

  public String getCurrencySymbol() {
    return this.currencySymbol_;
  }

  public AmountStruct setCurrencySymbol(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17776);
    if(result.isSupported) {
      return (AmountStruct)result.result;
    } else {
      if(value == null) {
        throw new NullPointerException();
      } else {
        this.currencySymbol_ = value;
        this.bitField0_ |= 2;
        return this;
      }
    }
  }

  public boolean hasCurrencySymbol() {
    return (this.bitField0_ & 2) != 0;
  }

  public AmountStruct clearCurrencySymbol() {
    this.currencySymbol_ = "";
    // -3 is ~2, so a mask of 3 becomes 1 and only the amount stays marked.
    this.bitField0_ &= -3;
    return this;
  }

  public AmountStruct() {
    this.clear();
  }

  public AmountStruct clear() {
    this.bitField0_ = 0;
    this.amount_ = "";
    this.currencySymbol_ = "";
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    // With no value to return, this only checks isSupported; when the proxy handles the call,
    // nothing is written here.
    if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17772).isSupported) {
      if((this.bitField0_ & 1) != 0) {
        output.a(1, this.amount_);
      }

      if((this.bitField0_ & 2) != 0) {
        output.a(2, this.currencySymbol_);
      }

      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17773);
    if(result.isSupported) {
      return ((Integer)result.result).intValue();
    }

    // With both fields set, the total is the base size plus one term per field; with neither set,
    // it is just the base size.
    int size = super.computeSerializedSize();
    if((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.b(1, this.amount_);
    }

    if((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.b(2, this.currencySymbol_);
    }

    return size;
  }

  @Override
  public AmountStruct mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17775);
    if(result.isSupported) {
      return (AmountStruct)result.result;
    } else {
      // Reads until a zero tag or an unskippable field; values already held stay unless their tag
      // appears again, and then the later value wins.
      while(true) {
        int tag = input.a();
        switch(tag) {
        case 0:
          return this;
        case 10:
          this.amount_ = input.k();
          this.bitField0_ |= 1;
          break;
        // 18 is field 2 with wire type 2 (2 << 3 | 2), just as 10 is field 1.
        case 18:
          this.currencySymbol_ = input.k();
          this.bitField0_ |= 2;
          break;
        default:
          // Skip unknown fields; stop when the field cannot be skipped
          if(!WireFormatNano.a(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  public static AmountStruct parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17774);
    if(result.isSupported) {
      return (AmountStruct)result.result;
    } else {
      // A fresh instance is filled, so no values leak in from a previous parse.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AmountStruct(), data);
    }
  }

  public static AmountStruct parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17777);
    return result.isSupported?(AmountStruct)result.result:(new AmountStruct()).mergeFrom(input);
  }
}
