/*
 * Combines two TTUserApiBean results, as an RxJava BiFunction, into one TaskFeedManager.UserPair,
 * with the first as user and the second as otherUser.
 */
package app.feed.tasks;

import androidx.annotation.NonNull;

import io.reactivex.functions.BiFunction;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean;

public class UserPairCombiner
        implements BiFunction {

    public UserPairCombiner(
            TaskFeedManager manager

    ) {

    }

    @NonNull
    @Override
    public Object apply(@NonNull Object first, @NonNull Object second)
            throws Exception {
        // Both arguments must be TTUserApiBean or these casts throw ClassCastException; argument
        // order decides which becomes user.
        TTUserApiBean user
                = (TTUserApiBean) first;
        TTUserApiBean otherUser
                = (TTUserApiBean) second;
        TaskFeedManager.UserPair pair
                = new TaskFeedManager.UserPair();
        pair.user = user;
        pair.otherUser = otherUser;
        return pair;
    }
}
