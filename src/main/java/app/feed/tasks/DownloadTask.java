/*
 * A small download record. name and url are fixed when it is built, and localPath stays null until
 * other code sets it.
 */
package app.feed.tasks;

// a file to fetch into the cache under name; url is what to fetch it from
public class DownloadTask {
    public final String name;
    public final String url;
    public String localPath;

    public DownloadTask(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
