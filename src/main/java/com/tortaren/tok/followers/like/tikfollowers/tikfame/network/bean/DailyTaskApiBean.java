package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

/**
 * Response bean carrying one PromoTaskApiBean.Item under the tasks field.
 */
public class DailyTaskApiBean extends BaseSocialApiBean {
    public PromoTaskApiBean.Item tasks;
}
