package app;

import ki.BaseReader;

/**
 * Holds fixed-size counting arrays, plus static helpers that nudge bin counts by their error
 * values and test a four-bin histogram.
 */
public abstract class HistogramBase extends BaseReader {

    public final int[] counters = new int[4];

    public final int[] dataCounters = new int[8];

    public final float[] firstErrors = new float[4];

    public final float[] secondErrors = new float[4];

    public final int[] firstCounts = new int[4];

    public final int[] secondCounts = new int[4];

    // Lowers the count whose error value is the smallest.
    public static void decrementMinBin(float[] errors, int[] counts) {
        // Only the first counts.length entries of errors are read, so errors must be at least that
        // long. On a tie the lowest index wins because the comparison is strict.
        int index = 0;
        float min = errors[0];
        for (int i = 1; i < counts.length; i++) {
            if (errors[i] < min) {
                min = errors[i];
                index = i;
            }
        }
        counts[index] = counts[index] - 1;
    }

    // Raises the count whose error value is the largest.
    public static void incrementMaxBin(float[] errors, int[] counts) {
        // As with decrementMinBin, ties keep the lowest index, and errors must be at least as long
        // as counts.
        int index = 0;
        float max = errors[0];
        for (int i = 1; i < counts.length; i++) {
            if (errors[i] > max) {
                max = errors[i];
                index = i;
            }
        }
        counts[index] = counts[index] + 1;
    }

    // The first two bins must hold the expected share of the total, and no bin may be ten times the smallest.
    public static boolean isWithinRatio(int[] bins) {
        int low = bins[0] + bins[1];
        // If all four bins are zero this is 0/0, giving NaN. NaN fails both range checks, so the
        // method returns false.
        float ratio = (float) low / (low + bins[2] + bins[3]);
        // Both bounds are inclusive.
        if (ratio >= 0.7916667f && ratio <= 0.89285713f) {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (int bin : bins) {
                if (bin > max) {
                    max = bin;
                }
                if (bin < min) {
                    min = bin;
                }
            }
            // This is strict, so max equal to exactly ten times min fails. Any zero bin makes min
            // * 10 zero, so the result is false.
            return max < min * 10;
        }
        return false;
    }
}
