/*
 * An abstract source that hands out a java.util.Random; each subclass decides which instance a
 * call returns.
 */
package util.random;

import java.util.Random;

public abstract class RandomSource extends RandomSourceBase {

    public abstract Random getRandom();
}
