/*
 * Removes a child from a MoveAnimatorLayout once its animation ends, after first notifying the
 * layout's end listener with that child. A cancelled animation also removes the child immediately
 * through removeView.
 */
package app.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.MoveAnimatorLayout;

public class ViewRemoveListener extends AnimatorListenerAdapter {

    public final MoveAnimatorLayout container;
    public final View child;

    public ViewRemoveListener(MoveAnimatorLayout container, View child) {
        this.container = container;
        this.child = child;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (container.animationEndListener != null) {
            container.animationEndListener.onAnimationEnd(child);
        }

        // Remove child after a short delay
        container.postDelayed(() -> container.removeChildView(child), 80L);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        container.removeView(child);
    }
}
