/*
 * Plain holder for a video's fields. isOk tests statusCode alone, so a new object whose fields
 * were never set counts as up, because an int field defaults to 0.
 */
package app.promote.model;

/**
 * A TikTok video's status, read from its page
 */
public class VideoStatus {

    /**
     * Status code, 0 when the video is up
     */
    public int statusCode;

    /**
     * Like (digg) count
     */
    public long diggCount;

    /**
     * Cover URL
     */
    public String cover;

    /**
     * Origin cover URL
     */
    public String originCover;

    /**
     * Whether the video is up
     */
    public boolean isOk() {
        return statusCode == 0;
    }

}
