/*
 * Groups three optional nested messages, a MallOrderMeta (field 1), an ExpressMeta (field 2) and a
 * RewardProductMeta (field 3), and serializes them in the protobuf nano format. There is no
 * bitField0_; each field counts as present exactly when its reference is non-null, which writeTo
 * and computeSerializedSize both test. mergeFrom reads tags 10, 18 and 26 into those fields,
 * creating an object the first time a tag is seen and reading later occurrences into that same
 * object. Most methods first let a patch in changeQuickRedirect return its own result.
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

/**
 * 内嵌物流追踪信息
 */
public final class MallExpressInfo extends MessageNano
{
  private static volatile MallExpressInfo[] _emptyArray;

  /**
   * Double-checked lazy creation of a shared zero-length array; the volatile field lets the
   * unlocked check see the array once another thread has published it.
   */
  public static MallExpressInfo[] emptyArray()
  {
    if (_emptyArray == null)
    {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
        {
          _emptyArray = new MallExpressInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  //商城订单相关信息
  public MallOrderMeta mallOrderMeta;

  //物流追踪信息
  public ExpressMeta expressMeta;
  //物品信息
  public RewardProductMeta rewardProductMeta;

  public MallExpressInfo()
  {
    // All three references start null, so a fresh instance writes no field bytes.
    clear();
  }

  public MallExpressInfo clear()
  {
    mallOrderMeta = null;
    expressMeta = null;
    rewardProductMeta = null;
    // -1 marks the cached size as not computed, so it is recalculated after clear.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException
  {
    // The patch result is checked inline without being kept, because writeTo returns nothing.
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18933).isSupported)
    {
      return;
    }
    // Each nested message is written whenever its reference is set, whatever it contains, in field
    // order 1, 2, 3.
    if (this.mallOrderMeta != null)
    {
      output.b(1, this.mallOrderMeta);
    }
    if (this.expressMeta != null)
    {
      output.b(2, this.expressMeta);
    }
    if (this.rewardProductMeta != null)
    {
      output.b(3, this.rewardProductMeta);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18936);
    if (proxyResult.isSupported)
    {
      return (Integer) proxyResult.result;
    }
    // Must test the same three references as writeTo so the computed size matches the written
    // bytes.
    int size = super.computeSerializedSize();
    if (this.mallOrderMeta != null)
    {
      size += CodedOutputByteBufferNano
              .d(1, this.mallOrderMeta);
    }
    if (this.expressMeta != null)
    {
      size += CodedOutputByteBufferNano
              .d(2, this.expressMeta);
    }
    if (this.rewardProductMeta != null)
    {
      size += CodedOutputByteBufferNano
              .d(3, this.rewardProductMeta);
    }
    return size;
  }

  @Override
  public MallExpressInfo mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18937);
    if (proxyResult.isSupported)
    {
      return (MallExpressInfo) proxyResult.result;
    }
    while (true)
    {
      int tag = input.a();
      // The position of default does not affect matching; tag 0 returns this, and for any other
      // unhandled tag a false result from WireFormatNano.a ends parsing with what was read.
      switch (tag)
      {
        case 0:
          return this;
        default:
        {
          if (!WireFormatNano.a(input, tag))
          {
            return this;
          }
          break;
        }
        case 10:
        {
          // Creating only when null means a second field-1 entry is read into the same
          // MallOrderMeta instead of replacing it; the two cases below do the same.
          if (this.mallOrderMeta == null)
          {
            this.mallOrderMeta = new MallOrderMeta();
          }
          input.readMessage(this.mallOrderMeta);
          break;
        }
        case 18:
        {
          if (this.expressMeta == null)
          {
            this.expressMeta = new ExpressMeta();
          }
          input.readMessage(this.expressMeta);
          break;
        }
        case 26:
        {
          if (this.rewardProductMeta == null)
          {
            this.rewardProductMeta = new RewardProductMeta();
          }
          input.readMessage(this.rewardProductMeta);
          break;
        }
      }
    }
  }

  public static MallExpressInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18934);
    if (proxyResult.isSupported)
    {
      return (MallExpressInfo) proxyResult.result;
    }
    // Parses data into a new, cleared instance through MessageNano.mergeFrom.
    return MessageNano.mergeFrom(new MallExpressInfo(), data);
  }

  public static MallExpressInfo parseFrom(CodedInputByteBufferNano input)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18935);
    if (proxyResult.isSupported)
    {
      return (MallExpressInfo) proxyResult.result;
    }
    // Builds a fresh instance and merges from the current position of input, so no earlier state
    // leaks in.
    return new MallExpressInfo().mergeFrom(input);
  }

  /**
   * Static patch hook read by each PatchProxy.proxy call in this class; when the result reports
   * isSupported, the method uses it instead of its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}
