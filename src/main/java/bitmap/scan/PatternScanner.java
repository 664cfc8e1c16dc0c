/*
 * Counts bit changes along straight lines through a bit grid and builds nearby points for such
 * scans. The grid is kept and also passed to a detector, and d, e and b(x, y) are read as width,
 * height and cell bit.
 */
package bitmap.scan;

import bi.b_2;

import uh.k_2;
import uh.q_2;

public final class PatternScanner {

    public final b_2 matrix;
    public final ci.a_2 detector;

    public PatternScanner(b_2 bitMatrix) throws k_2 {
        matrix = bitMatrix;
        detector = new ci.a_2(bitMatrix);
    }

    public final boolean isInside(q_2 point) {
        int width  = this.matrix.d;
        int height = this.matrix.e;

        boolean insideWidth  = point.a >= 0 && point.a < width;
        boolean insideHeight = point.b > 0 && point.b < height;

        return insideWidth && insideHeight;
    }

    // Walks the line between both points and counts how often the bit value changes.
    public final int countTransitions(q_2 from, q_2 to) {
        int x0 = (int) from.a;
        int y0 = (int) from.b;
        int x1 = (int) to.a;
        int y1 = (int) to.b;
        // Steep lines swap x and y so the loop always steps along the longer axis; each read swaps
        // them back.
        boolean steep = Math.abs(y1 - y0) > Math.abs(x1 - x0);
        if (steep) {
            int temp = x0;
            x0 = y0;
            y0 = temp;
            temp = x1;
            x1 = y1;
            y1 = temp;
        }
        int dx = Math.abs(x1 - x0);
        int dy = Math.abs(y1 - y0);
        int error = -dx / 2;
        int ystep = y0 < y1 ? 1 : -1;
        int xstep = x0 < x1 ? 1 : -1;
        int transitions = 0;
        // The first iteration rereads this start cell, so the start adds no change.
        boolean lastBit = matrix.b(steep ? y0 : x0, steep ? x0 : y0);
        // From (0,0) to (4,1), error starts at -2 and turns positive at x=2, so cells (0,0),
        // (1,0), (2,0) and (3,1) are read; the end cell never is.
        for (int x = x0, y = y0; x != x1; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;

            boolean bit = matrix.b(realX, realY);
            if (bit != lastBit) {
                transitions++;
                lastBit = bit;
            }
            error += dy;
            if (error > 0) {
                if (y == y1) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        return transitions;
    }

    public static q_2 pushOutward(q_2 point, float widgetX, float widgetY) {
        float pushBy = 1f;
        // Each coordinate moves one unit away from (widgetX, widgetY), and ties move up: (3,7)
        // against (5,5) gives (2,8).
        return new q_2(
                point.a < widgetX ? (point.a - pushBy) : (point.a + pushBy),
                point.b < widgetY ? (point.b - pushBy) : (point.b + pushBy)
        );
    }

    public static q_2 interpolate(q_2 point, q_2 next, int index) {
        // Moves 1/(index+1) of the way to next: (0,0) to (10,4) with index 1 gives (5,2).
        return new q_2(
                point.a + (next.a - point.a) / (float) (index + 1),
                point.b + (next.b - point.b) / (float) (index + 1)
        );
    }
}
