/*
 * Holds a message with an optional int at field 1 and an optional nested Button at field 2, and
 * converts it to and from the nano protobuf wire format. Bit 0 of bitField0_ records whether the
 * int is present, while scheduleButton counts as present when non-null. mergeFrom accepts only 0
 * and 1 for field 1 and ignores other values, though setButtonType stores any int. writeTo and
 * computeSerializedSize share their field tests, and each parseFrom builds a new instance and
 * hands it to mergeFrom. When a method calls PatchProxy.proxy first, an isSupported result is
 * returned in place of the method's own work.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class HomePackageCardButton extends com.google.protobuf.nano.MessageNano {
  private static volatile HomePackageCardButton[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds 0 after construction or clear, with bit 0 off; hasButtonType tells that state apart from
   * an explicit 0.
   */
  private int buttonType_;
  public Button scheduleButton;
  private int bitField0_;

  /**
   * Returns the same zero-length array on every call; the lock is taken only until the array
   * exists.
   */
  public static HomePackageCardButton[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (com.google.protobuf.nano.InternalNano.c) {
        if (_emptyArray == null) {
          _emptyArray = new HomePackageCardButton[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getButtonType() {
    return buttonType_;
  }

  public HomePackageCardButton setButtonType(int value) {
    this.buttonType_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasButtonType() {
    return (this.bitField0_ & 1) != 0;
  }

  public HomePackageCardButton clearButtonType() {
    this.buttonType_ = 0;
    // -2 has every bit set except bit 0, so only the button-type flag is dropped; for example, 1 &
    // -2 = 0.
    this.bitField0_ &= -2;
    return this;
  }

  public HomePackageCardButton() {
    this.clear();
  }

  public HomePackageCardButton clear() {
    this.bitField0_ = 0;
    this.buttonType_ = 0;
    this.scheduleButton = null;
    // -1 means no size is cached for the current content.
    this.cachedSize = -1;
    return this;
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 18069).isSupported) {
      return;
    }

    // Written only when the flag is set, whatever the value.
    if ((this.bitField0_ & 1) != 0) {
      output.a(1, this.buttonType_);
    }

    // A non-null scheduleButton is written as field 2 even if it holds no fields of its own.
    if (this.scheduleButton != null) {
      output.b(2, this.scheduleButton);
    }

    super.writeTo(output);
  }

  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18071);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      int size = super.computeSerializedSize();
      // Uses the same tests as writeTo, so the size agrees with the bytes written.
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.g(1, this.buttonType_);
      }

      if (this.scheduleButton != null) {
        size += CodedOutputByteBufferNano.d(2, this.scheduleButton);
      }

      return size;
    }
  }

  public HomePackageCardButton mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18068);
    if (result.isSupported) {
      return (HomePackageCardButton) result.result;
    } else {
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          // 8 is field 1 with wire type 0.
          case 8:
            int value = input.g();
            // Values other than 0 and 1 are consumed but not stored; for example, reading 5 after
            // 1 leaves buttonType_ at 1.
            switch (value) {
              case 0:
              case 1:
                this.buttonType_ = value;
                this.bitField0_ |= 1;
              default:
                break;
            }
            break;
          // 18 is field 2 with wire type 2; an existing Button is kept and passed to input.a
          // again, so repeated entries build on the same object.
          case 18:
            if (this.scheduleButton == null) {
              this.scheduleButton = new Button();
            }

            input.a(this.scheduleButton);
            break;
          default:
            // A false return from WireFormatNano.a ends the loop with the fields read so far, just
            // as tag 0 does.
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
        }
      }
    }
  }

  public static HomePackageCardButton parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 18072);
    // A fresh instance receives the whole array, so the result reflects only data.
    return result.isSupported ? (HomePackageCardButton) result.result : (HomePackageCardButton) com.google.protobuf.nano.MessageNano.mergeFrom(new HomePackageCardButton(), data);
  }

  public static HomePackageCardButton parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 18070);
    return result.isSupported ? (HomePackageCardButton) result.result : (new HomePackageCardButton()).mergeFrom(input);
  }
}
