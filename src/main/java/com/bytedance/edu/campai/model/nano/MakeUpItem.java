/*
 * Describes one item made of an optional image, a text description and an optional button, and
 * converts it to and from the protobuf nano format. The two nested messages, imgHolder (field 1)
 * and button (field 3), count as present when non-null, while the description (field 2) uses a bit
 * in bitField0_. mergeFrom fills those fields from tags 10, 18 and 26, reading into an existing
 * nested object instead of replacing it. Most methods first let a patch in changeQuickRedirect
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

public final class MakeUpItem extends MessageNano
{
  private static volatile MakeUpItem[] _emptyArray;

  /**
   * Double-checked lazy creation of a shared zero-length array under InternalNano.LAZY_INIT_LOCK;
   * volatile makes the published array visible to the unlocked check.
   */
  public static MakeUpItem[] emptyArray()
  {
    if (_emptyArray == null)
    {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
        {
          _emptyArray = new MakeUpItem[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Only bit 0x1 is used, for description_; imgHolder and button need no bit because null already
   * means absent.
   */
  private int bitField0_;
  //图片
  public ImageStruct imgHolder;
  //文字
  private String description_;
  //按钮
  public Button button;

  //文字
  public String getDescription()
  {
    return description_;
  }


  //文字
  public MakeUpItem setDescription(String value)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18928);
    if (proxyResult.isSupported)
    {
      return (MakeUpItem) proxyResult.result;
    }
    // Null is refused; clearing uses "", so these methods never set description_ to null.
    if (value == null)
    {
      throw new NullPointerException();
    }
    description_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }


  //文字
  public boolean hasDescription()
  {
    return (bitField0_ & 0x00000001) != 0;
  }


  //文字
  public MakeUpItem clearDescription()
  {
    // Drops the bit, so writeTo omits field 2 even though the getter then returns "".
    description_ = "";
    bitField0_ &= ~0x00000001;
    return this;
  }

  public MakeUpItem()
  {
    clear();
  }

  public MakeUpItem clear()
  {
    bitField0_ = 0;
    // Nested messages reset to null, meaning absent, rather than to empty instances, so a cleared
    // item writes nothing for fields 1 and 3.
    imgHolder = null;
    description_ = "";
    button = null;
    // -1 marks the cached size as not computed.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18927);
    if (proxyResult.isSupported)
    {
      return;
    }
    // Written whenever the object exists, even if it holds no set fields of its own.
    if (this.imgHolder != null)
    {
      output.b(1, this.imgHolder);
    }
    if ((bitField0_ & 0x00000001) != 0)
    {
      output.writeString(2, this.description_);
    }
    if (this.button != null)
    {
      output.b(3, this.button);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18929);
    if (proxyResult.isSupported)
    {
      return (Integer) proxyResult.result;
    }
    // Each branch matches a branch of writeTo with the same condition, keeping the computed size
    // equal to the bytes written.
    int size = super.computeSerializedSize();
    if (this.imgHolder != null)
    {
      size += CodedOutputByteBufferNano
              .d(1, this.imgHolder);
    }
    if ((bitField0_ & 0x00000001) != 0)
    {
      size += CodedOutputByteBufferNano
              .computeStringSize(2, this.description_);
    }
    if (this.button != null)
    {
      size += CodedOutputByteBufferNano
              .d(3, this.button);
    }
    return size;
  }

  @Override
  public MakeUpItem mergeFrom(
          CodedInputByteBufferNano input)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18931);
    if (proxyResult.isSupported)
    {
      return (MakeUpItem) proxyResult.result;
    }
    while (true)
    {
      int tag = input.a();
      // Case labels match by value, so listing default first still leaves 10, 18 and 26 to their
      // own cases; tag 0 returns this, and a false result from WireFormatNano.a stops parsing.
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
          // An existing ImageStruct is reused, so a repeated field 1 is read into the same object
          // rather than a new one.
          if (this.imgHolder == null)
          {
            this.imgHolder = new ImageStruct();
          }
          input.readMessage(this.imgHolder);
          break;
        }
        case 18:
        {
          // A repeated tag 18 replaces the earlier description.
          this.description_ = input.k();
          bitField0_ |= 0x00000001;
          break;
        }
        case 26:
        {
          // Same reuse as imgHolder: a second field-3 entry is read into the existing Button.
          if (this.button == null)
          {
            this.button = new Button();
          }
          input.readMessage(this.button);
          break;
        }
      }
    }
  }

  public static MakeUpItem parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18930);
    if (proxyResult.isSupported)
    {
      return (MakeUpItem) proxyResult.result;
    }
    // Parses data into a new, cleared item through MessageNano.mergeFrom.
    return MessageNano.mergeFrom(new MakeUpItem(), data);
  }

  public static MakeUpItem parseFrom(CodedInputByteBufferNano input)
          throws java.io.IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18932);
    if (proxyResult.isSupported)
    {
      return (MakeUpItem) proxyResult.result;
    }
    // Reads from the current position of input into a fresh item.
    return new MakeUpItem().mergeFrom(input);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
