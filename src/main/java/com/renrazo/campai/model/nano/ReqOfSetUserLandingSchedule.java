/*
 * Holds a config type, a grade, a repeated ClassDate list, an optional TimeSection and a package
 * id as a nano protobuf message. The three scalars share bitField0_, while the list and the nested
 * message signal presence by being non-empty or non-null. writeTo and computeSerializedSize cover
 * fields 1 to 5 in order under matching conditions. mergeFrom reads them back, keeping only listed
 * values for config type and grade and appending ClassDate entries to any already held. clear and
 * the serialization and parse methods first call PatchProxy and return its result whenever it is
 * supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReqOfSetUserLandingSchedule extends com.google.protobuf.nano.MessageNano {

  /**
   * Lazily built shared empty array; volatile plus the second check under the lock keep it to one
   * instance.
   */
  private static volatile ReqOfSetUserLandingSchedule[] _emptyArray;

  public static ReqOfSetUserLandingSchedule[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfSetUserLandingSchedule[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Bits: 0x1 for configType_, 0x2 for grade_, 0x4 for packageId_. A set bit writes the field even
   * when the value is 0.
   */
  private int bitField0_;

  private int configType_;
  /**
   * <pre>
   * 设置表类型
   * </pre>
   */
  public int getConfigType() {
    return configType_;
  }
  /**
   * <pre>
   * 设置表类型
   * </pre>
   */
  public ReqOfSetUserLandingSchedule setConfigType(int value) {
    configType_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }
  /**
   * <pre>
   * 设置表类型
   * </pre>
   */
  public boolean hasConfigType() {
    return (bitField0_ & 0x00000001) != 0;
  }
  /**
   * <pre>
   * 设置表类型
   * </pre>
   */
  public ReqOfSetUserLandingSchedule clearConfigType() {
    configType_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  private int grade_;
  /**
   * <pre>
   * 年级
   * </pre>
   */
  public int getGrade() {
    return grade_;
  }
  /**
   * <pre>
   * 年级
   * </pre>
   */
  public ReqOfSetUserLandingSchedule setGrade(int value) {
    grade_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  /**
   * <pre>
   * 年级
   * </pre>
   */
  public boolean hasGrade() {
    return (bitField0_ & 0x00000002) != 0;
  }
  /**
   * <pre>
   * 年级
   * </pre>
   */
  public ReqOfSetUserLandingSchedule clearGrade() {
    grade_ = 0;
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  /**
   * Repeated field 3; clear gives it the shared empty array, but as a public field it can be set
   * to null or hold null entries, which both writers skip.
   */
  public ClassDate[] classDate;

  /**
   * Optional field 4, written only when non-null.
   */
  public TimeSection classTime;

  private long packageId_;
  /**
   * <pre>
   * 套餐ID
   * </pre>
   */
  public long getPackageId() {
    return packageId_;
  }
  /**
   * <pre>
   * 套餐ID
   * </pre>
   */
  public ReqOfSetUserLandingSchedule setPackageId(long value) {
    packageId_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }
  /**
   * <pre>
   * 套餐ID
   * </pre>
   */
  public boolean hasPackageId() {
    return (bitField0_ & 0x00000004) != 0;
  }
  /**
   * <pre>
   * 套餐ID
   * </pre>
   */
  public ReqOfSetUserLandingSchedule clearPackageId() {
    packageId_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public ReqOfSetUserLandingSchedule() {
    clear();
  }

  public ReqOfSetUserLandingSchedule clear() {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, ReqOfSetUserLandingSchedule.changeQuickRedirect, false, 18732);
    if (patchProxyResult.isSupported) {
      return (ReqOfSetUserLandingSchedule) patchProxyResult.result;
    }

    // Every field is reset, the list and nested message included, so a reused instance starts from
    // defaults.
    bitField0_ = 0;
    configType_ = 0;
    grade_ = 0;
    classDate = ClassDate.emptyArray();
    classTime = null;
    packageId_ = 0L;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (com.meituan.robust.PatchProxy.proxy(new Object[]{output}, this, ReqOfSetUserLandingSchedule.changeQuickRedirect, false, 18733).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.a(1, configType_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.a(2, grade_);
    }
    // An empty array writes nothing for field 3; each non-null ClassDate is passed to output.b
    // under field 3.
    if (classDate != null && classDate.length > 0) {
      for (int i = 0; i < classDate.length; i++) {
        ClassDate element = classDate[i];
        if (element != null) {
          output.b(3, element);
        }
      }
    }
    if (classTime != null) {
      output.b(4, classTime);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.b(5, packageId_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[0], this, ReqOfSetUserLandingSchedule.changeQuickRedirect, false, 18734);
    if (patchProxyResult.isSupported) {
      return ((Integer) patchProxyResult.result).intValue();
    }

    // Each branch pairs with one in writeTo; adding a field means changing both.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano
          .g(1, configType_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano
          .g(2, grade_);
    }
    if (classDate != null && classDate.length > 0) {
      for (int i = 0; i < classDate.length; i++) {
        ClassDate element = classDate[i];
        if (element != null) {
          size += CodedOutputByteBufferNano
              .d(3, element);
        }
      }
    }
    if (classTime != null) {
      size += CodedOutputByteBufferNano
          .d(4, classTime);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano
          .g(5, packageId_);
    }
    return size;
  }

  @Override
  public ReqOfSetUserLandingSchedule mergeFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{input}, this, ReqOfSetUserLandingSchedule.changeQuickRedirect, false, 18737);
    if (patchProxyResult.isSupported) {
      return (ReqOfSetUserLandingSchedule) patchProxyResult.result;
    }

    while (true) {
      // Tags are field << 3 | wire type: 8 and 16 are fields 1 and 2 as varints, 26 (3 << 3 | 2)
      // and 34 are fields 3 and 4 length-delimited, and 40 is field 5 as a varint.
      int tag = input.a();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          int value = input.g();
          // Only 0 to 4 are kept; a read of 5 leaves configType_ and its bit as they were.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              configType_ = value;
              bitField0_ |= 0x00000001;
              break;
          }
          break;
        }
        case 16: {
          int value = input.g();
          // Grade accepts 0 to 6; other values are dropped without error.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
              grade_ = value;
              bitField0_ |= 0x00000002;
              break;
          }
          break;
        }
        case 26: {
          int arrayLength = WireFormatNano.b(input, 26);
          // Appends after the existing entries: with one ClassDate held and arrayLength 2,
          // newArray has 3 slots; index 0 is copied, 1 is filled in the loop, and 2 is filled
          // after it.
          int i = classDate == null ? 0 : classDate.length;
          ClassDate[] newArray = new ClassDate[i + arrayLength];
          if (i != 0) {
            System.arraycopy(classDate, 0, newArray, 0, i);
          }
          // The no-argument input.a() follows each element but the last, whose call is left to the
          // top of the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new ClassDate();
            input.a(newArray[i]);
            input.a();
          }
          // Last one without readTag.
          newArray[i] = new ClassDate();
          input.a(newArray[i]);
          classDate = newArray;
          break;
        }
        case 34: {
          // Reuses an existing TimeSection, so repeated field 4 entries are read into one object.
          if (classTime == null) {
            classTime = new TimeSection();
          }
          input.a(classTime);
          break;
        }
        case 40: {
          // No range check here, unlike fields 1 and 2.
          packageId_ = input.f();
          bitField0_ |= 0x00000004;
          break;
        }
        default: {
          // Unknown tags go to WireFormatNano.a; false ends parsing with what was read so far.
          if (!WireFormatNano.a(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static ReqOfSetUserLandingSchedule parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{data}, null, ReqOfSetUserLandingSchedule.changeQuickRedirect, true, 18736);
    if (patchProxyResult.isSupported) {
      return (ReqOfSetUserLandingSchedule) patchProxyResult.result;
    }

    // Parses the whole byte array into a new instance; malformed bytes raise
    // InvalidProtocolBufferNanoException.
    return com.google.protobuf.nano.MessageNano
        .mergeFrom(new ReqOfSetUserLandingSchedule(), data);
  }

  public static ReqOfSetUserLandingSchedule parseFrom(
      com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    com.meituan.robust.PatchProxyResult patchProxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{input}, null, ReqOfSetUserLandingSchedule.changeQuickRedirect, true, 18735);
    if (patchProxyResult.isSupported) {
      return (ReqOfSetUserLandingSchedule) patchProxyResult.result;
    }

    // A new instance matters since mergeFrom appends ClassDate entries to any already held.
    return new ReqOfSetUserLandingSchedule().mergeFrom(input);
  }

  /**
   * Read by each PatchProxy.proxy call; instance methods pass this and false, and the static
   * parseFrom methods pass null and true.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

}
