/*
 * Handles a task-status result by comparing it with the previously stored snapshot and showing a
 * dialog when the fans count has grown. On success it parses the old snapshot from the JSON
 * returned by UserStore.getToken. It then saves the new result as JSON through
 * UserStore.setUniqueId and compares the two. onFinish does nothing.
 */
package app.fans;

import androidx.appcompat.app.AppCompatActivity;

import app.util.json.JsonConverter;
import app.network.callback.ResultCallback;
import app.util.UserStore;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskStatusApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.up.FansUpDialog;

public class FansTaskListener implements ResultCallback<TaskStatusApiBean> {
    public final AppCompatActivity activity;

    public FansTaskListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(TaskStatusApiBean data) {
        // Ignores failed or missing results. Once the activity is finishing it skips all work,
        // including saving, so no dialog is shown on a closing screen.
        if (data != null && data.isOk() && !activity.isFinishing()) {
            JsonConverter.prepare();
            TaskStatusApiBean local = JsonConverter.fromJson(UserStore.getToken(), TaskStatusApiBean.class);
            UserStore.setUniqueId(JsonConverter.toJson(data));
            int localDone = 0;
            long oldFans = 0;
            if (local != null) {
                localDone = local.fansDoneCount();
                oldFans = local.fansCount();
            }
            // Needs an earlier snapshot with a positive done count and a higher new done count; a
            // first result, with no snapshot, is only stored. E.g. done 3 to 4 and fans 100 to 120
            // shows the dialog with 20.
            if (localDone > 0 && data.fansDoneCount() - localDone > 0) {
                long newFans = data.fansCount() - oldFans;
                if (newFans > 0) {
                    FansUpDialog.showUp(activity.getSupportFragmentManager(), newFans);
                }
            }
        }
    }

    @Override
    public void onFinish() {
    }

}
