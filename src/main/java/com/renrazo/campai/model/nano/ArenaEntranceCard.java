/*
 * Holds one message with seven scalar fields and two nested message fields, and converts it to and
 * from the protobuf nano wire format. Each scalar field has get, set, has and clear methods. Set
 * and clear keep a matching bit in bitField0_ in step with the value, and that bit alone decides
 * whether writeTo and computeSerializedSize include the field. The two nested messages are public
 * and count as present when non-null. mergeFrom reads tags in a loop and sets values and bits as
 * it goes, and parseFrom runs it on a new instance. Several methods first call PatchProxy.proxy
 * and, when it reports the call supported, return its result in place of their own body.
 */
package com.renrazo.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ArenaEntranceCard extends com.google.protobuf.nano.MessageNano {

   /**
    * Zero-length array shared by every caller. It is created once under a lock with a second null
    * check, and it is volatile so other threads see the finished array.
    */
   private static volatile ArenaEntranceCard[] _emptyArray;
   /**
    * Passed to every PatchProxy.proxy call in this class; each method runs its own body only when
    * the returned result is not supported.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public ArenaJoinInfo arenaJoinInfo;
   public Button entranceButton;
   /**
    * Presence bits, one per scalar field: 1 title, 2 subTitle, 4 arenaEntranceOpenTime, 8
    * arenaEntranceStatus, 16 totalTimes, 32 remainTimes, 64 serverNowTime.
    */
   private int bitField0_;
   private String title_;
   private String subTitle_;
   private long arenaEntranceOpenTime_;
   private int arenaEntranceStatus_;
   private int totalTimes_;
   private int remainTimes_;
   private long serverNowTime_;

   public static ArenaEntranceCard[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(com.google.protobuf.nano.InternalNano.c) {
            if(_emptyArray == null) {
               _emptyArray = new ArenaEntranceCard[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getTitle() {
      return this.title_;
   }

   public ArenaEntranceCard setTitle(String title) {
      // A supported proxy result is returned as is, so in that case neither the null check nor the
      // presence bit below takes effect.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 17784);
      
      if(result.isSupported) {
         return (ArenaEntranceCard)result.result;
      } else if(title == null) {
         throw new NullPointerException();
      } else {
         this.title_ = title;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasTitle() {
      return (this.bitField0_ & 1) != 0;
   }

   public ArenaEntranceCard clearTitle() {
      this.title_ = "";
      // -2 is ~1 in two's complement, so only the title bit is cleared; for example 0b1000101
      // becomes 0b1000100, and the other fields stay present.
      this.bitField0_ &= -2;
      return this;
   }

   public String getSubTitle() {
      return this.subTitle_;
   }

   public ArenaEntranceCard setSubTitle(String subTitle) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{subTitle}, this, changeQuickRedirect, false, 17782);
      
      if(result.isSupported) {
         return (ArenaEntranceCard)result.result;
      } else if(subTitle == null) {
         throw new NullPointerException();
      } else {
         this.subTitle_ = subTitle;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasSubTitle() {
      return (this.bitField0_ & 2) != 0;
   }

   public ArenaEntranceCard clearSubTitle() {
      this.subTitle_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public long getArenaEntranceOpenTime() {
      return this.arenaEntranceOpenTime_;
   }

   public ArenaEntranceCard setArenaEntranceOpenTime(long arenaEntranceOpenTime) {
      this.arenaEntranceOpenTime_ = arenaEntranceOpenTime;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasArenaEntranceOpenTime() {
      return (this.bitField0_ & 4) != 0;
   }

   public ArenaEntranceCard clearArenaEntranceOpenTime() {
      this.arenaEntranceOpenTime_ = 0L;
      this.bitField0_ &= -5;
      return this;
   }

   public int getArenaEntranceStatus() {
      return this.arenaEntranceStatus_;
   }

   public ArenaEntranceCard setArenaEntranceStatus(int arenaEntranceStatus) {
      // There is no range check here, unlike mergeFrom, which keeps only 0 to 3; any int set here
      // is marked present and written.
      this.arenaEntranceStatus_ = arenaEntranceStatus;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasArenaEntranceStatus() {
      return (this.bitField0_ & 8) != 0;
   }

   public ArenaEntranceCard clearArenaEntranceStatus() {
      this.arenaEntranceStatus_ = 0;
      this.bitField0_ &= -9;
      return this;
   }

   public int getTotalTimes() {
      return this.totalTimes_;
   }

   public ArenaEntranceCard setTotalTimes(int totalTimes) {
      this.totalTimes_ = totalTimes;
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasTotalTimes() {
      return (this.bitField0_ & 16) != 0;
   }

   public ArenaEntranceCard clearTotalTimes() {
      this.totalTimes_ = 0;
      this.bitField0_ &= -17;
      return this;
   }

   public int getRemainTimes() {
      return this.remainTimes_;
   }

   public ArenaEntranceCard setRemainTimes(int remainTimes) {
      this.remainTimes_ = remainTimes;
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasRemainTimes() {
      return (this.bitField0_ & 32) != 0;
   }

   public ArenaEntranceCard clearRemainTimes() {
      this.remainTimes_ = 0;
      this.bitField0_ &= -33;
      return this;
   }

   public long getServerNowTime() {
      return this.serverNowTime_;
   }

   public ArenaEntranceCard setServerNowTime(long serverNowTime) {
      this.serverNowTime_ = serverNowTime;
      this.bitField0_ |= 64;
      return this;
   }

   public boolean hasServerNowTime() {
      return (this.bitField0_ & 64) != 0;
   }

   public ArenaEntranceCard clearServerNowTime() {
      this.serverNowTime_ = 0L;
      this.bitField0_ &= -65;
      return this;
   }

   public ArenaEntranceCard() {
      // All defaults come from clear, so a new instance has no presence bits set and both nested
      // messages are null.
      this.clear();
   }

   public ArenaEntranceCard clear() {
      this.bitField0_ = 0;
      this.title_ = "";
      this.subTitle_ = "";
      this.arenaEntranceOpenTime_ = 0L;
      this.arenaEntranceStatus_ = 0;
      this.totalTimes_ = 0;
      this.remainTimes_ = 0;
      // Nested messages are dropped rather than cleared in place, so a later mergeFrom creates
      // fresh ones.
      this.arenaJoinInfo = null;
      this.entranceButton = null;
      this.serverNowTime_ = 0L;
      // -1 marks the cached serialized size as stale, so it is worked out again after a reset.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 17779);
      if(!result.isSupported) {
         // Fields go out in field-number order, 1 to 9, and each scalar only when its bit is set.
         // A field holding its default is still written if its bit is set, for example totalTimes
         // set to 0.
         if((this.bitField0_ & 1) != 0) {
            output.a(1, this.title_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.a(2, this.subTitle_);
         }

         if((this.bitField0_ & 4) != 0) {
            output.b(3, this.arenaEntranceOpenTime_);
         }

         if((this.bitField0_ & 8) != 0) {
            output.a(4, this.arenaEntranceStatus_);
         }

         if((this.bitField0_ & 16) != 0) {
            output.a(5, this.totalTimes_);
         }

         if((this.bitField0_ & 32) != 0) {
            output.a(6, this.remainTimes_);
         }

         // Nested messages are written whenever they are non-null, with no presence bit.
         if(this.arenaJoinInfo != null) {
            output.b(7, this.arenaJoinInfo);
         }

         if(this.entranceButton != null) {
            output.b(8, this.entranceButton);
         }

         if((this.bitField0_ & 64) != 0) {
            output.b(9, this.serverNowTime_);
         }

         // Runs after the known fields, so anything the superclass writes comes last.
         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17781);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Each condition here must match writeTo exactly; if one side includes a field the other
         // skips, the size reported for this message will not match the bytes written.
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.b(1, this.title_);
         }

         if((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.b(2, this.subTitle_);
         }

         if((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.g(3, this.arenaEntranceOpenTime_);
         }

         if((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.g(4, this.arenaEntranceStatus_);
         }

         if((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.g(5, this.totalTimes_);
         }

         if((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.g(6, this.remainTimes_);
         }

         if(this.arenaJoinInfo != null) {
            size += CodedOutputByteBufferNano.d(7, this.arenaJoinInfo);
         }

         if(this.entranceButton != null) {
            size += CodedOutputByteBufferNano.d(8, this.entranceButton);
         }

         if((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.g(9, this.serverNowTime_);
         }

         return size;
      }
   }

   @Override
   public ArenaEntranceCard mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 17783);
      if(result.isSupported) {
         return (ArenaEntranceCard)result.result;
      } else {
         while(true) {
            // A tag packs the field number and wire type as fieldNumber << 3 | wireType; a tag of
            // 0 ends the loop and returns this.
            int tag = input.a();
            int value;
            switch(tag) {
            case 0:
               return this;
            // 10 is field 1 with wire type 2 (length-delimited); 18 below is field 2 in the same
            // way.
            case 10:
               this.title_ = input.k();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.subTitle_ = input.k();
               this.bitField0_ |= 2;
               break;
            // 24 is field 3 with wire type 0 (varint); 32, 40, 48 and 72 are fields 4, 5, 6 and 9
            // in the same way.
            case 24:
               this.arenaEntranceOpenTime_ = input.f();
               this.bitField0_ |= 4;
               break;
            case 32:
               value = input.g();
               // unknown status values are ignored
               switch(value) {
               // A value outside 0 to 3 leaves both the previous status and its presence bit as
               // they were, so a bad value from the wire never clears a status read earlier.
               case 0:
               case 1:
               case 2:
               case 3:
                  this.arenaEntranceStatus_ = value;
                  this.bitField0_ |= 8;
               }
               break;
            case 40:
               this.totalTimes_ = input.g();
               this.bitField0_ |= 16;
               break;
            case 48:
               this.remainTimes_ = input.g();
               this.bitField0_ |= 32;
               break;
            // 58 is field 7, length-delimited, and 66 below is field 8. An existing nested object
            // is reused, so a repeated field 7 or 8 merges into the same object instead of
            // replacing it.
            case 58:
               if(this.arenaJoinInfo == null) {
                  this.arenaJoinInfo = new ArenaJoinInfo();
               }

               input.a(this.arenaJoinInfo);
               break;
            case 66:
               if(this.entranceButton == null) {
                  this.entranceButton = new Button();
               }

               input.a(this.entranceButton);
               break;
            case 72:
               this.serverNowTime_ = input.f();
               this.bitField0_ |= 64;
               break;
            default:
               // Any other tag goes to WireFormatNano.a; when that returns false, parsing stops
               // and the message read so far is returned.
               if(!WireFormatNano.a(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static ArenaEntranceCard parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 17778);
      // Parses into a new instance, so no earlier state is merged in.
      return result.isSupported?(ArenaEntranceCard)result.result:com.google.protobuf.nano.MessageNano.mergeFrom(new ArenaEntranceCard(), bytes);
   }

   public static ArenaEntranceCard parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 17780);
      return result.isSupported?(ArenaEntranceCard)result.result:(new ArenaEntranceCard()).mergeFrom(input);
   }
}
