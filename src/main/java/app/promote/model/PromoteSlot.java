package app.promote.model;

/**
 * Promote 时间段数据
 */
public class PromoteSlot {

    /**
     * 类型，0 表示 Free
     */
    public int type;

    /**
     * 结束时间
     */
    public long expireAt;

    /**
     * 时间标签
     */
    public String label;

    /**
     * 提示文本
     */
    public String text;

    /**
     * 是否为 Free
     */
    public boolean isFree() {
        return type == 0;
    }

}
