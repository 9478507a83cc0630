/*
 * Builds a rotation of promote-type tasks from a price list, keeps the free and premium tasks
 * apart, and collects the distinct product ids. The constructor moves to the first active task
 * through advance. When exactly one task is active, it appends a fixed placeholder of the same
 * length to make an idle gap. Queued tasks hold this object as their callback, and its type keys
 * their saved progress.
 */
package app.promote.queue;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.PriceListBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * promote 队列
 */
public class PromoteQueue implements PromoteTask.PromoteCallback {

    public static SharedPreferences prefs = BaseApplication.get()
            .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);

    public final int type;

    public List<PromoteTask> items = new ArrayList<>();

    /**
     * -1 means no task has been chosen yet; advance sets it to the index of the active task it
     * picks.
     */
    public int currentIndex = -1;

    public List<String> ids = new ArrayList<>();

    public PromoteTask standard;
    public PromoteTask premium;

    public PromoteQueue(int type, List<PriceListBean> priceList) {
        this.type = type;

        // A set, so a product id listed under several price entries appears once in ids.
        Set<String> si = new HashSet<>();
        if (priceList != null) {
            for (PriceListBean pk : priceList) {
                PromoteTask task;
                task = new PromoteTask(pk.getProducts(), pk.promote_type, pk.duration);
                if (pk.promote_type == 1) {
                    // promote
                    items.add(task);
                    task.callback = this;
                } else if (pk.promote_type == 0) {
                    // free
                    standard = task;
                } else if (pk.promote_type == 2) {
                    // premium
                    premium = task;
                }
                for (ProductPriceBean pi : pk.getProducts()) {
                    si.add(pi.product_id);
                }
            }
        }
        ids.addAll(si);

        if (advance()) {
            //构造间隔
            int count = 0;
            int k = -1;
            for (int i = 0; i < items.size(); i++) {
                PromoteTask t = items.get(i);
                if (t.hasActiveSchedule()) {
                    k = i;
                    count++;
                }
            }
            // k survives only when exactly one task is active; with none or several, no gap is
            // added.
            if (count > 1 || count == 0) {
                k = -1;
            }
            //仅有一个有效 task 时，追加一个占位 PromoteTask，形成空窗期
            if (k >= 0) {
                PromoteTask t = items.get(k);
                items.add(new PromoteTask(
                        t.current == null ? 0 : t.current.length));
            }
        }
    }

    /**
     * Searches from the slot after currentIndex to the end of the list; on a miss it restarts once
     * from index 0. It returns false only when a search begun from -1 finds nothing. Example with
     * three items and currentIndex 1: index 2 is checked, then on a miss 0, 1 and 2.
     */
    public boolean advance() {
        if (items.isEmpty()) return false;
        int i = currentIndex;
        i = (i + 1) % items.size();
        for (; i < items.size(); i++) {
            if (items.get(i).hasActiveSchedule()) {
                // 找到有效的 task
                currentIndex = i;
                return true;
            }
        }
        // 未找到有效的 task
        if (currentIndex == -1) {
            // 队列所有时段都无效
            return false;
        }
        // 未找到满足条件的任务， currentIndex 清理为 -1 ，重新尝试查找有效任务
        currentIndex = -1;
        return advance();
    }

}
