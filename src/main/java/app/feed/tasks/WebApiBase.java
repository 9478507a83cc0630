/*
 * Makes full backend URLs by joining Endpoints.apiBaseUrl and a path. No separator is added, so
 * the slash between them has to be in one of the two.
 */
package app.feed.tasks;

import app.settings.Endpoints;

public class WebApiBase {

    public static String buildUrl(String path) {
        return Endpoints.apiBaseUrl + path;
    }

    public static String withPrefix(String path) {
        return buildUrl(path);
    }
}
