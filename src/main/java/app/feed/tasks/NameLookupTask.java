package app.feed.tasks;

import java.util.concurrent.Callable;

public class NameLookupTask
        implements Callable {
    public final TaskFeedManager
            service;
    public final String key;

    public NameLookupTask(
            TaskFeedManager service,
            String key
    ) {
        this.service = service;
        this.key = key;
    }

    /**
     * Returns the VideoStatus for key without FetchTask's status check or cover download.
     */
    @Override
    public Object call()
            throws Exception {
        return TaskFeedManager.requestVideo(
                this.service,
                this.key
        );
    }
}
