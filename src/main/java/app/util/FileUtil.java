package app.util;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.File;

public class FileUtil {

    public static File cacheFile(String name) {
        return new File(BaseApplication.get().getCacheDir(), name);
    }

    public static Document parse(String html) {
        return Jsoup.parse(html);
    }
}
