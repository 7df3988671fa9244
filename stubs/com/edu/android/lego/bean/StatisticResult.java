// Stand-in for the in-house H5 courseware render engine (Lego): one click statistic of a quiz page node.
package com.edu.android.lego.bean;

public class StatisticResult {
    public String nodeId;
    public int clickCount;

    public StatisticResult(String nodeId, int clickCount) {
        this.nodeId = nodeId;
        this.clickCount = clickCount;
    }
}
