/*
 * Holds a protobuf nano message with an optional long surveyId (field 1) and a repeated
 * SurveyQuestionResult list userSurveyResult (field 2), and converts it to and from the wire form.
 * mergeFrom overwrites surveyId and appends each run of results to userSurveyResult.
 * computeSerializedSize and writeTo emit surveyId only when bit 0x1 of bitField0_ is set, and each
 * non-null result as its own field 2 element, in array order. Several methods defer to a
 * PatchProxy patch when one supports the call.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class WebReqOfPostUserSurveyData extends com.google.protobuf.nano.MessageNano
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private static volatile WebReqOfPostUserSurveyData[] _emptyArray;
  /**
   * Bit 0x1 records that surveyId was set or parsed, so a stored 0 can be told apart from an unset
   * id.
   */
  private int bitField0_;
  private long surveyId_;
  /**
   * Set to the shared empty array by clear; null entries are skipped when sizing and writing.
   */
  public SurveyQuestionResult[] userSurveyResult;
  
  public WebReqOfPostUserSurveyData()
  {
    clear();
  }
  
  public static WebReqOfPostUserSurveyData[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c)
      {
        if (_emptyArray == null) {
          _emptyArray = new WebReqOfPostUserSurveyData[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public static WebReqOfPostUserSurveyData parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 19603);
    if (result.isSupported) {
      return (WebReqOfPostUserSurveyData)result.result;
    }
    return new WebReqOfPostUserSurveyData().mergeFrom(input);
  }
  
  public static WebReqOfPostUserSurveyData parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 19608);
    if (result.isSupported) {
      return (WebReqOfPostUserSurveyData)result.result;
    }
    return com.google.protobuf.nano.MessageNano.mergeFrom(new WebReqOfPostUserSurveyData(), data);
  }
  
  public WebReqOfPostUserSurveyData clear()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19606);
    if (result.isSupported) {
      return (WebReqOfPostUserSurveyData)result.result;
    }
    this.bitField0_ = 0;
    this.surveyId_ = 0L;
    // The shared empty array avoids allocating a new zero-length array on every clear.
    this.userSurveyResult = SurveyQuestionResult.emptyArray();
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19605);
    if (result.isSupported) {
      return (Integer)result.result;
    }
    // The total starts at the base class size and adds field 1 only when its bit is set. With the
    // bit clear and two non-null results, it is the base size plus the two field 2 element sizes.
    int i = super.computeSerializedSize();
    int j = i;
    if ((this.bitField0_ & 0x1) != 0) {
      j = i + CodedOutputByteBufferNano.g(1, this.surveyId_);
    }
    if (this.userSurveyResult != null)
    {
      if (this.userSurveyResult.length > 0)
      {
        int k = 0;
        while (k < this.userSurveyResult.length)
        {
          SurveyQuestionResult questionResult = this.userSurveyResult[k];
          if (questionResult != null) {
            j += CodedOutputByteBufferNano.d(2, questionResult);
          }
          k += 1;
        }
      }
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
  
  public WebReqOfPostUserSurveyData clearSurveyId()
  {
    this.surveyId_ = 0L;
    this.bitField0_ &= ~0x1;
    return this;
  }
  
  @Override
  public WebReqOfPostUserSurveyData mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 19607);
    if (result.isSupported) {
      return (WebReqOfPostUserSurveyData)result.result;
    }
    for (;;)
    {
      int i = input.a();
      if (i == 0) {
        break;
      }
      // 8 is (1 << 3) | 0, field 1 as a varint, and 18 is (2 << 3) | 2, field 2 length-delimited;
      // other values go to WireFormatNano.a.
      if (i != 8)
      {
        if (i != 18)
        {
          if (!WireFormatNano.a(input, i)) {
            return this;
          }
        }
        else
        {
          int count = WireFormatNano.b(input, 18);
          int k;
          if (this.userSurveyResult == null) {
            k = 0;
          } else {
            k = this.userSurveyResult.length;
          }
          // Existing results stay at the front and count new ones follow. With 1 existing result
          // and count 2, the array has 3 slots: index 0 is copied, and 1 and 2 are filled here.
          SurveyQuestionResult[] results = new SurveyQuestionResult[count + k];
          i = k;
          if (k != 0)
          {
            System.arraycopy(this.userSurveyResult, 0, results, 0, k);
            i = k;
          }
          // Each new slot but the last is filled in the loop, with one more call on input after
          // it; the last slot is filled after the loop without that call.
          while (i < results.length - 1)
          {
            results[i] = new SurveyQuestionResult();
            input.a(results[i]);
            input.a();
            i += 1;
          }
          results[i] = new SurveyQuestionResult();
          input.a(results[i]);
          // userSurveyResult is replaced only once every new slot has been filled.
          this.userSurveyResult = results;
        }
      }
      else
      {
        // A later field 1 overwrites an earlier one, and the presence bit is set either way.
        this.surveyId_ = input.f();
        this.bitField0_ |= 0x1;
      }
    }
    return this;
  }
  
  public WebReqOfPostUserSurveyData setSurveyId(long surveyId)
  {
    // No range check: any long, 0 included, is stored and marked present.
    this.surveyId_ = surveyId;
    this.bitField0_ |= 0x1;
    return this;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 19604).isSupported) {
      return;
    }
    if ((this.bitField0_ & 0x1) != 0) {
      output.b(1, this.surveyId_);
    }
    // Each non-null result becomes its own field 2 element, in array order, matching what
    // computeSerializedSize counted.
    if ((this.userSurveyResult != null) && (this.userSurveyResult.length > 0))
    {
      int i = 0;
      while (i < this.userSurveyResult.length)
      {
        SurveyQuestionResult questionResult = this.userSurveyResult[i];
        if (questionResult != null) {
          output.b(2, questionResult);
        }
        i += 1;
      }
    }
    // Base class output is written after the known fields.
    super.writeTo(output);
  }
}
