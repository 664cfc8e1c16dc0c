package camera;

/**
 * Reports an outcome together with a progress value.
 */
public abstract class ProcessResult {

    public abstract Outcome getOutcome();

    public abstract int getProgress();

    public abstract static class Outcome {
        /**
         * The exception that caused the error.
         */
        public abstract Throwable getError();

        /**
         * The status code describing the result.
         */
        public abstract int getStatusCode();
    }
}
