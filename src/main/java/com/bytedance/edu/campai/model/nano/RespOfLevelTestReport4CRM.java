/*
 * Holds a level test report response and converts it to and from the protobuf nano wire format. It
 * carries an error number, error text, two level codes and three nested messages. The four scalar
 * fields are private and tracked by presence bits, which setters and mergeFrom set and the clear
 * methods drop. The nested messages are public and count as present whenever they are non-null.
 * writeTo and computeSerializedSize emit only present fields, in field order 1 to 7. parseFrom
 * builds a fresh instance and fills it through mergeFrom, and several methods first ask PatchProxy
 * for a substitute result.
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

public final class RespOfLevelTestReport4CRM extends MessageNano {
  /**
   * Passed to each PatchProxy.proxy call in this class; when the returned result reports
   * isSupported, the calling method returns that result and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared zero-length array built lazily by emptyArray; volatile so the double-checked locking
   * there publishes a fully constructed array to other threads.
   */
  private static volatile RespOfLevelTestReport4CRM[] _emptyArray;
  /**
   * Presence bits: 1 errNo, 2 errTips, 4 userLevel, 8 aimLevel. Getters return the stored value
   * whether or not its bit is set, but only fields with a set bit are written or counted in the
   * size.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  private int userLevel_;
  private int aimLevel_;
  public TeacherComment teacherComment;
  public UserKPSkillAbilityInfo userSkillInfo;
  public LevelTestResult testResult;
  /**
   * The outer null check skips the lock once the array exists; the inner check under
   * InternalNano.LAZY_INIT_LOCK stops two racing threads from each publishing their own array.
   */
  public static RespOfLevelTestReport4CRM[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfLevelTestReport4CRM[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Starts from the cleared state, so errTips_ holds an empty string rather than null and every
   * presence bit is off.
   */
  public RespOfLevelTestReport4CRM() {
    clear();
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfLevelTestReport4CRM setErrNo(int value) {
    this.errNo_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    return (this.bitField0_ & 1) != 0;
  }

  public RespOfLevelTestReport4CRM clearErrNo() {
    this.errNo_ = 0;
    // ~1 & bits drops only bit 1 and keeps the others, e.g. 0b1011 becomes 0b1010, so clearing one
    // field never hides another.
    this.bitField0_ = (~1 & this.bitField0_);
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  /**
   * When the proxy reports support, its result is returned and nothing is stored; otherwise null
   * is rejected with NullPointerException, so errTips_ is never null, and the value is stored with
   * presence bit 2.
   */
  public RespOfLevelTestReport4CRM setErrTips(String value) {
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{value}, this, changeQuickRedirect, false, 20262);
    if (proxy.isSupported) {
      return (RespOfLevelTestReport4CRM) proxy.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    this.errTips_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasErrTips() {
    return (this.bitField0_ & 2) != 0;
  }

  public RespOfLevelTestReport4CRM clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ = (~2 & this.bitField0_);
    return this;
  }

  public int getUserLevel() {
    return this.userLevel_;
  }

  public RespOfLevelTestReport4CRM setUserLevel(int value) {
    this.userLevel_ = value;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasUserLevel() {
    return (this.bitField0_ & 4) != 0;
  }

  public RespOfLevelTestReport4CRM clearUserLevel() {
    this.userLevel_ = 0;
    this.bitField0_ = (~4 & this.bitField0_);
    return this;
  }

  public int getAimLevel() {
    return this.aimLevel_;
  }

  public RespOfLevelTestReport4CRM setAimLevel(int value) {
    this.aimLevel_ = value;
    this.bitField0_ |= 8;
    return this;
  }

  public boolean hasAimLevel() {
    return (this.bitField0_ & 8) != 0;
  }

  public RespOfLevelTestReport4CRM clearAimLevel() {
    this.aimLevel_ = 0;
    this.bitField0_ = (~8 & this.bitField0_);
    return this;
  }

  /**
   * Resets every field and presence bit and drops the nested messages; cachedSize -1 marks the
   * serialized size as not yet computed, so a later size request recomputes it instead of reusing
   * a stale value.
   */
  public RespOfLevelTestReport4CRM clear() {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    this.userLevel_ = 0;
    this.aimLevel_ = 0;
    this.teacherComment = null;
    this.userSkillInfo = null;
    this.testResult = null;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20257);
    if (proxy.isSupported) {
      return;
    }
    // Each scalar is written only when its presence bit is set, so a value set to 0 through a
    // setter is still written, while a cleared field is omitted.
    if ((this.bitField0_ & 1) != 0) {
      output.a(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.errTips_);
    }
    if ((this.bitField0_ & 4) != 0) {
      output.a(3, this.userLevel_);
    }
    if ((this.bitField0_ & 8) != 0) {
      output.a(4, this.aimLevel_);
    }
    // Nested messages have no presence bit; being non-null is what makes them present.
    TeacherComment teacherComment = this.teacherComment;
    if (teacherComment != null) {
      output.b(5, teacherComment);
    }
    UserKPSkillAbilityInfo userKPSkillAbilityInfo = this.userSkillInfo;
    if (userKPSkillAbilityInfo != null) {
      output.b(6, userKPSkillAbilityInfo);
    }
    LevelTestResult levelTestResult = this.testResult;
    if (levelTestResult != null) {
      output.b(7, levelTestResult);
    }
    super.writeTo(output);
  }

  @Override 
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 20260);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // Must test exactly the same conditions as writeTo, field by field, or the size reported for
    // this message will not match the bytes writeTo produces.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.g(1, this.errNo_);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
    }
    if ((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.g(3, this.userLevel_);
    }
    if ((this.bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.g(4, this.aimLevel_);
    }
    TeacherComment teacherComment = this.teacherComment;
    if (teacherComment != null) {
      size += CodedOutputByteBufferNano.d(5, teacherComment);
    }
    UserKPSkillAbilityInfo userKPSkillAbilityInfo = this.userSkillInfo;
    if (userKPSkillAbilityInfo != null) {
      size += CodedOutputByteBufferNano.d(6, userKPSkillAbilityInfo);
    }
    LevelTestResult levelTestResult = this.testResult;
    return levelTestResult != null ? size + CodedOutputByteBufferNano.d(7, levelTestResult) : size;
  }

  @Override 
  public RespOfLevelTestReport4CRM mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20258);
    if (proxy.isSupported) {
      return (RespOfLevelTestReport4CRM) proxy.result;
    }
    while (true) {
      // A tag packs (field << 3) | wire type: 8 is field 1 varint, 18 field 2 length-delimited, 24
      // and 32 fields 3 and 4 varint, and 42, 50, 58 fields 5 to 7 length-delimited; a tag of 0
      // ends the loop.
      int tag = input.a();
      if (tag == 0) {
        return this;
      }
      if (tag == 8) {
        this.errNo_ = input.g();
        this.bitField0_ |= 1;
      } else if (tag == 18) {
        this.errTips_ = input.readString();
        this.bitField0_ |= 2;
      } else {
        if (tag == 24) {
          // Unknown level values are skipped.
          int value = input.g();
          // Only the listed values are stored and set bit 4. Any other value is read but leaves
          // userLevel_ and its bit as they were; e.g. 100000 followed by an unlisted value leaves
          // userLevel_ at 100000.
          switch (value) {
            case 0:
            case 100000:
            case 100100:
            case 100200:
            case 100300:
            case 200000:
            case 200100:
            case 200200:
            case 200300:
            case 300000:
            case 300100:
            case 300200:
            case 300300:
            case 1000000:
            case 2000000:
            case 3000000:
            case 4000000:
            case 5000000:
            case 6000000:
            case 7000000:
            case 8000000:
            case 9000000:
            case 10000000:
            case 11000000:
            case 12000000:
            case 13000000:
            case 14000000:
            case 15000000:
            case 16000000:
            case 17000000:
            case 18000000:
            case 19000000:
            case 20000000:
            case 21000000:
            case 22000000:
            case 23000000:
            case 24000000:
            case 25000000:
            case 26000000:
            case 99999999:
            case 100000001:
              this.userLevel_ = value;
              this.bitField0_ |= 4;
              break;
          }
        } else if (tag == 32) {
          int value2 = input.g();
          // Same accepted set as the userLevel case; an unlisted value leaves aimLevel_ and
          // presence bit 8 unchanged.
          switch (value2) {
            case 0:
            case 100000:
            case 100100:
            case 100200:
            case 100300:
            case 200000:
            case 200100:
            case 200200:
            case 200300:
            case 300000:
            case 300100:
            case 300200:
            case 300300:
            case 1000000:
            case 2000000:
            case 3000000:
            case 4000000:
            case 5000000:
            case 6000000:
            case 7000000:
            case 8000000:
            case 9000000:
            case 10000000:
            case 11000000:
            case 12000000:
            case 13000000:
            case 14000000:
            case 15000000:
            case 16000000:
            case 17000000:
            case 18000000:
            case 19000000:
            case 20000000:
            case 21000000:
            case 22000000:
            case 23000000:
            case 24000000:
            case 25000000:
            case 26000000:
            case 99999999:
            case 100000001:
              this.aimLevel_ = value2;
              this.bitField0_ |= 8;
              break;
          }
        } else if (tag == 42) {
          // Reuses an existing nested message instead of replacing it. A field that occurs more
          // than once, or a merge onto a filled instance, therefore merges into the same object.
          if (this.teacherComment == null) {
            this.teacherComment = new TeacherComment();
          }
          input.readMessage(this.teacherComment);
        } else if (tag == 50) {
          if (this.userSkillInfo == null) {
            this.userSkillInfo = new UserKPSkillAbilityInfo();
          }
          input.readMessage(this.userSkillInfo);
        } else if (tag == 58) {
          if (this.testResult == null) {
            this.testResult = new LevelTestResult();
          }
          input.readMessage(this.testResult);
        } else if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  public static RespOfLevelTestReport4CRM parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{data}, null, changeQuickRedirect, true, 20259);
    if (proxy.isSupported) {
      return (RespOfLevelTestReport4CRM) proxy.result;
    }
    // Parses into a new instance, so nothing carries over from earlier messages;
    // MessageNano.mergeFrom reports malformed bytes as InvalidProtocolBufferNanoException.
    return (RespOfLevelTestReport4CRM) MessageNano.mergeFrom(new RespOfLevelTestReport4CRM(),
        data);
  }

  public static RespOfLevelTestReport4CRM parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(
        new Object[]{input}, null, changeQuickRedirect, true, 20261);
    // A supported proxy result replaces parsing; otherwise a new instance reads until mergeFrom
    // stops at a zero or end-group tag.
    return proxy.isSupported ? (RespOfLevelTestReport4CRM) proxy.result: new RespOfLevelTestReport4CRM().mergeFrom(input);
  }
}
