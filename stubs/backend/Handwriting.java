// Stand-in for the handwriting recognition engine behind /ai_pupil/client/v2/ocr_hand_write_ans (part of the backend
// stand-in, see BackendServer): reads lower-case print letters from pen strokes. The strokes are cut into letters
// where they do not overlap left to right; each letter's points, resampled along its strokes, centred and scaled to
// one size, go to the letter shape whose points lie nearest (a point-cloud match). The shapes are the strokes a pen
// draws for each letter in a 3x8 box (x-height from 3 to 6, ascenders from 0, descenders down to 8).
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Handwriting {
    private static final String[] SHAPES = {
            "3,3 0,3 0,6 3,6|3,3 3,6", "0,0 0,6 3,6 3,3 0,3", "3,3 0,3 0,6 3,6", "3,0 3,6 0,6 0,3 3,3",
            "0,4.5 3,4.5 3,3 0,3 0,6 3,6", "3,0 1.5,0 1.5,6|0,3 3,3", "3,3 0,3 0,6 3,6|3,3 3,8 0,8", "0,0 0,6|0,3 3,3 3,6",
            "1.5,3 1.5,6|1.5,1.5 1.5,2", "2,3 2,8 0,8|2,1.5 2,2", "0,0 0,6|3,3 0,4.5 3,6", "1.5,0 1.5,6",
            "0,6 0,3 3,3 3,6|1.5,3 1.5,6", "0,6 0,3 3,3 3,6", "0,3 3,3 3,6 0,6 0,3", "0,8 0,3 3,3 3,6 0,6",
            "3,8 3,3 0,3 0,6 3,6", "0,6 0,3|0,4 1.5,3 3,3", "3,3 0,3 0,4.5 3,4.5 3,6 0,6", "1.5,1 1.5,6 3,6|0,3 3,3",
            "0,3 0,6 3,6|3,3 3,6", "0,3 1.5,6 3,3", "0,3 0.75,6 1.5,4 2.25,6 3,3", "0,3 3,6|3,3 0,6", "0,3 1.5,6|3,3 0,8",
            "0,3 3,3 0,6 3,6"};
    private static final int N = 48;

    private Handwriting() {
    }

    /** How a pen writes letter c (a to z): its strokes, each a polyline of x,y points in the letter's 3x8 box. */
    public static List<float[][]> strokes(char c) {
        List<float[][]> out = new ArrayList<>();
        for (String stroke : SHAPES[c - 'a'].split("\\|")) {
            String[] pts = stroke.split(" ");
            float[][] line = new float[pts.length][];
            for (int i = 0; i < pts.length; i++) {
                String[] xy = pts[i].split(",");
                line[i] = new float[]{Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
            }
            out.add(line);
        }
        return out;
    }

    /**
     * The letters written by these strokes (each a polyline of x,y points), left to right; "" for no ink. The view the
     * strokes come from may stretch the paper more one way than the other: the word is read at the stretch that
     * matches its letters best.
     */
    public static String read(List<float[][]> strokes) {
        String best = "";
        double bestDistance = Double.MAX_VALUE;
        for (double k = 0.25; k < 4.1; k *= 1.25) {
            List<float[][]> ink = new ArrayList<>();
            for (float[][] s : strokes) {
                if (s.length == 0) continue;
                float[][] t = new float[s.length][];
                for (int i = 0; i < s.length; i++) t[i] = new float[]{(float) (s[i][0] * k), s[i][1]};
                ink.add(t);
            }
            double[] distance = {0};
            String word = read(ink, distance);
            if (distance[0] < bestDistance) {
                bestDistance = distance[0];
                best = word;
            }
        }
        return best;
    }

    private static String read(List<float[][]> ink, double[] distance) {
        float top = Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (float[][] s : ink) {
            for (float[] p : s) {
                top = Math.min(top, p[1]);
                bottom = Math.max(bottom, p[1]);
            }
        }
        ink.sort(Comparator.comparingDouble(s -> bounds(s)[0]));
        StringBuilder word = new StringBuilder();
        List<float[][]> letter = new ArrayList<>();
        float right = -Float.MAX_VALUE, slack = 0.1f * (bottom - top);
        for (float[][] s : ink) {
            float[] b = bounds(s);
            if (!letter.isEmpty() && b[0] > right + slack) {
                word.append(nearest(letter, distance));
                letter.clear();
            }
            letter.add(s);
            right = letter.size() == 1 ? b[1] : Math.max(right, b[1]);
        }
        if (!letter.isEmpty()) word.append(nearest(letter, distance));
        return word.toString();
    }

    private static float[] bounds(float[][] s) {
        float l = Float.MAX_VALUE, r = -Float.MAX_VALUE;
        for (float[] p : s) {
            l = Math.min(l, p[0]);
            r = Math.max(r, p[0]);
        }
        return new float[]{l, r};
    }

    /** The letter whose shape lies nearest; its distance is added to distance[0]. */
    private static char nearest(List<float[][]> letter, double[] distance) {
        float[][] cloud = cloud(letter);
        char best = '?';
        double bestDistance = Double.MAX_VALUE;
        for (char c = 'a'; c <= 'z'; c++) {
            float[][] shape = cloud(strokes(c));
            double d = Math.min(match(cloud, shape), match(shape, cloud));
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        distance[0] += bestDistance;
        return best;
    }

    /** Greedy nearest-point matching: the summed distances from each point to its nearest unmatched point. */
    private static double match(float[][] a, float[][] b) {
        boolean[] taken = new boolean[b.length];
        double sum = 0;
        for (float[] p : a) {
            int at = -1;
            double d = Double.MAX_VALUE;
            for (int j = 0; j < b.length; j++) {
                double e = Math.hypot(p[0] - b[j][0], p[1] - b[j][1]);
                if (!taken[j] && e < d) {
                    d = e;
                    at = j;
                }
            }
            taken[at] = true;
            sum += d;
        }
        return sum;
    }

    /** N points spread evenly along the strokes, centred on their mean and scaled to a unit box. */
    private static float[][] cloud(List<float[][]> strokes) {
        double length = 0;
        for (float[][] s : strokes) {
            for (int i = 1; i < s.length; i++) length += Math.hypot(s[i][0] - s[i - 1][0], s[i][1] - s[i - 1][1]);
        }
        List<float[]> pts = new ArrayList<>();
        double step = Math.max(length / (N - strokes.size()), 1e-6);
        for (float[][] s : strokes) {
            pts.add(s[0]);
            double carry = 0;
            for (int i = 1; i < s.length; i++) {
                double seg = Math.hypot(s[i][0] - s[i - 1][0], s[i][1] - s[i - 1][1]);
                for (double t = step - carry; t <= seg; t += step) {
                    float f = (float) (t / seg);
                    pts.add(new float[]{s[i - 1][0] + f * (s[i][0] - s[i - 1][0]), s[i - 1][1] + f * (s[i][1] - s[i - 1][1])});
                }
                carry = (carry + seg) % step;
            }
        }
        while (pts.size() > N) pts.remove(pts.size() - 1);
        while (pts.size() < N) pts.add(pts.get(pts.size() - 1));
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE, cx = 0, cy = 0;
        for (float[] p : pts) {
            minX = Math.min(minX, p[0]);
            maxX = Math.max(maxX, p[0]);
            minY = Math.min(minY, p[1]);
            maxY = Math.max(maxY, p[1]);
            cx += p[0] / pts.size();
            cy += p[1] / pts.size();
        }
        float size = Math.max(Math.max(maxX - minX, maxY - minY), 1e-6f);
        float[][] out = new float[pts.size()][];
        for (int i = 0; i < out.length; i++) out[i] = new float[]{(pts.get(i)[0] - cx) / size, (pts.get(i)[1] - cy) / size};
        return out;
    }
}
