/*
 * Second step of a two-call chain: when the user lookup succeeds and ok() holds, the user's id is
 * used to request task status. That reply goes to a PushTaskCallback carrying the same service and
 * tag.
 */
package app.push.callback

import app.network.callback.ErrorCallback

import app.text.StringDecoder

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean
import com.tortaren.tok.followers.like.tikfollowers.tikfame.platform.push.PushService

class PushUserCallback(
    val service: PushService,
    val tag: String) : ErrorCallback<TTUserApiBean> {

    override fun onSuccess(result: TTUserApiBean) {
        StringDecoder.decode("")
        if (result.ok()) {
            service.pushHelper.fetchTaskStatus(result.userData.userId, PushTaskCallback(service, tag))
        }
    }

    /**
     * An error ends the chain here, and no task-status request is made.
     */
    override fun onError(msg: String?) {
        StringDecoder.decode("")
    }

    override fun onFinish() {}

}
