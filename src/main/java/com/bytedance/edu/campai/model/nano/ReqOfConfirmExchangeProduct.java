/*
 * Holds a confirm-exchange request as a protobuf nano message with two integer fields and three
 * string fields, and converts it to and from the wire format. Each setter stores a value and
 * raises one bit in bitField0_. writeTo, computeSerializedSize and mergeFrom read or set those
 * same bits, so only fields that were set or parsed are emitted. Parsing starts from a fresh
 * instance whose constructor calls clear() to reset every field and bit, and then mergeFrom fills
 * it tag by tag. The string setters and the serialization and parsing methods first call
 * PatchProxy.proxy, and when its result reports isSupported they return that result instead of
 * running their own body.
 */
package com.bytedance.edu.campai.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final  class ReqOfConfirmExchangeProduct extends MessageNano{

	// <editor-fold desc="Fields">
	private static volatile ReqOfConfirmExchangeProduct[] _emptyArray;
	// 兑换产品id
		private String rewardProductId_;

	// 兑换次数
		private int payProductCnt_;

	// spu id
		private String spuId_;

	// 商品价格
		private int showPrice_;

	// 地址id
		private String addressId_;

	/**
	 * Presence flags, one bit per field: 0x01 rewardProductId_, 0x02 payProductCnt_, 0x04 spuId_,
	 * 0x08 showPrice_, 0x10 addressId_. For example, calling only setSpuId and setShowPrice leaves
	 * 0x0C, so writeTo emits fields 3 and 4 and nothing else.
	 */
	private int bitField0_;
	// </editor-fold>
	public static ChangeQuickRedirect changeQuickRedirect;

	// <editor-fold desc="Methods">
	public static ReqOfConfirmExchangeProduct[] emptyArray() {
			// Lazily initializes the empty array
			if (_emptyArray == null) {
				// Double-checked creation: the volatile field lets a thread outside the lock see
				// an array another thread has published, and the second check inside the lock
				// stops two threads from each creating one.
				synchronized (
						InternalNano.c) {
					if (_emptyArray == null) {
						_emptyArray = new ReqOfConfirmExchangeProduct[0];
					}
				}
			}
			return _emptyArray;
		}
			public String getRewardProductId() {
				return rewardProductId_;
			}
			public ReqOfConfirmExchangeProduct setRewardProductId(String value) {
				// When the proxy result reports isSupported, its result is returned as is, and
				// neither the null check nor the bit update below runs.
				PatchProxyResult patchProxyResult =    PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19332);
				if (patchProxyResult.isSupported) {
					return (ReqOfConfirmExchangeProduct) patchProxyResult.result;
				}
				// Rejecting null keeps every string field non-null, because the constructor, clear
				// and the clear methods all store "" instead.
				if (value == null) {
					throw new NullPointerException();
				}
				rewardProductId_ = value;
				bitField0_ |= 0x00000001;
				return this;
			}
			public boolean hasRewardProductId() {
				return (bitField0_ & 0x00000001) != 0;
			}
			public ReqOfConfirmExchangeProduct clearRewardProductId() {
				// Resetting to "" and dropping bit 0x01 makes hasRewardProductId false, so writeTo
				// skips field 1 even though the getter still returns a value.
				rewardProductId_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				return this;
			}
			public int getPayProductCnt() {
				return payProductCnt_;
			}
			/**
			 * Any int is accepted. The bit, not the value, decides whether the field is emitted,
			 * so setPayProductCnt(0) still writes field 2.
			 */
			public ReqOfConfirmExchangeProduct setPayProductCnt(int value) {
				payProductCnt_ = value;
				bitField0_ |= 0x00000002;
				return this;
			}
			public boolean hasPayProductCnt() {
				return (bitField0_ & 0x00000002) != 0;
			}
			public ReqOfConfirmExchangeProduct clearPayProductCnt() {
				payProductCnt_ = 0;
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}
			public String getSpuId() {
				return spuId_;
			}
			public ReqOfConfirmExchangeProduct setSpuId(String value) {
				PatchProxyResult patchProxyResult =    PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19336);
				if (patchProxyResult.isSupported) {
					return (ReqOfConfirmExchangeProduct) patchProxyResult.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				spuId_ = value;
				bitField0_ |= 0x00000004;
				return this;
			}
			public boolean hasSpuId() {
				return (bitField0_ & 0x00000004) != 0;
			}
			public ReqOfConfirmExchangeProduct clearSpuId() {
				spuId_ = "";
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}
			public int getShowPrice() {
				return showPrice_;
			}
			public ReqOfConfirmExchangeProduct setShowPrice(int value) {
				showPrice_ = value;
				bitField0_ |= 0x00000008;
				return this;
			}
			public boolean hasShowPrice() {
				return (bitField0_ & 0x00000008) != 0;
			}
			public ReqOfConfirmExchangeProduct clearShowPrice() {
				showPrice_ = 0;
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}
			public String getAddressId() {
				return addressId_;
			}
			public ReqOfConfirmExchangeProduct setAddressId(String value) {
				PatchProxyResult patchProxyResult =    PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 19338);
				if (patchProxyResult.isSupported) {
					return (ReqOfConfirmExchangeProduct) patchProxyResult.result;
				}
				if (value == null) {
					throw new NullPointerException();
				}
				addressId_ = value;
				bitField0_ |= 0x00000010;
				return this;
			}
			public boolean hasAddressId() {
				return (bitField0_ & 0x00000010) != 0;
			}
			public ReqOfConfirmExchangeProduct clearAddressId() {
				addressId_ = "";
				bitField0_ = (bitField0_ & ~0x00000010);
				return this;
			}
			public ReqOfConfirmExchangeProduct() {
				clear();
			}
			public ReqOfConfirmExchangeProduct clear() {
				// Zeroing all bits first means that a reused instance emits no field until it is
				// set again or parsed again.
				bitField0_ = 0;
				rewardProductId_ = "";
				payProductCnt_ = 0;
				spuId_ = "";
				showPrice_ = 0;
				addressId_ = "";
				// Setting cachedSize to -1 drops any size that was cached for the previous
				// contents.
				cachedSize = -1;
				return this;
			}
			@Override
			public void writeTo(
					CodedOutputByteBufferNano output) throws IOException {
				PatchProxyResult patchProxyResult =    PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 19333);
				if (patchProxyResult.isSupported) {
					return ;
				}
				// Fields are written in ascending field-number order (1, 2, 3, 4, 10), and each
				// one only when its bit is set.
				if ((bitField0_ & 0x00000001) != 0) {
					output.writeString(1, rewardProductId_);
				}
				if ((bitField0_ & 0x00000002) != 0) {
					output.a(2, payProductCnt_);
				}
				if ((bitField0_ & 0x00000004) != 0) {
					output.writeString(3, spuId_);
				}
				if ((bitField0_ & 0x00000008) != 0) {
					output.a(4, showPrice_);
				}
				if ((bitField0_ & 0x00000010) != 0) {
					output.writeString(10, addressId_);
				}
				// The superclass write runs last, after all five fields.
				super.writeTo(output);
			}
			@Override
			public int computeSerializedSize() {
				PatchProxyResult patchProxyResult =     PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 19334);
				if (patchProxyResult.isSupported) {
					return (int) patchProxyResult.result;
				}
				// The size starts from the superclass's share and then adds a term for each set
				// field, using the same bit tests as writeTo so that the total matches the bytes
				// written.
				int size = super.computeSerializedSize();
				if ((bitField0_ & 0x00000001) != 0) {
					size += CodedOutputByteBufferNano
							.computeStringSize(1, rewardProductId_);
				}
				if ((bitField0_ & 0x00000002) != 0) {
					size += CodedOutputByteBufferNano
							.g(2, payProductCnt_);
				}
				if ((bitField0_ & 0x00000004) != 0) {
					size += CodedOutputByteBufferNano
							.computeStringSize(3, spuId_);
				}
				if ((bitField0_ & 0x00000008) != 0) {
					size += CodedOutputByteBufferNano
							.g(4, showPrice_);
				}
				if ((bitField0_ & 0x00000010) != 0) {
					size += CodedOutputByteBufferNano
							.computeStringSize(10, addressId_);
				}
				return size;
			}
			@Override
			public ReqOfConfirmExchangeProduct mergeFrom(
					com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws IOException {
				PatchProxyResult patchProxyResult =     PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19339);
				if (patchProxyResult.isSupported) {
					return (ReqOfConfirmExchangeProduct) patchProxyResult.result;
				}
				// Reads tags until the input ends. A field that appears again overwrites the
				// earlier value, so the last occurrence wins.
				while (true) {
					int tag = input.a();
					switch (tag) {
					// A tag of 0 ends the message. The default label is placed before the cases,
					// but Java matches a switch by value, so its position does not change which
					// branch runs.
					case 0:
						return this;
					default: {
							// Tags not listed below go to WireFormatNano.parseUnknownField.
							// Parsing stops and returns this as soon as that call returns false.
							if (!WireFormatNano.parseUnknownField(input, tag)) {
								return this;
							}
							break;
						}
					// Each tag is (field number << 3) | wire type: 10 = 1<<3|2, 16 = 2<<3|0, 26 =
					// 3<<3|2, 32 = 4<<3|0.
					case 10: {
							rewardProductId_ = input.k();
							bitField0_ |= 0x00000001;
							break;
						}
					case 16: {
							payProductCnt_ = input.g();
							bitField0_ |= 0x00000002;
							break;
						}
					case 26: {
							spuId_ = input.k();
							bitField0_ |= 0x00000004;
							break;
						}
					case 32: {
							showPrice_ = input.g();
							bitField0_ |= 0x00000008;
							break;
						}
					// 82 = 10<<3|2, the length-delimited tag for field 10, which matches the field
					// number that writeTo uses for addressId_.
					case 82: {
							addressId_ = input.k();
							bitField0_ |= 0x00000010;
							break;
						}
					}
				}
			}
			public static ReqOfConfirmExchangeProduct parseFrom(
					byte[] data)
			throws InvalidProtocolBufferNanoException {
				PatchProxyResult patchProxyResult =     PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 19337);
				if (patchProxyResult.isSupported) {
					return (ReqOfConfirmExchangeProduct) patchProxyResult.result;
				}
				// The new instance starts cleared, so the result holds only the fields present in
				// data.
				return MessageNano
						.mergeFrom(new ReqOfConfirmExchangeProduct(), data);
			}
			public static ReqOfConfirmExchangeProduct parseFrom(
					com.google.protobuf.nano.CodedInputByteBufferNano input)
			throws IOException {
				PatchProxyResult patchProxyResult =     PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19335);
				if (patchProxyResult.isSupported) {
					return (ReqOfConfirmExchangeProduct) patchProxyResult.result;
				}
				// Builds a cleared instance and parses the stream directly into it.
				return new ReqOfConfirmExchangeProduct()
						.mergeFrom(input);
			}
			// </editor-fold>
		}
