package app.feed.tasks;

import android.text.TextUtils;

import app.promote.model.PromoteSlot;

import java.util.concurrent.Callable;

public class FetchTask
        implements Callable {

    public final TaskFeedManager       outer;
    public final DownloadTask request;

    public FetchTask(
            TaskFeedManager             _outer,
            DownloadTask request


    ) {
        outer = _outer;;
        this.request = request;
    }

    @Override
    public Object call()
            throws
            Exception {



        PromoteSlot slot
                = TaskFeedManager.requestVideo(outer, request.url);

        // Only a free slot starts a cover download. The request key is returned either way.
        if (slot.isFree())
        {
            String url;
            // Uses label as the cover URL, falling back to text when label is null or empty.
            if (!TextUtils.isEmpty(slot.label))
            {
                url = slot.label;
            }
            else
            {
                url = slot.text;

            }
            outer.downloadCover(new DownloadTask(
                    request.name,
                    url
            ));
        }

        return request.url;
    }
}
