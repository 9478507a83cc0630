/*
 * Handles Firebase Cloud Messaging events for the app. A refreshed token is saved to preferences.
 * A data-only message is acted on only when the app is in the background, the device check passes,
 * a user is logged in and the payload has a non-empty format value; it then starts a user or
 * task-status request whose callback gets this service and that format. checkFansGain compares a
 * new task status with the one stored last time, stores the new one, and calls showNotification
 * with the fan difference when the fans done count has gone up.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.platform.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.core.app.NotificationCompat

import app.util.json.JsonConverter
import app.text.StringDecoder
import app.feed.tasks.TaskApi
import app.feed.tasks.TaskFeedManager
import app.push.callback.PushUserCallback
import app.push.callback.PushTaskCallback
import app.util.UserStore
import app.util.NumberFormatter
import app.util.device.CommonUtils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tortaren.tok.followers.like.tikfollowers.tikfame.R
import com.tortaren.tok.followers.like.tikfollowers.tikfame.EnterDoor
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskStatusApiBean

class PushService : FirebaseMessagingService() {
    /**
     * 用于推送任务
     */
    val pushHelper: TaskApi = TaskApi()
    /**
     * Used only when no user id is stored, to look the user up by the unique id instead of
     * fetching task status.
     */
    val requestSender: TaskFeedManager =
        TaskFeedManager()

    /**
     * Each new token overwrites the previous one under the same decoded key; ensurePrefs runs
     * first so UserStore.prefs is ready before it is edited.
     */
    override fun onNewToken(token: String) {
        StringDecoder.decode("")
        super.onNewToken(token)
        UserStore.ensurePrefs()
        UserStore.prefs
            .edit()
            .putString(StringDecoder.decode("pn1"), token)
            .apply()
    }

    /**
     * A chain of early returns: any failed check drops the message silently, and only a message
     * that passes all of them triggers a network request.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        StringDecoder.decode("")
        super.onMessageReceived(message)
        if (BaseApplication.isInForeground()) {
            return
        }
        // 前台显示通知消息的，不要后台拉取
        if (message.getNotification() != null) {
            return
        }
        val data = message.getData()
        if (data == null || data.isEmpty()) {
            return
        }
        if (CommonUtils.isUnsafeDevice(false)) {
            return
        }
        if (!UserStore.isLoggedIn()) {
            return
        }
        // An empty or missing format ends handling here, which is why the later format!! cannot
        // throw.
        val format = data[StringDecoder.decode("pf1")]
        if (TextUtils.isEmpty(format)) {
            return
        }
        // If there is no user id but a unique id exists, the user is fetched first; if both are
        // empty, nothing is requested.
        val userId: String? = UserStore.getUserId()
        if (TextUtils.isEmpty(userId)) {
            val uuid: String? = UserStore.takeUniqueId()
            if (TextUtils.isEmpty(uuid)) {
                return
            }
            requestSender.fetchUser(
                uuid,
                PushUserCallback(this, format!!)
            )
        } else {
            pushHelper.fetchTaskStatus(
                userId,
                PushTaskCallback(this, format!!)
            )
        }
    }

    /**
     * Builds the text from title used as a format template with the compact fan count as its only
     * argument: a title like "+%s fans" has %s replaced by formatCompact(fansGain). An empty
     * title, or one whose formatting throws, falls back to the default string resource.
     */
    fun showNotification(
        fansGain: Long,
        title: String?
    ) {
        val context: Context = BaseApplication.get()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationCompat.Builder(
            context,
            context.getString(R.string.channel_id)
        )
        // With auto-cancel off, tapping the notification opens the app but leaves the notification
        // in place.
        notificationBuilder.setAutoCancel(false)
        notificationBuilder.setContentTitle(context.getString(R.string.app_name))
        if (TextUtils.isEmpty(title)) {
            notificationBuilder.setContentText(
                context.getString(
                    R.string.task_notify_default,
                    NumberFormatter.formatCompact(fansGain)
                )
            )
        } else {
            // Catches format errors from a server-sent template, for example a title with "%d"
            // given a String argument, or a title with two placeholders.
            try {
                // 更新通知，显示计算的粉丝增加数
                notificationBuilder.setContentText(
                    String.format(
                        title!!,
                        NumberFormatter.formatCompact(fansGain)
                    )
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                notificationBuilder.setContentText(
                    context.getString(
                        R.string.task_notify_default,
                        NumberFormatter.formatCompact(fansGain)
                    )
                )
            }
        }
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_onesignal_default)
        val bm: Bitmap =
            BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round)
        notificationBuilder.setLargeIcon(bm)
        val intent = Intent(
            context,
            EnterDoor::class.java
        )
        intent.putExtra(StringDecoder.decode("np1"), StringDecoder.decode("np2"))
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
        )
        // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras; FLAG_IMMUTABLE satisfies the mutability flag Android 12 and later require.
        val activityPendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        notificationBuilder.setContentIntent(activityPendingIntent)
        // The fixed id 1000 makes every new notification replace the one before it rather than
        // stacking.
        manager.notify(1000, notificationBuilder.build())
    }

    companion object {
        /**
         * 检查本次粉丝增加后，是否是新的计算。有则显示新的
         */
        @JvmStatic
        fun checkFansGain(
            service: PushService,
            status: TaskStatusApiBean,
            title: String?
        ) {
            // The previous status is read as JSON from UserStore.getToken(); if it is null, no
            // notification is shown, so the first call only sets a baseline.
            JsonConverter.prepare()
            val processStatus: TaskStatusApiBean? = JsonConverter.fromJson(
                UserStore.getToken(), TaskStatusApiBean::class.java
            )
            // The new status is saved before the comparison whatever its result, so the next call
            // compares against this one.
            UserStore.setUniqueId(JsonConverter.toJson(status))
            // Example: previous done count 3 and fans 120, new done count 4 and fans 150, gives
            // fansGain 30. An unchanged done count shows nothing even if fans changed, and the
            // gain itself is not checked, so it can be zero or negative.
            if (processStatus != null && status.fansDoneCount() - processStatus.fansDoneCount() > 0) {
                // 这一次有了新的粉丝计算
                val fansGain =
                    status.fansCount() - processStatus.fansCount()
                // Any failure while building or posting the notification is logged and swallowed,
                // so it does not propagate to the caller.
                try {
                    service.showNotification(fansGain, title)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
