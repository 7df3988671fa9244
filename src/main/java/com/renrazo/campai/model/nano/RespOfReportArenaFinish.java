/*
 * Holds the reply to an arena-finish report as a protobuf nano message. It carries an error number
 * and tips, a result code, two reward coin counts, and five nested messages for buttons and
 * per-player rank info. Scalar fields record presence in bitField0_, while nested messages count
 * as present whenever they are non-null. writeTo and computeSerializedSize walk the same fields in
 * the same order under the same tests, so a change to one must be mirrored in the other. mergeFrom
 * fills an instance by matching protobuf tags, and both parseFrom methods run it on a fresh,
 * cleared instance.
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

public final class RespOfReportArenaFinish extends MessageNano {
   /**
    * Shared zero-length array, created on first use by emptyArray and then reused by every caller.
    */
   private static volatile RespOfReportArenaFinish[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   public Button arenaRankBoardView;
   private int arenaResultRewardCoin_;
   private int arenaResult_;
   /**
    * Presence bits for the scalar fields: 1 errNo, 2 errTips, 4 arenaResult, 8
    * arenaResultRewardCoin, 16 competitorArenaResultRewardCoin. The five nested message fields
    * have no bit and use null instead.
    */
   private int bitField0_;
   public UserArenaRankInfo competitorArenaFinishInfo;
   private int competitorArenaResultRewardCoin_;
   private int errNo_;
   private String errTips_;
   public UserArenaRankInfo myArenaFinishInfo;
   public Button oneMoreButton;
   public Button returnHomeButton;

   /**
    * Double-checked locking on the volatile field, so that concurrent first calls still end up
    * sharing a single array.
    */
   public static RespOfReportArenaFinish[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfReportArenaFinish[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   /**
    * Setting the bit means writeTo emits field 1 even when the value is 0.
    */
   public RespOfReportArenaFinish setErrNo(int value) {
      this.errNo_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   /**
    * Tests only the presence bit, so an explicitly set 0 reports true while a parsed or default 0
    * with no bit reports false.
    */
   public boolean hasErrNo() {
      boolean defaultValue = false;
      boolean result = defaultValue;
      if ((this.bitField0_ & 1) != 0) {
         result = true;
      }

      return result;
   }

   /**
    * -2 has every bit but the lowest, so only bit 1 is dropped; for example 0b10111 & -2 gives
    * 0b10110.
    */
   public RespOfReportArenaFinish clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   /**
    * When the PatchProxy result reports support, it is returned and nothing here runs. Otherwise a
    * null argument throws before any field or bit changes.
    */
   public RespOfReportArenaFinish setErrTips(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19143);
      if (proxyResult.isSupported) {
         return (RespOfReportArenaFinish)proxyResult.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasErrTips() {
      boolean defaultValue = false;
      boolean result = defaultValue;
      if ((this.bitField0_ & 2) != 0) {
         result = true;
      }

      return result;
   }

   public RespOfReportArenaFinish clearErrTips() {
      // Resets to the same empty string that clear() uses; -3 drops only bit 2.
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public int getArenaResult() {
      return this.arenaResult_;
   }

   /**
    * Accepts any int without a range check, while mergeFrom keeps only 0 to 3. A value such as 9
    * set here is still written by writeTo, but this class drops it when reading it back.
    */
   public RespOfReportArenaFinish setArenaResult(int value) {
      this.arenaResult_ = value;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasArenaResult() {
      boolean defaultValue = false;
      boolean result = defaultValue;
      if ((this.bitField0_ & 4) != 0) {
         result = true;
      }

      return result;
   }

   public RespOfReportArenaFinish clearArenaResult() {
      this.arenaResult_ = 0;
      // -5 drops only bit 4.
      this.bitField0_ &= -5;
      return this;
   }

   public int getArenaResultRewardCoin() {
      return this.arenaResultRewardCoin_;
   }

   public RespOfReportArenaFinish setArenaResultRewardCoin(int value) {
      this.arenaResultRewardCoin_ = value;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasArenaResultRewardCoin() {
      boolean defaultValue = false;
      boolean result = defaultValue;
      if ((this.bitField0_ & 8) != 0) {
         result = true;
      }

      return result;
   }

   public RespOfReportArenaFinish clearArenaResultRewardCoin() {
      this.arenaResultRewardCoin_ = 0;
      // -9 drops only bit 8.
      this.bitField0_ &= -9;
      return this;
   }

   public int getCompetitorArenaResultRewardCoin() {
      return this.competitorArenaResultRewardCoin_;
   }

   public RespOfReportArenaFinish setCompetitorArenaResultRewardCoin(int value) {
      this.competitorArenaResultRewardCoin_ = value;
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasCompetitorArenaResultRewardCoin() {
      boolean defaultValue = false;
      boolean result = defaultValue;
      if ((this.bitField0_ & 16) != 0) {
         result = true;
      }

      return result;
   }

   public RespOfReportArenaFinish clearCompetitorArenaResultRewardCoin() {
      this.competitorArenaResultRewardCoin_ = 0;
      // -17 drops only bit 16.
      this.bitField0_ &= -17;
      return this;
   }

   /**
    * Starts from clear() so each field holds its default and no presence bit is set.
    */
   public RespOfReportArenaFinish() {
      this.clear();
   }

   /**
    * Resets every field and bit together and returns this so calls can be chained; the nested
    * messages are dropped, not cleared in place.
    */
   public RespOfReportArenaFinish clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.arenaResult_ = 0;
      this.arenaResultRewardCoin_ = 0;
      this.arenaRankBoardView = null;
      this.myArenaFinishInfo = null;
      this.competitorArenaFinishInfo = null;
      this.returnHomeButton = null;
      this.oneMoreButton = null;
      this.competitorArenaResultRewardCoin_ = 0;
      // -1 marks the serialized size as not yet computed.
      this.cachedSize = -1;
      return this;
   }

   /**
    * Unless the patch proxy handles the call, writes each present field in field-number order.
    * Scalars are written only when their bit is set, and nested messages only when non-null.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19138).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.a(3, this.arenaResult_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.a(4, this.arenaResultRewardCoin_);
         }

         if (this.arenaRankBoardView != null) {
            output.b(5, this.arenaRankBoardView);
         }

         if (this.myArenaFinishInfo != null) {
            output.b(6, this.myArenaFinishInfo);
         }

         if (this.competitorArenaFinishInfo != null) {
            output.b(7, this.competitorArenaFinishInfo);
         }

         if (this.returnHomeButton != null) {
            output.b(8, this.returnHomeButton);
         }

         if (this.oneMoreButton != null) {
            output.b(9, this.oneMoreButton);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.a(10, this.competitorArenaResultRewardCoin_);
         }

         // The base class is written after this message's own fields.
         super.writeTo(output);
      }
   }

   /**
    * Starts from the base class size and adds each field under exactly the tests writeTo uses. If
    * the two disagree, the reported size would not match the bytes written.
    */
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19139);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.arenaResult_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.arenaResultRewardCoin_);
         }

         if (this.arenaRankBoardView != null) {
            size += CodedOutputByteBufferNano.d(5, this.arenaRankBoardView);
         }

         if (this.myArenaFinishInfo != null) {
            size += CodedOutputByteBufferNano.d(6, this.myArenaFinishInfo);
         }

         if (this.competitorArenaFinishInfo != null) {
            size += CodedOutputByteBufferNano.d(7, this.competitorArenaFinishInfo);
         }

         if (this.returnHomeButton != null) {
            size += CodedOutputByteBufferNano.d(8, this.returnHomeButton);
         }

         if (this.oneMoreButton != null) {
            size += CodedOutputByteBufferNano.d(9, this.oneMoreButton);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(10, this.competitorArenaResultRewardCoin_);
         }

         return size;
      }
   }

   /**
    * Loops until a zero tag or an unhandled tag ends it. Each case value is a protobuf tag, the
    * field number times eight plus the wire type. For example, 42 is 5*8+2 (field 5,
    * length-delimited) and 80 is 10*8+0 (field 10, varint).
    */
   public RespOfReportArenaFinish mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19140);
      if (proxyResult.isSupported) {
         return (RespOfReportArenaFinish)proxyResult.result;
      } else {
         while(true) {
            int tag = input.a();
            RespOfReportArenaFinish merged;
            switch(tag) {
            case 0:
               return this;
            case 8:
               this.errNo_ = input.g();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.errTips_ = input.k();
               this.bitField0_ |= 2;
               break;
            case 24:
               // unknown arena result values are skipped
               int value = input.g();
               // Because the case for 3 falls through to default's break, a value such as 7 is
               // consumed while arenaResult_ and bit 4 keep their earlier state.
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
                  this.arenaResult_ = value;
                  this.bitField0_ |= 4;
               default:
                  break;
               }
               break;
            case 32:
               this.arenaResultRewardCoin_ = input.g();
               this.bitField0_ |= 8;
               break;
            case 42:
               // Reuses an existing nested instance, so a repeated field 5 merges into it instead
               // of replacing it; the same holds for fields 6 to 9 below.
               if (this.arenaRankBoardView == null) {
                  this.arenaRankBoardView = new Button();
               }

               input.a(this.arenaRankBoardView);
               break;
            case 50:
               if (this.myArenaFinishInfo == null) {
                  this.myArenaFinishInfo = new UserArenaRankInfo();
               }

               input.a(this.myArenaFinishInfo);
               break;
            case 58:
               if (this.competitorArenaFinishInfo == null) {
                  this.competitorArenaFinishInfo = new UserArenaRankInfo();
               }

               input.a(this.competitorArenaFinishInfo);
               break;
            case 66:
               if (this.returnHomeButton == null) {
                  this.returnHomeButton = new Button();
               }

               input.a(this.returnHomeButton);
               break;
            case 74:
               if (this.oneMoreButton == null) {
                  this.oneMoreButton = new Button();
               }

               input.a(this.oneMoreButton);
               break;
            case 80:
               this.competitorArenaResultRewardCoin_ = input.g();
               this.bitField0_ |= 16;
               break;
            // For any other tag, the boolean from the WireFormatNano call decides: true continues
            // the loop, false stops parsing and returns this.
            default:
               if (WireFormatNano.a(input, tag)) {
                  break;
               }

               merged = this;
               return merged;
            }
         }
      }
   }

   /**
    * Unless the patch proxy supplies a result, decodes the bytes into a new, cleared instance
    * through MessageNano.mergeFrom.
    */
   public static RespOfReportArenaFinish parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 19141);
      return proxyResult.isSupported ? (RespOfReportArenaFinish)proxyResult.result : (RespOfReportArenaFinish)MessageNano.mergeFrom(new RespOfReportArenaFinish(), data);
   }

   /**
    * Unless the patch proxy supplies a result, parses the stream into a new, cleared instance.
    */
   public static RespOfReportArenaFinish parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 19142);
      return proxyResult.isSupported ? (RespOfReportArenaFinish)proxyResult.result : (new RespOfReportArenaFinish()).mergeFrom(input);
   }
}
