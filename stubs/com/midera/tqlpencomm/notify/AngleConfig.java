// Stand-in for the TQL pen SDK's AngleConfig: the pen-tilt drawing parameters AngleUtils scales by.
package com.midera.tqlpencomm.notify;

public final class AngleConfig {
    public static int angleOffset = 0;
    public static double length = 1.0;
    public static double scaleX = 1.0;
    public static double scaleY = 1.0;

    private AngleConfig() {
    }
}
