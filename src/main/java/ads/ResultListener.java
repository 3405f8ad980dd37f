package ads;

import tasks.ResultSink;

/**
 * A listener for task results; CallbackForwarder hands results to it as a ResultSink.
 */
public interface ResultListener extends ResultSink {
}
