/*
 * Holds a protobuf nano message with one optional long surveyId (field 1) and converts it to and
 * from the wire form. setSurveyId and mergeFrom set bit 0x1 of bitField0_. computeSerializedSize
 * and writeTo include the field only while that bit is set, so a survey id of 0 that was set is
 * still sent, while a cleared one is not. Several methods defer to a PatchProxy patch when one
 * supports the call.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class WebReqOfGetUserSurveyTemplate extends com.google.protobuf.nano.MessageNano
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private static volatile WebReqOfGetUserSurveyTemplate[] _emptyArray;
  private int bitField0_;
  /**
   * 0 after clear; hasSurveyId, not a zero check, tells whether a value was set.
   */
  private long surveyId_;
  
  public WebReqOfGetUserSurveyTemplate()
  {
    clear();
  }
  
  public static WebReqOfGetUserSurveyTemplate[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c)
      {
        if (_emptyArray == null) {
          _emptyArray = new WebReqOfGetUserSurveyTemplate[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static WebReqOfGetUserSurveyTemplate parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19600);
    if (result.isSupported) {
      return (WebReqOfGetUserSurveyTemplate)result.result;
    }
    return new WebReqOfGetUserSurveyTemplate().mergeFrom(input);
  }
  
  public static WebReqOfGetUserSurveyTemplate parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19601);
    if (result.isSupported) {
      return (WebReqOfGetUserSurveyTemplate)result.result;
    }
    return com.google.protobuf.nano.MessageNano.mergeFrom(new WebReqOfGetUserSurveyTemplate(), data);
  }
  
  public WebReqOfGetUserSurveyTemplate clear()
  {
    this.bitField0_ = 0;
    // The value and its presence bit are reset together, so hasSurveyId reports false again.
    this.surveyId_ = 0L;
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19599);
    if (result.isSupported) {
      return (Integer)result.result;
    }
    // The size is the base class size plus field 1 only when its presence bit is set, the same
    // test writeTo uses.
    int i = super.computeSerializedSize();
    int j = i;
    if ((this.bitField0_ & 0x1) != 0) {
      j = i + CodedOutputByteBufferNano.g(1, this.surveyId_);
    }
    return j;
  }
  
  public long getSurveyId()
  {
    return this.surveyId_;
  }
  
  public boolean hasSurveyId()
  {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public WebReqOfGetUserSurveyTemplate clearSurveyId()
  {
    this.surveyId_ = 0L;
    this.bitField0_ &= ~0x1;
    return this;
  }
  
  @Override
  public WebReqOfGetUserSurveyTemplate mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19602);
    if (result.isSupported) {
      return (WebReqOfGetUserSurveyTemplate)result.result;
    }
    for (;;)
    {
      int i = input.a();
      if (i == 0) {
        break;
      }
      // 8 is (1 << 3) | 0, which is field 1 as a varint. Any other value goes to WireFormatNano.a, and a false
      // result ends parsing with the fields read so far.
      if (i != 8)
      {
        if (!WireFormatNano.a(input, i)) {
          return this;
        }
      }
      else
      {
        // A repeated field 1 overwrites the earlier value, and the presence bit is set either way.
        this.surveyId_ = input.f();
        this.bitField0_ |= 0x1;
      }
    }
    return this;
  }
  
  public WebReqOfGetUserSurveyTemplate setSurveyId(long surveyId)
  {
    // No range check: any long, 0 and negatives included, is stored and marked present.
    this.surveyId_ = surveyId;
    this.bitField0_ |= 0x1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19598).isSupported) {
      return;
    }
    if ((this.bitField0_ & 0x1) != 0) {
      // Written only when the bit is set, so a cleared surveyId adds nothing to the output.
      output.b(1, this.surveyId_);
    }
    super.writeTo(output);
  }
}
