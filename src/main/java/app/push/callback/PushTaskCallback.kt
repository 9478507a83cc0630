/*
 * Handles the task-status reply of a push flow. A non-null result whose isOk is true is passed,
 * with the stored service and tag, to PushService.checkFansGain; any other result is dropped.
 */
package app.push.callback

import app.network.callback.ResultCallback

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskStatusApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.platform.push.PushService

class PushTaskCallback(
    val service: PushService,
    val tag: String
) : ResultCallback<TaskStatusApiBean?> {

    override fun onSuccess(result: TaskStatusApiBean?) {
        val taskApiBean = result
        if (taskApiBean != null && taskApiBean.isOk) {
            PushService.checkFansGain(service, taskApiBean, tag)
        }
    }

    override fun onFinish() {}

}
