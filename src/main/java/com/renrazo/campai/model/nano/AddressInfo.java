/*
 * Carries a four-part address (province, city, district and address detail) as a nano protobuf
 * message using field numbers 1 to 4. Each field has a presence bit in bitField0_. Setting a field
 * stores a non-null string and turns its bit on, while clearing it restores the empty string and
 * turns the bit off. Serialization writes and sizes only fields whose bit is on, and parsing turns
 * on the bit of each known field it reads. Setters, serialization and parsing each consult
 * PatchProxy first and return its result when it reports one as supported.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class AddressInfo extends com.google.protobuf.nano.MessageNano {
  /**
   * Zero-length array handed out by emptyArray and created lazily; volatile lets the
   * unsynchronized first check see a complete array.
   */
  private static volatile AddressInfo[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bits 1, 2, 4 and 8 mark province, city, district and address detail as set.
   */
  private int bitField0_;
  private String province_;
  private String city_;
  private String district_;
  private String addressDetail_;

  public static AddressInfo[] emptyArray() {
    if(_emptyArray == null) {
      synchronized(com.google.protobuf.nano.InternalNano.c) {
        // This inner check stops a thread that lost the race from replacing an array already
        // returned to another caller.
        if(_emptyArray == null) {
          _emptyArray = new AddressInfo[0];
        }
      }
    }

    return _emptyArray;
  }

  public String getProvince() {
    return this.province_;
  }

  public AddressInfo setProvince(String value) {
    // A supported proxy result is returned as is, skipping the null check and leaving province_
    // and its bit untouched.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17762);
    if(result.isSupported) {
      return (AddressInfo)result.result;
    } else {
      // Throws before touching state, so a null argument leaves both province_ and the presence
      // bit unchanged.
      if(value == null) {
        throw new NullPointerException();
      } else {
        this.province_ = value;
        this.bitField0_ |= 1;
        return this;
      }
    }
  }

  public boolean hasProvince() {
    return (this.bitField0_ & 1) != 0;
  }

  public AddressInfo clearProvince() {
    this.province_ = "";
    this.bitField0_ &= -2;
    return this;
  }

  public String getCity() {
    return this.city_;
  }

  public AddressInfo setCity(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17769);
    if(result.isSupported) {
      return (AddressInfo)result.result;
    } else {
      if(value == null) {
        throw new NullPointerException();
      } else {
        this.city_ = value;
        this.bitField0_ |= 2;
        return this;
      }
    }
  }

  public boolean hasCity() {
    return (this.bitField0_ & 2) != 0;
  }

  public AddressInfo clearCity() {
    this.city_ = "";
    this.bitField0_ &= -3;
    return this;
  }

  public String getDistrict() {
    return this.district_;
  }

  public AddressInfo setDistrict(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17767);
    if(result.isSupported) {
      return (AddressInfo)result.result;
    } else {
      if(value == null) {
        throw new NullPointerException();
      } else {
        this.district_ = value;
        this.bitField0_ |= 4;
        return this;
      }
    }
  }

  public boolean hasDistrict() {
    return (this.bitField0_ & 4) != 0;
  }

  public AddressInfo clearDistrict() {
    this.district_ = "";
    // -5 is ~4, so a mask of 15 (all four set) becomes 11, leaving province, city and address
    // detail marked.
    this.bitField0_ &= -5;
    return this;
  }

  public String getAddressDetail() {
    return this.addressDetail_;
  }

  public AddressInfo setAddressDetail(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 17766);
    if(result.isSupported) {
      return (AddressInfo)result.result;
    } else {
      if(value == null) {
        throw new NullPointerException();
      } else {
        this.addressDetail_ = value;
        this.bitField0_ |= 8;
        return this;
      }
    }
  }

  public boolean hasAddressDetail() {
    return (this.bitField0_ & 8) != 0;
  }

  public AddressInfo clearAddressDetail() {
    this.addressDetail_ = "";
    // -9 is ~8 and clears only the highest of the four bits; for example, 12 becomes 4.
    this.bitField0_ &= -9;
    return this;
  }

  public AddressInfo() {
    // Construction goes through clear, so a new instance and a cleared one start from the same
    // state.
    this.clear();
  }

  public AddressInfo clear() {
    this.bitField0_ = 0;
    this.province_ = "";
    this.city_ = "";
    this.district_ = "";
    this.addressDetail_ = "";
    // -1 marks the inherited cached size as not computed, so a size from earlier contents is not
    // reused.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17763).isSupported) {
      // A field is written whenever its bit is on, whatever its string holds: after setCity(""),
      // the empty city is still written.
      if((this.bitField0_ & 1) != 0) {
        output.a(1, this.province_);
      }

      if((this.bitField0_ & 2) != 0) {
        output.a(2, this.city_);
      }

      if((this.bitField0_ & 4) != 0) {
        output.a(3, this.district_);
      }

      if((this.bitField0_ & 8) != 0) {
        output.a(4, this.addressDetail_);
      }

      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17764);
    if(result.isSupported) {
      return ((Integer)result.result).intValue();
    }

    // Uses the same four bit checks as writeTo, so the size matches what writeTo emits; with no
    // bits set the result is just the base size.
    int size = super.computeSerializedSize();
    if((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.b(1, this.province_);
    }

    if((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.b(2, this.city_);
    }

    if((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.b(3, this.district_);
    }

    if((this.bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.b(4, this.addressDetail_);
    }

    return size;
  }

  @Override
  public AddressInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17765);
    if(result.isSupported) {
      return (AddressInfo)result.result;
    } else {
      // Loops until a zero tag or an unskippable field. Each known tag overwrites its field and
      // sets its bit without clearing the bits of other fields.
      while(true) {
        int tag = input.a();
        switch(tag) {
        case 0:
          return this;
        case 10:
          this.province_ = input.k();
          this.bitField0_ |= 1;
          break;
        case 18:
          this.city_ = input.k();
          this.bitField0_ |= 2;
          break;
        case 26:
          this.district_ = input.k();
          this.bitField0_ |= 4;
          break;
        // 34 is field 4 with wire type 2 (4 << 3 | 2); 10, 18 and 26 encode fields 1 to 3 the same
        // way.
        case 34:
          this.addressDetail_ = input.k();
          this.bitField0_ |= 8;
          break;
        default:
          // Skip unknown fields; stop when the field cannot be skipped
          if(!WireFormatNano.a(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  public static AddressInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 17768);
    if(result.isSupported) {
      return (AddressInfo)result.result;
    } else {
      // Malformed bytes surface as InvalidProtocolBufferNanoException, as the signature declares,
      // instead of a partly filled message.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AddressInfo(), data);
    }
  }

  public static AddressInfo parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
    // Being static, this passes null in place of an instance and true where instance methods pass
    // false; a supported result is returned as the parsed message.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17770);
    return result.isSupported?(AddressInfo)result.result:(new AddressInfo()).mergeFrom(input);
  }
}
