/*
 * Holds the home-screen response as a protobuf nano message. It carries an error number, error
 * text, an optional study-data message, a repeated list of home cells and two optional popup
 * messages. mergeFrom reads tags from a CodedInputByteBufferNano and fills or merges these fields.
 * writeTo emits them in field-number order, and computeSerializedSize must count exactly the same
 * fields under the same conditions. The two scalar fields record presence in bitField0_ (bit 1 for
 * err_no, bit 2 for err_tips), while the message fields count as present when non-null. Several
 * methods first ask PatchProxy.proxy for a replacement and return its result when isSupported is
 * true.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfHome extends com.google.protobuf.nano.MessageNano {
  /**
   * Shared zero-length array, declared volatile so a thread that sees it non-null also sees the
   * finished array.
   */
  private static volatile RespOfHome[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  private int bitField0_;
  // 错误码
  private int errNo_;
  // 错误信息
  private String errTips_;
  // 学习数据
  public StudyData studyData;
  // 首页卡片列表
  public HomeCell[] homeCells;
  // 我的已购弹窗
  public CommonPopup myPurchasePopup;
  // 首页弹窗提示
  public CommonPopup homePopupTips;

  public static RespOfHome[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      // The second null check inside the block stops two threads that both passed the first check
      // from each creating an array.
      synchronized (
          com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfHome[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * <pre>
   * 错误码
   * </pre>
   *
   * <code>optional int32 err_no = 1;</code>
   */
  public int getErrNo() {
    return errNo_;
  }

  /**
   * <pre>
   * 错误码
   * </pre>
   *
   * <code>optional int32 err_no = 1;</code>
   */
  public RespOfHome setErrNo(int value) {
    errNo_ = value;
    // The presence bit is set even for 0, so setErrNo(0) still makes writeTo emit field 1.
    bitField0_ |= 1;
    return this;
  }

  /**
   * <pre>
   * 错误码
   * </pre>
   *
   * <code>optional int32 err_no = 1;</code>
   */
  public boolean hasErrNo() {
    return (bitField0_ & 1) != 0;
  }

  /**
   * <pre>
   * 错误码
   * </pre>
   *
   * <code>optional int32 err_no = 1;</code>
   */
  public RespOfHome clearErrNo() {
    errNo_ = 0;
    // Only bit 1 is cleared and bit 2 for err_tips is kept, so a bitField0_ of 3 becomes 2.
    bitField0_ = (bitField0_ & ~1);
    return this;
  }

  /**
   * <pre>
   * 错误信息
   * </pre>
   *
   * <code>optional string err_tips = 2;</code>
   */
  public String getErrTips() {
    return errTips_;
  }

  /**
   * <pre>
   * 错误信息
   * </pre>
   *
   * <code>optional string err_tips = 2;</code>
   */
  public RespOfHome setErrTips(String value) {
    // When the proxy reports isSupported, its result is returned and none of the check or
    // assignments below run.
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ value }, this, changeQuickRedirect, false, 19043);
    if (proxyResult.isSupported) {
      return (RespOfHome)proxyResult.result;
    }
    // A null value throws before any state changes, so neither errTips_ nor bit 2 is touched.
    if (value == null) {
      throw new NullPointerException();
    }
    errTips_ = value;
    bitField0_ |= 2;
    return this;
  }

  /**
   * <pre>
   * 错误信息
   * </pre>
   *
   * <code>optional string err_tips = 2;</code>
   */
  public boolean hasErrTips() {
    return (bitField0_ & 2) != 0;
  }

  /**
   * <pre>
   * 错误信息
   * </pre>
   *
   * <code>optional string err_tips = 2;</code>
   */
  public RespOfHome clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~2);
    return this;
  }

  public RespOfHome() {
    clear();
  }

  public RespOfHome clear() {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ }, this, changeQuickRedirect, false, 19046);
    if (proxyResult.isSupported) {
      return (RespOfHome)proxyResult.result;
    }
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    studyData = null;
    // homeCells starts as the shared empty HomeCell array rather than null.
    homeCells = HomeCell.emptyArray();
    myPurchasePopup = null;
    homePopupTips = null;
    // -1 marks the cached serialized size as not computed, so a later size query recomputes it.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ output }, this, changeQuickRedirect, false, 19040);
    if (proxyResult.isSupported) {
      return;
    }
    // Scalars are written only when their presence bit is set, not when their value differs from
    // the default.
    if ((bitField0_ & 1) != 0) {
      output.a(1, errNo_);
    }
    if ((bitField0_ & 2) != 0) {
      output.a(2, errTips_);
    }
    // Message fields have no presence bit; a non-null reference is what makes them written.
    if (studyData != null) {
      output.b(3, studyData);
    }
    // Each non-null cell is written as its own field 4 entry in array order; null slots are
    // skipped here and in computeSerializedSize alike.
    if (homeCells != null && homeCells.length > 0) {
      for (int i = 0; i < homeCells.length; i++) {
        HomeCell element = homeCells[i];
        if (element != null) {
          output.b(4, element);
        }
      }
    }
    if (myPurchasePopup != null) {
      output.b(5, myPurchasePopup);
    }
    if (homePopupTips != null) {
      output.b(6, homePopupTips);
    }
    // The base class part is written after fields 1 to 6.
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ }, this, changeQuickRedirect, false, 19041);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    // Each term added below has the same guard writeTo uses, so a field written in one method but
    // not counted in the other would make the size disagree with the bytes written.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, errNo_);
    }
    if ((bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.b(2, errTips_);
    }
    if (studyData != null) {
      size += CodedOutputByteBufferNano.d(3, studyData);
    }
    if (homeCells != null && homeCells.length > 0) {
      for (int i = 0; i < homeCells.length; i++) {
        HomeCell element = homeCells[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.d(4, element);
        }
      }
    }
    if (myPurchasePopup != null) {
      size += CodedOutputByteBufferNano.d(5, myPurchasePopup);
    }
    if (homePopupTips != null) {
      size += CodedOutputByteBufferNano.d(6, homePopupTips);
    }
    return size;
  }

  @Override
  public RespOfHome mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws IOException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ input }, this, changeQuickRedirect, false, 19044);
    if (proxyResult.isSupported) {
      return (RespOfHome)proxyResult.result;
    }
    while (true) {
      int tag = input.a();
      switch (tag) {
        // A zero tag is not a valid protobuf tag, so it ends the loop and returns this message.
        case 0:
          return this;
        default: {
          // Any unlisted tag goes to WireFormatNano.a. A false result stops the loop and returns what has been
          // read so far.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), and a later occurrence overwrites
        // errNo_.
        case 8: {
          errNo_ = input.g();
          bitField0_ |= 1;
          break;
        }
        // Tag 18 is field 2 with wire type 2 (2 << 3 | 2).
        case 18: {
          errTips_ = input.k();
          bitField0_ |= 2;
          break;
        }
        case 26: {
          // An existing StudyData is reused, so input goes into that object rather than a new one;
          // tags 42 and 50 work the same way.
          if (studyData == null) {
            studyData = new StudyData();
          }
          input.a(studyData);
          break;
        }
        case 34: {
          int arrayLength = WireFormatNano.b(input, 34);
          // New cells are appended after existing ones: with 2 cells already held and arrayLength
          // 3, newArray has 5 slots, slots 0 and 1 are copied and slots 2 to 4 are read.
          int i = homeCells == null ? 0 : homeCells.length;
          HomeCell[] newArray = new HomeCell[i + arrayLength];
          if (i != 0) {
            System.arraycopy(homeCells, 0, newArray, 0, i);
          }
          // The loop fills every new slot but the last and makes the extra input.a() call after
          // each one; the last slot is filled below, leaving the call after it to the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new HomeCell();
            input.a(newArray[i]);
            input.a();
          }
          // Last one without readTag.
          newArray[i] = new HomeCell();
          input.a(newArray[i]);
          // The field is switched to the larger array only after all new cells have been read.
          homeCells = newArray;
          break;
        }
        case 42: {
          if (myPurchasePopup == null) {
            myPurchasePopup = new CommonPopup();
          }
          input.a(myPurchasePopup);
          break;
        }
        case 50: {
          if (homePopupTips == null) {
            homePopupTips = new CommonPopup();
          }
          input.a(homePopupTips);
          break;
        }
      }
    }
  }

  public static RespOfHome parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19042);
    if (proxyResult.isSupported) {
      return (RespOfHome)proxyResult.result;
    }
    // Parses into a fresh instance, so every field not present in data keeps its default.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfHome(), data);
  }

  public static RespOfHome parseFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws IOException {
    PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{ input }, null, changeQuickRedirect, true, 19045);
    if (proxyResult.isSupported) {
      return (RespOfHome)proxyResult.result;
    }
    // Starts from a new instance, so nothing is merged into values from an earlier parse.
    return new RespOfHome().mergeFrom(input);
  }
}
