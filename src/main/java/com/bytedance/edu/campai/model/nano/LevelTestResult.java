/*
 * Holds a level-test result, an optional title string and a list of per-skill
 * LevelTestKPSKillResult messages, serialized in the protobuf nano format. The title's presence is
 * tracked by bit 0x1 of bitField0_, so it is written only after setTitle or parsing, and the skill
 * list is written as one nested message per non-null element. mergeFrom handles tags 10 (title,
 * field 1) and 18 (skills, field 2), appending parsed skills to any already held, and each skill
 * is read by that class's own mergeFrom. Most methods first let a patch in changeQuickRedirect
 * supply the result.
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

public final class LevelTestResult extends MessageNano
{
  private static volatile LevelTestResult[] _emptyArray;

  /**
   * Double-checked lazy creation of a shared zero-length array; the volatile field and the second
   * null check inside the lock keep threads from seeing a missing or duplicate array.
   */
  public static LevelTestResult[] emptyArray()
  {
    if (_emptyArray == null)
    {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
        {
          _emptyArray = new LevelTestResult[0];
        }
      }
    }
    return _emptyArray;
  }

  private int bitField0_;
  //用户分级结果的title
  private String title_;
  //用户分级结果中的技
  public LevelTestKPSKillResult[] skillResults;

  //用户分级结果的title
  public String getTitle()
  {
    return title_;
  }


  //用户分级结果的title
  public LevelTestResult setTitle(String value)
  {
    // If a registered patch supports this method, its returned message is used and the null check
    // below is skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18922);
    if (proxyResult.isSupported)
    {
      return (LevelTestResult) proxyResult.result;
    }
    // Null titles are refused; clearTitle and clear use "" instead.
    if (value == null)
    {
      throw new NullPointerException();
    }
    title_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }


  //用户分级结果的title
  public boolean hasTitle()
  {
    return (bitField0_ & 0x00000001) != 0;
  }


  //用户分级结果的title
  public LevelTestResult clearTitle()
  {
    // With the bit cleared, writeTo leaves out field 1 entirely even though getTitle returns "".
    title_ = "";
    bitField0_ &= ~0x00000001;
    return this;
  }

  public LevelTestResult()
  {
    clear();
  }

  public LevelTestResult clear()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18925);
    if (proxyResult.isSupported)
    {
      return (LevelTestResult) proxyResult.result;
    }
    bitField0_ = 0;
    title_ = "";
    // Shares LevelTestKPSKillResult's zero-length array, so a fresh result has no skills and no
    // per-instance allocation.
    skillResults = LevelTestKPSKillResult.emptyArray();
    // -1 marks the cached size as not computed, so a size from before the clear is recalculated.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18920);
    if (proxyResult.isSupported)
    {
      return;
    }
    // Depends only on the presence bit, so an explicitly set empty title is still written.
    if ((bitField0_ & 0x00000001) != 0)
    {
      output.writeString(1, this.title_);
    }
    if (this.skillResults != null && this.skillResults.length > 0)
    {
      for (int i = 0; i < this.skillResults.length; i++)
      {
        LevelTestKPSKillResult element = this.skillResults[i];
        // Null entries are skipped, so {a, null, b} writes two field-2 entries.
        if (element != null)
        {
          output.b(2, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18921);
    if (proxyResult.isSupported)
    {
      return (Integer) proxyResult.result;
    }
    // Mirrors writeTo branch for branch; both must use the same conditions or the size will not
    // match the bytes.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0)
    {
      size += CodedOutputByteBufferNano
              .computeStringSize(1, this.title_);
    }
    if (this.skillResults != null && this.skillResults.length > 0)
    {
      for (int i = 0; i < this.skillResults.length; i++)
      {
        LevelTestKPSKillResult element = this.skillResults[i];
        if (element != null)
        {
          size += CodedOutputByteBufferNano
                  .d(2, element);
        }
      }
    }
    return size;
  }

  @Override
  public LevelTestResult mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18924);
    if (proxyResult.isSupported)
    {
      return (LevelTestResult) proxyResult.result;
    }
    while (true)
    {
      int tag = input.a();
      // The position of default does not affect matching; tag 0 returns this, 10 and 18 are
      // handled, and for any other tag a false result from WireFormatNano.a ends parsing.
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
          // A repeated tag 10 overwrites the earlier title, so the last one read wins.
          this.title_ = input.k();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18:
        {
          int arrayLength = WireFormatNano
                  .b(input, 18);
          // Appends rather than replaces: with 1 skill held and arrayLength 2, a 3-slot array
          // keeps slot 0, reads slot 1 in the loop followed by an input.a() call, and reads slot 2
          // after the loop without one.
          int i = this.skillResults == null ? 0 : this.skillResults.length;
          LevelTestKPSKillResult[] newArray =
                  new LevelTestKPSKillResult[i + arrayLength];
          if (i != 0)
          {
            System.arraycopy(this.skillResults, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++)
          {
            newArray[i] = new LevelTestKPSKillResult();
            input.readMessage(newArray[i]);
            input.a();
          }
          newArray[i] = new LevelTestKPSKillResult();
          input.readMessage(newArray[i]);
          this.skillResults = newArray;
          break;
        }
      }
    }
  }

  public static LevelTestResult parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18926);
    if (proxyResult.isSupported)
    {
      return (LevelTestResult) proxyResult.result;
    }
    // Starts from a new, cleared instance, so only the bytes in data determine the result.
    return MessageNano.mergeFrom(new LevelTestResult(), data);
  }

  public static LevelTestResult parseFrom(CodedInputByteBufferNano input)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18923);
    if (proxyResult.isSupported)
    {
      return (LevelTestResult) proxyResult.result;
    }
    // Builds a fresh instance and merges from the current position of input.
    return new LevelTestResult().mergeFrom(input);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
