/*
 * Holds a chest record of four optional protobuf-nano fields (an id string, a coin count and two
 * flags) and converts it to and from the wire format. Each setter stores the value and sets one
 * bit in bitField0_. writeTo and computeSerializedSize emit only the fields whose bit is set, and
 * mergeFrom sets the same bits as it reads, so presence survives a round trip. Most entry points
 * first ask PatchProxy for a replacement; when its result is supported, that result is returned
 * and the local body is skipped.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class TreasureChest extends MessageNano {
  /**
   * Shared zero-length array, created on first use. Being volatile, it lets callers skip the lock
   * once it has been published.
   */
  private static volatile TreasureChest[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence mask: bit 1 is chestId_, 2 is rewardCoins_, 4 is unlockable_ and 8 is hasUnlocked_.
   * For example, setting the id and the unlockable flag leaves 1 | 4 = 5.
   */
  private int bitField0_;
  private String chestId_;
  private int rewardCoins_;
  private boolean unlockable_;
  private boolean hasUnlocked_;

  public static TreasureChest[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.c) {
        // InternalNano.c serves as the monitor. The second null check stops two threads that both
        // saw null from each publishing their own array.
        if (_emptyArray == null) {
          _emptyArray = new TreasureChest[0];
        }
      }
    }

    return _emptyArray;
  }

  public String getChestId() {
    return this.chestId_;
  }

  public TreasureChest setChestId(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19476);
    if (proxyResult.isSupported) {
      return (TreasureChest) proxyResult.result;
    } else if (value == null) {
      throw new NullPointerException();
    } else {
      this.chestId_ = value;
      this.bitField0_ |= 1;
      return this;
    }
  }

  public boolean hasChestId() {
    return (this.bitField0_ & 1) != 0;
  }

  public TreasureChest clearChestId() {
    // Only the bit decides whether writeTo emits a field. So a value equal to the default, such as
    // setRewardCoins(0), is still written while its bit is set, and clearing must drop the bit as
    // well as the value.
    this.chestId_ = "";
    this.bitField0_ &= ~1;
    return this;
  }

  public int getRewardCoins() {
    return this.rewardCoins_;
  }

  public TreasureChest setRewardCoins(int value) {
    this.rewardCoins_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasRewardCoins() {
    return (this.bitField0_ & 2) != 0;
  }

  public TreasureChest clearRewardCoins() {
    this.rewardCoins_ = 0;
    this.bitField0_ &= ~2;
    return this;
  }

  public boolean getUnlockable() {
    return this.unlockable_;
  }

  public TreasureChest setUnlockable(boolean value) {
    this.unlockable_ = value;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasUnlockable() {
    return (this.bitField0_ & 4) != 0;
  }

  public TreasureChest clearUnlockable() {
    this.unlockable_ = false;
    this.bitField0_ &= ~4;
    return this;
  }

  public boolean getHasUnlocked() {
    return this.hasUnlocked_;
  }

  public TreasureChest setHasUnlocked(boolean value) {
    this.hasUnlocked_ = value;
    this.bitField0_ |= 8;
    return this;
  }

  public boolean hasHasUnlocked() {
    return (this.bitField0_ & 8) != 0;
  }

  public TreasureChest clearHasUnlocked() {
    this.hasUnlocked_ = false;
    this.bitField0_ &= ~8;
    return this;
  }

  public TreasureChest() {
    this.clear();
  }

  public TreasureChest clear() {
    // Resets every field and the mask together. A cachedSize of -1 marks the size cached from
    // earlier contents as stale, so it is recomputed.
    this.bitField0_ = 0;
    this.chestId_ = "";
    this.rewardCoins_ = 0;
    this.unlockable_ = false;
    this.hasUnlocked_ = false;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19474);
    if (proxyResult.isSupported) {
      return;
    }

    // Fields are written in ascending field-number order, each only when its presence bit is set.
    // If proxyResult is supported, nothing here runs, including super.writeTo.
    if ((this.bitField0_ & 1) != 0) {
      output.a(1, this.chestId_);
    }

    if ((this.bitField0_ & 2) != 0) {
      output.a(2, this.rewardCoins_);
    }

    if ((this.bitField0_ & 4) != 0) {
      output.a(3, this.unlockable_);
    }

    if ((this.bitField0_ & 8) != 0) {
      output.a(4, this.hasUnlocked_);
    }

    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19475);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    } else {
      // Starts from the base size and adds one term per field under the same bit tests as writeTo.
      // The two methods must change together, or the computed length will not match the bytes
      // written.
      int size = super.computeSerializedSize();

      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.b(1, this.chestId_);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.g(2, this.rewardCoins_);
      }

      if ((this.bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.b(3, this.unlockable_);
      }

      if ((this.bitField0_ & 8) != 0) {
        size += CodedOutputByteBufferNano.b(4, this.hasUnlocked_);
      }

      return size;
    }
  }

  @Override
  public TreasureChest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19478);
    if (proxyResult.isSupported) {
      return (TreasureChest) proxyResult.result;
    } else {
      while (true) {
        int tag = input.a();
        // Case labels follow the protobuf key layout (field << 3) | wire type. 10 is field 1
        // length-delimited, 16 is field 2 varint, and 24 and 32 are fields 3 and 4 varint. A zero
        // key ends the loop and returns this.
        switch (tag) {
          case 0:
            return this;
          // These keys carry a known field number with another wire type; for example, 8 is field
          // 1 as a varint where 10 is expected. They take the default path like unknown keys, and
          // when WireFormatNano.a returns false, parsing stops with the fields read so far.
          case 8:
          case 12:
          case 14:
          case 18:
          case 20:
          case 22:
          case 26:
          case 28:
          case 30:
          case 34:
          case 36:
          case 38:
          default:
            if (!WireFormatNano.a(input, tag)) {
              return this;
            }
            break;
          case 10:
            this.chestId_ = input.k();
            this.bitField0_ |= 1;
            break;
          case 16:
            this.rewardCoins_ = input.g();
            this.bitField0_ |= 2;
            break;
          case 32:
            this.hasUnlocked_ = input.j();
            this.bitField0_ |= 8;
            break;
          // This is the last case in the switch, so it needs no break, but any case added after it
          // must end with one.
          case 24:
            this.unlockable_ = input.j();
            this.bitField0_ |= 4;
        }
      }
    }
  }

  public static TreasureChest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 19473);
    // Merges the whole byte array into a fresh instance, so fields absent from data keep their
    // cleared defaults and unset bits.
    return proxyResult.isSupported ? (TreasureChest) proxyResult.result : (TreasureChest) MessageNano.mergeFrom(new TreasureChest(), data);
  }

  public static TreasureChest parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 19477);
    // Same as the byte-array form, but reads from an existing stream into a new instance.
    return proxyResult.isSupported ? (TreasureChest) proxyResult.result : (new TreasureChest()).mergeFrom(input);
  }
}
