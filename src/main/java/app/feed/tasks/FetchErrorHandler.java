/*
 * Handles errors from an RxJava stream: prints each throwable's stack trace, then passes a
 * ServiceException's message to onError, while any other throwable only triggers onFinish; a null
 * callback gets neither.
 */
package app.feed.tasks;

import app.session.ServiceException;
import app.network.callback.ErrorCallback;
import app.network.callback.ResultCallback;
import io.reactivex.functions.Consumer;

public class FetchErrorHandler
        implements Consumer {
    public final ErrorCallback
            callback;

    public FetchErrorHandler(
            TaskFeedManager manager,
            ErrorCallback callback

    ) {
        this.callback = callback;
    }

    @Override
    public void accept(Object value)
            throws Exception {
        // A value that is not a Throwable makes this cast throw ClassCastException.
        Throwable throwable
                = (Throwable) value;

        throwable.printStackTrace();
        if (throwable instanceof
                ServiceException) {
            ServiceException ex
                    = (ServiceException)
                    throwable;

            ErrorCallback local = callback;
            if (local != null) {
                local.onError(ex.errorMessage);
            }
        }
        else
        {
            // The callback is used here as a ResultCallback, so non-service errors end without any
            // message.
            ResultCallback local  =
                    callback;
            if (local != null)
            {
                local.onFinish();

            }

        }
    }
}
