package app.tags;

import app.util.json.JsonConverter;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.bean.TagCategory;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.bean.TagSubCategory;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.fake.bean.TagsJson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okio.BufferedSource;
import okio.Okio;

/**
 * Hashtag data of the hashtag module, read once from the bundled asset (a TagsJson document).
 */
public class TagLoader {

    public static final String ASSET = "tags.json";

    public static TagsJson sTags;

    public interface TrendingTagsCallback {
        /** The categories, or null when the data can't be read. */
        void onResult(List<TagCategory> categories);
    }

    public interface AiTagsCallback {
        /** Tags of one tag set, or null when the data can't be read. */
        void onResult(List<String> tags);
    }

    public static synchronized TagsJson load() throws Exception {
        if (sTags == null) {
            try (BufferedSource source = Okio.buffer(Okio.source(BaseApplication.get().getAssets().open(ASSET)))) {
                sTags = JsonConverter.fromJson(source.readUtf8(), TagsJson.class);
            }
        }
        return sTags;
    }

    public static void loadTrendingTags(TrendingTagsCallback callback) {
        Observable.fromCallable(() -> load().categories)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, throwable -> {
                    throwable.printStackTrace();
                    callback.onResult(null);
                });
    }

    /** The tags of a tag set picked at random. */
    public static void loadAiTags(AiTagsCallback callback) {
        Observable.fromCallable(() -> {
            List<TagSubCategory> sets = new ArrayList<>();
            for (TagCategory category : load().categories) {
                sets.addAll(category.subcategories);
            }
            TagSubCategory set = sets.get(new Random().nextInt(sets.size()));
            return Arrays.asList(set.tags.trim().split("\\s+"));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, throwable -> {
                    throwable.printStackTrace();
                    callback.onResult(null);
                });
    }
}
