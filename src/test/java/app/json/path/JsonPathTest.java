/*
 * Checks JsonPath.query on an object and on a root array; results come back as strings.
 */
package app.json.path;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Dotted paths: "~" between names, "(i)" indexes an array, "#" is an array's length. */
public class JsonPathTest {

    @Test
    public void readsObjectsAndArraysByPath() {
        JsonPath object = new JsonPath("{\"users\":{\"a.b\":{\"id\":\"7\",\"tags\":[\"x\",\"y\"]}}}");
        // Because "~" separates steps, the key "a.b" counts as a single step.
        assertEquals("7", object.query("users~a.b~id"));
        assertEquals("y", object.query("users~a.b~tags(1)"));
        // A path that reaches a missing key yields an empty string.
        assertEquals("", object.query("users~nobody~id"));

        JsonPath array = new JsonPath("[{\"n\":1},{\"n\":2},{\"n\":3}]");
        assertEquals("3", array.query("#"));
        assertEquals("2", array.query("(1)~n"));
    }
}
