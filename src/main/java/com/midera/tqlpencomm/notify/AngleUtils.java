/*
 * Turns angles in degrees into x and y components scaled by AngleConfig, and measures angles
 * between two angles or two points.
 */
package com.midera.tqlpencomm.notify;

public class AngleUtils {
    /** 求cos，并等比例缩放 */
    public static double cosScaled(int angle) {
        // Java's % keeps the sign of a negative sum, which cos and sin accept unchanged.
        double radian = (angle + AngleConfig.angleOffset) % 360 * Math.PI / 180;
        double cos = AngleConfig.length * Math.cos(radian) / AngleConfig.scaleX;
        return cos;
    }

    /** 求sin，并等比例缩放，同时反转坐标系 */
    public static double sinScaled(int angle) {
        double radian = (angle + AngleConfig.angleOffset) % 360 * Math.PI / 180;
        double sin = -1 * AngleConfig.length * Math.sin(radian) / AngleConfig.scaleY;
        return sin;
    }

    /** 求两个angle之间的差值 */
    public static int angleDiff(int angle1, int angle2) {
        int diffAngle = Math.abs(angle1 - angle2);
        // Folds to the shorter way round: 350 and 10 give 340, then 360 - 340 = 20, so inputs in
        // 0..359 give 0..180.
        diffAngle = diffAngle > 180 ? 360 - diffAngle : diffAngle;
        return diffAngle;
    }
    /** 求两点之间的夹角 */
    public static int angleBetween(float x1, float y1, float x2, float y2) {
        // atan2 gives -180..180 degrees; the int cast truncates toward zero, so 45.9 becomes 45.
        return (int) (Math.atan2(y2 - y1, x2 - x1) / Math.PI * 180);
    }
}
