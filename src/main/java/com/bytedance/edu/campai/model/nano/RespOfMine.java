/*
 * Holds a response with an error number, an error text, one nested MessageInfo and a repeated list
 * of Section messages, and converts it to and from the protobuf nano wire format. The two scalars
 * track presence in bitField0_: bit 1 is errNo_ and bit 2 is errTips_. messageInfo counts as
 * present when non-null, and sections counts each non-null element. writeTo and
 * computeSerializedSize walk the fields in the same order under the same conditions, and mergeFrom
 * reads them back by tag. Several methods first offer the call to PatchProxy and return its result
 * when it reports isSupported.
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

public final class RespOfMine extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray. It is volatile so that the double-checked
     * lazy init publishes it safely to other threads.
     */
    private static volatile RespOfMine[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public MessageInfo messageInfo;
    public Section[] sections;
    /**
     * Presence bits: 1 marks errNo_ set and 2 marks errTips_ set. A scalar is emitted only when
     * its bit is on, so an explicitly set 0 or "" is still written.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfMine[] emptyArray() {
        // Checked once without the lock for speed and again under it, so concurrent first callers
        // create only one array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMine[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMine setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMine clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared. For example, bitField0_ 3
        // becomes 2 and errTips_ stays present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMine setErrTips(String value) {
        // If the patch proxy reports isSupported, its result replaces the body below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20282);
        if (proxy.isSupported) {
            return (RespOfMine) proxy.result;
        }
        // Null is rejected with NullPointerException, so errTips_ is never null after a set.
        // clearErrTips and clear reset it to "".
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMine clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMine() {
        // Every instance starts cleared, so sections is an empty array rather than null.
        clear();
    }

    public RespOfMine clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20278);
        if (proxy.isSupported) {
            return (RespOfMine) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.messageInfo = null;
        this.sections = Section.emptyArray();
        // -1 marks the cached serialized size as not yet computed after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 20277).isSupported) {
            return;
        }
        // Fields go out in field-number order: scalars only when their presence bit is set, and
        // the nested message only when non-null.
        if ((this.bitField0_ & 1) != 0) {
            output.a(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if (this.messageInfo != null) {
            output.b(3, this.messageInfo);
        }
        if (this.sections != null && this.sections.length > 0) {
            for (int i = 0; i < this.sections.length; i++) {
                Section element = this.sections[i];
                // Null slots in sections are skipped, not written.
                if (element != null) {
                    output.b(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20279);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Each condition here must mirror writeTo so the total equals the bytes writeTo produces.
        // A field added to one method must be added to the other.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.g(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.messageInfo != null) {
            size += CodedOutputByteBufferNano.d(3, this.messageInfo);
        }
        if (this.sections != null && this.sections.length > 0) {
            for (int i = 0; i < this.sections.length; i++) {
                Section element = this.sections[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.d(4, element);
                }
            }
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public RespOfMine mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 20280);
        if (proxy.isSupported) {
            return (RespOfMine) proxy.result;
        }
        while (true) {
            // A tag is field*8+wiretype: 8 is field 1 as a varint, and 18, 26 and 34 are fields 2,
            // 3 and 4 length-delimited. 0 ends parsing.
            int tag = input.a();
            switch (tag) {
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
                case 26:
                    // An existing messageInfo is reused, so repeated field-3 records merge into
                    // one object instead of replacing it.
                    if (this.messageInfo == null) {
                        this.messageInfo = new MessageInfo();
                    }
                    input.readMessage(this.messageInfo);
                    break;
                case 34:
                    int arrayLength = WireFormatNano.b(input, 34);
                    // Entries accumulate: existing sections are kept and arrayLength new ones are
                    // appended. For example, 2 held and arrayLength 3 gives length 5, with indices
                    // 2 to 4 filled.
                    int i = this.sections == null ? 0 : this.sections.length;
                    Section[] newArray = new Section[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.sections, 0, newArray, 0, i);
                    }
                    // Each appended entry except the last is followed by input.a() before the next
                    // read. The last entry is read after the loop without that call.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Section();
                        input.readMessage(newArray[i]);
                        input.a();
                        i++;
                    }
                    newArray[i] = new Section();
                    input.readMessage(newArray[i]);
                    this.sections = newArray;
                    break;
                default:
                    // An unrecognized tag goes to WireFormatNano.a. Parsing continues when it
                    // returns true, and returns what was read so far when it returns false.
                    if (WireFormatNano.a(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static RespOfMine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 20276);
        if (proxy.isSupported) {
            return (RespOfMine) proxy.result;
        }
        // Parses into a freshly constructed, cleared instance, so no earlier state reaches the
        // result.
        return MessageNano.mergeFrom(new RespOfMine(), data);
    }

    public static RespOfMine parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 20281);
        if (proxy.isSupported) {
            return (RespOfMine) proxy.result;
        }
        return new RespOfMine().mergeFrom(input);
    }
}
