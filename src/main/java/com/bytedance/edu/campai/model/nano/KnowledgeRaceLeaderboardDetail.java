/*
 * Holds a leaderboard detail page as a nano protobuf message with five fields: a description
 * string (field 1) and a month dropdown index (field 2), each with its own presence bit in
 * bitField0_; two repeated message lists, LeaderboardMonthDropdownItem (field 3) and
 * UserGameRankInfo (field 4); and a single UserGameRankInfo (field 5) that counts as present
 * whenever it is non-null. The constructor runs clear() for defaults. writeTo and
 * computeSerializedSize test the same conditions field by field so that the computed size matches
 * the bytes written. mergeFrom accepts fields in any order, appending to the lists and merging
 * into an existing myRankInfo. The non-trivial methods first call PatchProxy and return its result
 * when the call is supported.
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

public final class KnowledgeRaceLeaderboardDetail extends MessageNano {
   /**
    * Shared zero-length array, created lazily by emptyArray(); volatile so that the creation is
    * visible across threads.
    */
   private static volatile KnowledgeRaceLeaderboardDetail[] _emptyArray;
   /**
    * Bit value 1 marks desc_ present and bit value 2 marks showMonthDropdownIdx_ present; each bit
    * is set and cleared independently.
    */
   private int bitField0_;
   private String desc_;
   private int showMonthDropdownIdx_;
   public LeaderboardMonthDropdownItem[] monthDropdownList;
   public UserGameRankInfo[] rankInfoList;
   /**
    * Field 5 has no presence bit: it is written and sized whenever it is non-null.
    */
   public UserGameRankInfo myRankInfo;
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Double-checked lazy creation: the second null check inside the lock stops two racing threads
    * from each making an array.
    */
   public static KnowledgeRaceLeaderboardDetail[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.c) {
            if (_emptyArray == null) {
               _emptyArray = new KnowledgeRaceLeaderboardDetail[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getDesc() {
      return this.desc_;
   }

   /**
    * Rejects null with NullPointerException before touching any state, so this setter never stores
    * null; returns this for chaining.
    */
   public KnowledgeRaceLeaderboardDetail setDesc(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 18691);
      if (result.isSupported) {
         return (KnowledgeRaceLeaderboardDetail)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.desc_ = value;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasDesc() {
      return (this.bitField0_ & 1) != 0;
   }

   public KnowledgeRaceLeaderboardDetail clearDesc() {
      this.desc_ = "";
      // -2 clears only bit value 1 and leaves the showMonthDropdownIdx_ bit intact.
      this.bitField0_ &= -2;
      return this;
   }

   public int getShowMonthDropdownIdx() {
      return this.showMonthDropdownIdx_;
   }

   public KnowledgeRaceLeaderboardDetail setShowMonthDropdownIdx(int value) {
      this.showMonthDropdownIdx_ = value;
      // Bit value 2 tracks this field independently of desc_; it is set even for 0, so 0 is still
      // written.
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasShowMonthDropdownIdx() {
      return (this.bitField0_ & 2) != 0;
   }

   public KnowledgeRaceLeaderboardDetail clearShowMonthDropdownIdx() {
      this.showMonthDropdownIdx_ = 0;
      // -3 has every bit set except bit value 2, so only this field's presence is dropped.
      this.bitField0_ &= -3;
      return this;
   }

   public KnowledgeRaceLeaderboardDetail() {
      this.clear();
   }

   /**
    * Resets all five fields and the presence bits; myRankInfo goes to null so it is neither
    * written nor sized, and cachedSize -1 marks the size as not yet computed.
    */
   public KnowledgeRaceLeaderboardDetail clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18695);
      if (result.isSupported) {
         return (KnowledgeRaceLeaderboardDetail)result.result;
      } else {
         this.bitField0_ = 0;
         this.desc_ = "";
         this.showMonthDropdownIdx_ = 0;
         this.monthDropdownList = LeaderboardMonthDropdownItem.emptyArray();
         this.rankInfoList = UserGameRankInfo.emptyArray();
         this.myRankInfo = null;
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 18693);
      if (!result.isSupported) {
         // Fields are written in field-number order from 1 to 5, and each scalar field only when
         // its presence bit is set.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.desc_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.a(2, this.showMonthDropdownIdx_);
         }

         // Each non-null element is written as a separate field 3 entry; null elements are skipped
         // here and in computeSerializedSize alike.
         if (this.monthDropdownList != null && this.monthDropdownList.length > 0) {
            for(int i = 0; i < this.monthDropdownList.length; ++i) {
               LeaderboardMonthDropdownItem element = this.monthDropdownList[i];
               if (element != null) {
                  output.b(3, element);
               }
            }
         }

         if (this.rankInfoList != null && this.rankInfoList.length > 0) {
            for(int i = 0; i < this.rankInfoList.length; ++i) {
               UserGameRankInfo element = this.rankInfoList[i];
               if (element != null) {
                  output.b(4, element);
               }
            }
         }

         // Written whenever it is non-null, since this field has no presence bit.
         if (this.myRankInfo != null) {
            output.b(5, this.myRankInfo);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18694);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Adds the same fields under the same tests as writeTo; a field added to one but not the
         // other makes the size disagree with the bytes written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.desc_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.g(2, this.showMonthDropdownIdx_);
         }

         if (this.monthDropdownList != null && this.monthDropdownList.length > 0) {
            for(int i = 0; i < this.monthDropdownList.length; ++i) {
               LeaderboardMonthDropdownItem element = this.monthDropdownList[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.d(3, element);
               }
            }
         }

         if (this.rankInfoList != null && this.rankInfoList.length > 0) {
            for(int i = 0; i < this.rankInfoList.length; ++i) {
               UserGameRankInfo element = this.rankInfoList[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.d(4, element);
               }
            }
         }

         if (this.myRankInfo != null) {
            size += CodedOutputByteBufferNano.d(5, this.myRankInfo);
         }

         return size;
      }
   }

   @Override
   public KnowledgeRaceLeaderboardDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18696);
      if (result.isSupported) {
         return (KnowledgeRaceLeaderboardDetail)result.result;
      } else {
         while(true) {
            while(true) {
               // Each turn switches on the next tag; tag 0 returns the message merged so far.
               int tag = input.a();
               switch (tag) {
                  case 0:
                     return this;
                  // Tag 10 is field 1 as length-delimited (1 << 3 | 2); the value read replaces
                  // desc_ and marks it present.
                  case 10:
                     this.desc_ = input.k();
                     this.bitField0_ |= 1;
                     break;
                  // Tag 16 is field 2 as a varint (2 << 3 | 0); the value is stored with no range
                  // check.
                  case 16:
                     this.showMonthDropdownIdx_ = input.g();
                     this.bitField0_ |= 2;
                     break;
                  // Tag 26 is field 3 (3 << 3 | 2); new entries are placed after the existing
                  // ones.
                  case 26: {
                     int arrayLength = WireFormatNano.b(input, 26);
                     int i = this.monthDropdownList == null ? 0 : this.monthDropdownList.length;
                     LeaderboardMonthDropdownItem[] newArray = new LeaderboardMonthDropdownItem[i + arrayLength];
                     if (i != 0) {
                        System.arraycopy(this.monthDropdownList, 0, newArray, 0, i);
                     }

                     // Reads every new slot but the last, calling input.a() after each; e.g. 1
                     // existing item and arrayLength 2 give a 3-slot array, with slot 1 read here
                     // and slot 2 after the loop.
                     while(i < newArray.length - 1) {
                        newArray[i] = new LeaderboardMonthDropdownItem();
                        input.readMessage(newArray[i]);
                        input.a();
                        ++i;
                     }

                     newArray[i] = new LeaderboardMonthDropdownItem();
                     input.readMessage(newArray[i]);
                     this.monthDropdownList = newArray;
                     break;
                  }
                  // Tag 34 is field 4 (4 << 3 | 2), grown the same way as field 3.
                  case 34: {
                     int arrayLength = WireFormatNano.b(input, 34);
                     int i = this.rankInfoList == null ? 0 : this.rankInfoList.length;
                     UserGameRankInfo[] newArray = new UserGameRankInfo[i + arrayLength];
                     if (i != 0) {
                        System.arraycopy(this.rankInfoList, 0, newArray, 0, i);
                     }

                     while(i < newArray.length - 1) {
                        newArray[i] = new UserGameRankInfo();
                        input.readMessage(newArray[i]);
                        input.a();
                        ++i;
                     }

                     newArray[i] = new UserGameRankInfo();
                     input.readMessage(newArray[i]);
                     this.rankInfoList = newArray;
                     break;
                  }
                  // Tag 42 is field 5 (5 << 3 | 2); an existing myRankInfo is merged into rather
                  // than replaced, so repeated occurrences of the field combine.
                  case 42:
                     if (this.myRankInfo == null) {
                        this.myRankInfo = new UserGameRankInfo();
                     }

                     input.readMessage(this.myRankInfo);
                     break;
                  default:
                     // For an unrecognised tag, a false result from WireFormatNano.a ends parsing
                     // with what has been merged so far.
                     if (!WireFormatNano.a(input, tag)) {
                        return this;
                     }
               }
            }
         }
      }
   }

   /**
    * Parses a whole byte array into a fresh instance through MessageNano.mergeFrom, which reports
    * bad input as InvalidProtocolBufferNanoException.
    */
   public static KnowledgeRaceLeaderboardDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 18692);
      return result.isSupported ? (KnowledgeRaceLeaderboardDetail)result.result : (KnowledgeRaceLeaderboardDetail)MessageNano.mergeFrom(new KnowledgeRaceLeaderboardDetail(), data);
   }

   /**
    * Builds a fresh instance, so the result starts from clear() defaults, and merges the stream
    * into it.
    */
   public static KnowledgeRaceLeaderboardDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 18697);
      return result.isSupported ? (KnowledgeRaceLeaderboardDetail)result.result : (new KnowledgeRaceLeaderboardDetail()).mergeFrom(input);
   }
}
