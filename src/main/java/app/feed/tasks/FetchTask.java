package app.feed.tasks;

import android.text.TextUtils;

import app.promote.model.VideoStatus;

import java.util.concurrent.Callable;

public class FetchTask
        implements Callable {

    public final TaskFeedManager       outer;
    public final DownloadTask request;

    public FetchTask(
            TaskFeedManager             outer,
            DownloadTask request


    ) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public Object call()
            throws
            Exception {



        VideoStatus slot
                = TaskFeedManager.requestVideo(outer, request.url);

        // Only a video that is up starts a cover download. The request key is returned either way.
        if (slot.isOk())
        {
            String url;
            // Uses the cover URL, falling back to the origin cover when it is null or empty.
            if (!TextUtils.isEmpty(slot.cover))
            {
                url = slot.cover;
            }
            else
            {
                url = slot.originCover;

            }
            outer.downloadCover(new DownloadTask(
                    request.name,
                    url
            ));
        }

        return request.url;
    }
}
