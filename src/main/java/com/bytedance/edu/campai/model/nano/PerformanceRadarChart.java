/*
 * Holds a radar chart as a protobuf-nano message whose only content is a repeated list of
 * PerformanceRadarChartAxis entries under field 1. clear resets the list to the shared empty array
 * from PerformanceRadarChartAxis. writeTo and computeSerializedSize walk the same array and skip
 * null slots, so sizes and output agree. mergeFrom grows the array by each run of field-1 entries
 * it meets, appending after what it already holds. Each method here, clear included, first lets
 * PatchProxy return a result when it reports isSupported.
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

public final class PerformanceRadarChart extends MessageNano {
    /**
     * Volatile so the lazily created shared empty array is visible to every thread once published.
     */
    private static volatile PerformanceRadarChart[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reset by clear to a shared empty array, not null; other code may still assign null, which
     * the serializers tolerate.
     */
    public PerformanceRadarChartAxis[] axes;

    /**
     * Creates the zero-length array once under the lock and hands the same instance back on every
     * later call.
     */
    public static PerformanceRadarChart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.c) {
                if (_emptyArray == null) {
                    _emptyArray = new PerformanceRadarChart[0];
                }
            }
        }
        return _emptyArray;
    }

    public PerformanceRadarChart() {
        clear();
    }

    /**
     * Routed through PatchProxy like the serializers, so the constructor's call to clear can be
     * answered by the proxy instead.
     */
    public PerformanceRadarChart clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19217);
        if (proxy.isSupported) {
            return (PerformanceRadarChart) proxy.result;
        }
        this.axes = PerformanceRadarChartAxis.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 19218).isSupported) {
            return;
        }
        // Null slots are skipped rather than written, so an array such as [a, null, b] produces
        // two field-1 entries.
        if (this.axes != null && this.axes.length > 0) {
            int i = 0;
            while (true) {
                PerformanceRadarChartAxis[] performanceRadarChartAxisArr = this.axes;
                if (i >= performanceRadarChartAxisArr.length) {
                    break;
                }
                PerformanceRadarChartAxis performanceRadarChartAxis = performanceRadarChartAxisArr[i];
                if (performanceRadarChartAxis != null) {
                    codedOutputByteBufferNano.b(1, performanceRadarChartAxis);
                }
                i++;
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19219);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Skips null slots under the same rule as writeTo so the computed size matches what is
        // written.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.axes != null && this.axes.length > 0) {
            int i = 0;
            while (true) {
                PerformanceRadarChartAxis[] performanceRadarChartAxisArr = this.axes;
                if (i >= performanceRadarChartAxisArr.length) {
                    break;
                }
                PerformanceRadarChartAxis performanceRadarChartAxis = performanceRadarChartAxisArr[i];
                if (performanceRadarChartAxis != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.d(1, performanceRadarChartAxis);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public PerformanceRadarChart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 19220);
        if (proxy.isSupported) {
            return (PerformanceRadarChart) proxy.result;
        }
        while (true) {
            int tag = input.a();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); every other tag goes to
            // WireFormatNano, and a false result ends parsing.
            if (tag != 10) {
                if (!WireFormatNano.a(input, tag)) {
                    return this;
                }
            } else {
                // append the run of repeated axis entries to the existing array
                int count = WireFormatNano.b(input, 10);
                PerformanceRadarChartAxis[] performanceRadarChartAxisArr = this.axes;
                int length = performanceRadarChartAxisArr == null ? 0 : performanceRadarChartAxisArr.length;
                // The new array holds the old entries plus count new ones, e.g. 2 existing axes
                // and count 3 give length 5.
                PerformanceRadarChartAxis[] performanceRadarChartAxisArr2 = new PerformanceRadarChartAxis[(count + length)];
                if (length != 0) {
                    System.arraycopy(this.axes, 0, performanceRadarChartAxisArr2, 0, length);
                }
                // Fills every new slot but the last, calling input.a() after each, the same call
                // the outer loop uses to get a tag; in the example slots 2 and 3 are filled here.
                while (length < performanceRadarChartAxisArr2.length - 1) {
                    performanceRadarChartAxisArr2[length] = new PerformanceRadarChartAxis();
                    input.a(performanceRadarChartAxisArr2[length]);
                    input.a();
                    length++;
                }
                // The last slot, index 4 in the example, is read without that extra call, leaving
                // it to the outer loop.
                performanceRadarChartAxisArr2[length] = new PerformanceRadarChartAxis();
                input.a(performanceRadarChartAxisArr2[length]);
                // The grown array replaces the field only after all new entries are read, so
                // repeated runs of field 1 keep appending.
                this.axes = performanceRadarChartAxisArr2;
            }
        }
    }

    /**
     * Merges the byte array into a new instance through MessageNano unless PatchProxy supplies the
     * result.
     */
    public static PerformanceRadarChart parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 19221);
        return proxy.isSupported ? (PerformanceRadarChart) proxy.result : (PerformanceRadarChart) MessageNano.mergeFrom(new PerformanceRadarChart(), bytes);
    }

    /**
     * Runs mergeFrom on a new instance; the result is whatever axes were read before a 0 tag or an
     * early stop.
     */
    public static PerformanceRadarChart parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 19222);
        return proxy.isSupported ? (PerformanceRadarChart) proxy.result : new PerformanceRadarChart().mergeFrom(input);
    }
}
