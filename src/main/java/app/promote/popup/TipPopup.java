/*
 * Shows a non-focusable tip popup centred above an anchor view and closes it after six seconds.
 * show waits for the anchor to get a window token, dismisses the tip held in the static
 * currentPopup, then measures and places a new TipWindow. TipWindow's dismiss listener clears
 * currentPopup, and DismissTask does the timed close.
 */
package app.promote.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;


import com.blankj.utilcode.util.SizeUtils;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.PopTipBinding;

/**
 * tip 弹窗
 */
public class TipPopup {

    /**
     * Shared by every TipPopup so a new tip replaces whichever one is showing; it is reset to null
     * in TipWindow.onDismiss.
     */
    public static TipWindow currentPopup;
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TipPopup(Context context) {
        this.context = context;
    }

    public void show(final View view) {
        if (view == null) {
            return;
        }
        if (view.getApplicationWindowToken() == null) {
            //延迟一下再显示，因为需要在 view 有 ApplicationWindowToken 的情况下才能显示此 popup
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // There is only one retry: if the token is still missing after 120 ms, nothing
                    // is shown.
                    if (view.getApplicationWindowToken() != null) {
                        //此时已有 ApplicationWindowToken，可以正常显示
                        show(view);
                    }
                }
            }, 120);
            return;
        }
        if (currentPopup != null) {
            currentPopup.dismiss();
        }
        TipWindow popup = new TipWindow(context);
        currentPopup = popup;

        // AT_MOST with the largest MeasureSpec size lets the content wrap freely, so its size is
        // known before showing.
        final int defaultSpec = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST);
        View contentView = popup.getContentView();
        contentView.measure(defaultSpec, defaultSpec);

        final int width = contentView.getMeasuredWidth();
        final int height = contentView.getMeasuredHeight();
        final int anchorViewWidth = view.getWidth();
        final int anchorViewHeight = view.getHeight();
        // Example: a 200 px wide tip over a 100 px anchor gives x = -50, which centres it. y lifts
        // it by its own height, the anchor height and a 10 dp gap, because showAsDropDown starts
        // below the anchor.
        final int x = (anchorViewWidth - width) / 2;
        final int y = -(height + anchorViewHeight + SizeUtils.dp2px(10.0F));

        // 显示在 view 的上方
        popup.showAsDropDown(view, x, y);

        //6 秒后自动关闭
        handler.postDelayed(new DismissTask(popup), 6000);
    }

    public class TipWindow extends PopupWindow implements PopupWindow.OnDismissListener {

        public TipWindow(Context context) {
            super(context);
            Context c = context;
            PopTipBinding mDataBinding = PopTipBinding.inflate(LayoutInflater.from(c));
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(false);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View rootView = mDataBinding.getRoot();
            setContentView(rootView);

            setOnDismissListener(this);
        }

        @Override
        public void onDismiss() {
            currentPopup = null;
        }

    }

}
