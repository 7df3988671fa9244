/*
 * Holds a protobuf nano response for a vocabulary test screen. Its fields are an error number,
 * error tips, an int pageShowContentType and five nested messages: a contact-teacher guide, a
 * matching-teacher guide, a test report, an exercise panel and an initial page. The three scalar
 * fields keep presence bits in bitField0_, while each nested message counts as present when
 * non-null. writeTo and computeSerializedSize apply the same presence tests in field order 1 to 8.
 * mergeFrom reads tags until the input ends and keeps pageShowContentType only when it lies in 0
 * to 5. parseFrom merges into a cleared instance, and most methods first defer to the patch proxy.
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

public final class RespOfGetUserVocabularyTestContext extends MessageNano {

  /**
   * A lazily created zero-length array shared by every emptyArray caller. It is volatile so that
   * the double-checked lock publishes it safely across threads.
   */
  private static volatile RespOfGetUserVocabularyTestContext[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  public static RespOfGetUserVocabularyTestContext[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          // The check is repeated under the lock so that only one array is ever stored.
          _emptyArray = new RespOfGetUserVocabularyTestContext[0];
        }
      }
    }
    return _emptyArray;
  }

  // 联系老师引导
  public ContactTeacherGuide contactTeacherGuide;

  // 匹配老师引导
  public MatchingTeacherGuide matchingTeacherGuide;

  // 测验评估报告
  public VocabularyTestReport testReport;

  // 测验面板
  public VocabularyTestExercisePanel exercisePanel;

  // 测验初始化页面
  public VocabularyTestInitialPage initialPage;

  /**
   * Presence bits are 0x1 for errNo, 0x2 for errTips and 0x4 for pageShowContentType. A field
   * whose bit is clear reads as its default and is left out of the output.
   */
  private int bitField0_;
  private int errNo_;

  private String errTips_;

  private int pageShowContentType_;

  public int getErrNo() {
    return errNo_;
  }

  public RespOfGetUserVocabularyTestContext setErrNo(int errNo) {
    this.errNo_ = errNo;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public RespOfGetUserVocabularyTestContext clearErrNo() {
    errNo_ = 0;
    bitField0_ &= ~0x00000001;
    return this;
  }

  public String getErrTips() {
    return errTips_;
  }

  public RespOfGetUserVocabularyTestContext setErrTips(String errTips) {
    // When the proxy reports isSupported, its result is returned and the body below does not run.
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {errTips}, this, changeQuickRedirect, false, 20202); // proxy
    if (proxy.isSupported) {
      return (RespOfGetUserVocabularyTestContext) proxy.result;
    }
    // Null is refused; clearErrTips resets the text and drops bit 0x2 instead.
    if (errTips == null) {
      throw new NullPointerException();
    }
    this.errTips_ = errTips;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasErrTips() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public RespOfGetUserVocabularyTestContext clearErrTips() {
    errTips_ = "";
    bitField0_ &= ~0x00000002;
    return this;
  }

  public int getPageShowContentType() {
    return pageShowContentType_;
  }

  /**
   * This setter does no range check: any int is stored, marked present and written. Only mergeFrom
   * limits the value to 0 to 5.
   */
  public RespOfGetUserVocabularyTestContext setPageShowContentType(int pageShowContentType) {
    this.pageShowContentType_ = pageShowContentType;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasPageShowContentType() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public RespOfGetUserVocabularyTestContext clearPageShowContentType() {
    pageShowContentType_ = 0;
    bitField0_ &= ~0x00000004;
    return this;
  }

  public RespOfGetUserVocabularyTestContext() {
    clear();
  }

  public RespOfGetUserVocabularyTestContext clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    pageShowContentType_ = 0;
    contactTeacherGuide = null;
    matchingTeacherGuide = null;
    testReport = null;
    exercisePanel = null;
    initialPage = null;
    // Setting -1 makes the next size query recompute instead of reusing an old value.
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {output}, this, changeQuickRedirect, false, 20199); // proxy
    if (proxy.isSupported) {
      return;
    }
    // Scalars are written first, then each non-null nested message, in ascending field number.
    if ((bitField0_ & 0x00000001) != 0) {
      output.a(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.a(2, errTips_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.a(3, pageShowContentType_);
    }
    if (contactTeacherGuide != null) {
      output.b(4, contactTeacherGuide);
    }
    if (matchingTeacherGuide != null) {
      output.b(5, matchingTeacherGuide);
    }
    if (testReport != null) {
      output.b(6, testReport);
    }
    if (exercisePanel != null) {
      output.b(7, exercisePanel);
    }
    if (initialPage != null) {
      output.b(8, initialPage);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20200); // proxy
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // Each branch mirrors one branch of writeTo. Adding a field to only one of the two methods
    // leaves the size and the output out of step.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.g(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.b(2, errTips_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.g(3, pageShowContentType_);
    }
    if (contactTeacherGuide != null) {
      size += CodedOutputByteBufferNano.d(4, contactTeacherGuide);
    }
    if (matchingTeacherGuide != null) {
      size += CodedOutputByteBufferNano.d(5, matchingTeacherGuide);
    }
    if (testReport != null) {
      size += CodedOutputByteBufferNano.d(6, testReport);
    }
    if (exercisePanel != null) {
      size += CodedOutputByteBufferNano.d(7, exercisePanel);
    }
    if (initialPage != null) {
      size += CodedOutputByteBufferNano.d(8, initialPage);
    }
    return size;
  }

  @Override
  public RespOfGetUserVocabularyTestContext mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult proxy =
        PatchProxy.proxy(new Object[] {input}, this, changeQuickRedirect, false, 20203); // proxy
    if (proxy.isSupported) {
      return (RespOfGetUserVocabularyTestContext) proxy.result;
    }
    while (true) {
      // Tag is field number times 8 plus wire type. 24 is field 3 as a varint, while 34, 42, 50,
      // 58 and 66 are fields 4 to 8 as length-delimited messages. A tag of 0 ends the loop.
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        default:
          {
            // An unrecognized tag is skipped, and reading goes on unless the skip reports false.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
        case 8:
          {
            errNo_ = input.g();
            bitField0_ |= 0x00000001;
            break;
          }
        case 18:
          {
            errTips_ = input.k();
            bitField0_ |= 0x00000002;
            break;
          }
        case 24:
          {
            // The varint is always consumed. A value such as 7 matches no case, so
            // pageShowContentType_ and bit 0x4 keep whatever they held before.
            int value = input.g();
            // Only known content types 0..5 are accepted.
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
                pageShowContentType_ = value;
                bitField0_ |= 0x00000004;
                break;
            }
            break;
          }
        case 34:
          {
            // If this nested message arrives more than once, the later copy merges into the object
            // already held. Fields 5 to 8 follow the same rule.
            if (contactTeacherGuide == null) {
              contactTeacherGuide = new ContactTeacherGuide();
            }
            input.a(contactTeacherGuide);
            break;
          }
        case 42:
          {
            if (matchingTeacherGuide == null) {
              matchingTeacherGuide = new MatchingTeacherGuide();
            }
            input.a(matchingTeacherGuide);
            break;
          }
        case 50:
          {
            if (testReport == null) {
              testReport = new VocabularyTestReport();
            }
            input.a(testReport);
            break;
          }
        case 58:
          {
            if (exercisePanel == null) {
              exercisePanel = new VocabularyTestExercisePanel();
            }
            input.a(exercisePanel);
            break;
          }
        case 66:
          {
            if (initialPage == null) {
              initialPage = new VocabularyTestInitialPage();
            }
            input.a(initialPage);
            break;
          }
      }
    }
  }

  public static RespOfGetUserVocabularyTestContext parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {data}, null, changeQuickRedirect, true, 20198); // proxy static
    if (proxy.isSupported) {
      return (RespOfGetUserVocabularyTestContext) proxy.result;
    }
    // Builds a cleared instance and merges the whole array into it. Bad bytes raise
    // InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new RespOfGetUserVocabularyTestContext(), data);
  }

  public static RespOfGetUserVocabularyTestContext parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult proxy =
        PatchProxy.proxy(
            new Object[] {input}, null, changeQuickRedirect, true, 20201); // proxy static
    if (proxy.isSupported) {
      return (RespOfGetUserVocabularyTestContext) proxy.result;
    }
    // Reads until tag 0 or the end of the stream, so the input should hold only this message.
    return new RespOfGetUserVocabularyTestContext().mergeFrom(input);
  }
}
