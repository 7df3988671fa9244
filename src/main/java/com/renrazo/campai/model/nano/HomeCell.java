/*
 * Holds a message with an optional int at field 1 and an optional nested LessonCalendarCell at
 * field 3, and converts it to and from the nano protobuf wire format. Bit 0 of bitField0_ records
 * whether the int is present, and the nested cell counts as present when its reference is
 * non-null. When parsing, mergeFrom keeps only the values 0 and 1 for field 1, whereas setCellType
 * stores any int. writeTo and computeSerializedSize test the same conditions. The parseFrom
 * methods fill a fresh, cleared instance through mergeFrom.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class HomeCell extends com.google.protobuf.nano.MessageNano {
  private static volatile HomeCell[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Parsed values are limited to 0 or 1; setCellType has no such check.
   */
  private int cellType_;
  public LessonCalendarCell calendarCell;
  private int bitField0_;

  public static HomeCell[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new HomeCell[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getCellType() {
    return cellType_;
  }

  public HomeCell setCellType(int value) {
    this.cellType_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasCellType() {
    return (this.bitField0_ & 1) != 0;
  }

  /**
   * Clears bit 0 only, since -2 is ~1, so hasCellType becomes false while the value resets to 0.
   */
  public HomeCell clearCellType() {
    this.cellType_ = 0;
    this.bitField0_ &= -2;
    return this;
  }

  public HomeCell() {
    this.clear();
  }

  public HomeCell clear() {
    this.bitField0_ = 0;
    this.cellType_ = 0;
    // A null calendarCell keeps field 3 out of both writeTo and computeSerializedSize.
    this.calendarCell = null;
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18063).isSupported) {
      return;
    }

    // A stored 0 is written when its bit is set, so an explicit 0 survives a round trip as
    // present.
    if ((this.bitField0_ & 1) != 0) {
      output.a(1, this.cellType_);
    }

    // Field 3 is written after field 1, and the superclass output follows it.
    if (this.calendarCell != null) {
      output.b(3, this.calendarCell);
    }

    super.writeTo(output);
  }

  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18064);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.g(1, this.cellType_);
      }

      if (this.calendarCell != null) {
        size += CodedOutputByteBufferNano.d(3, this.calendarCell);
      }

      return size;
    }
  }

  public HomeCell mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18067);
    if (result.isSupported) {
      return (HomeCell) result.result;
    } else {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          // 8 is field 1 with wire type 0.
          case 8:
            int value = input.g();
            // Only 0 and 1 are stored and flagged, and case 1 falls through to the break; any
            // other value, for example 2, is read and dropped, leaving cellType_ and bit 0 as they
            // were.
            switch (value) {
              case 0:
              case 1:
                this.cellType_ = value;
                this.bitField0_ |= 1;
              default:
                break;
            }
            break;
          // 26 is field 3 with wire type 2 (3 << 3 | 2); an existing LessonCalendarCell is reused,
          // so a second field-3 entry goes into the same object.
          case 26:
            if (this.calendarCell == null) {
              this.calendarCell = new LessonCalendarCell();
            }

            input.a(this.calendarCell);
            break;
          default:
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  public static HomeCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18066);
    // A new, cleared instance is filled from the whole array, so nothing from an earlier message
    // carries over.
    return result.isSupported ? (HomeCell) result.result : (HomeCell) com.google.protobuf.nano.MessageNano.mergeFrom(new HomeCell(), data);
  }

  public static HomeCell parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18065);
    return result.isSupported ? (HomeCell) result.result : (new HomeCell()).mergeFrom(input);
  }
}
