/*
 * Opens an ad entry when it is clicked. If the item has no package name, it opens the item's url.
 * Otherwise it passes the package name to the app-opening helper. Both calls use the application
 * context.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home

import android.text.TextUtils
import android.view.View
import app.util.device.CommonUtils
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean

class AdItemClickListener(private val item: ConfigBean.AdItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (TextUtils.isEmpty(item.pkg)) {
            CommonUtils.openUrl(BaseApplication.get(), item.url)
        } else {
            CommonUtils.openAppUrl(BaseApplication.get(), item.pkg)
        }
    }
}
