/*
 * Binds the invite_dialog layout: a FrameLayout root whose children include a cancel control, a
 * copy icon, a divider, an invite control, two promo-code text views, a title and a top image. The
 * inflate overloads build the view tree and pass its root to bind. bind searches for eight ids one
 * after another and builds the holder from the results. It either returns a binding with all eight
 * fields set or throws NullPointerException at the first id it cannot find.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

/**
 * Declared final so that it can't be inherited from.
 */
public final class InviteDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final ImageView copyBtn;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView inviteBtn;

    @NonNull
    public final TextView promoCodeTv;

    @NonNull
    public final TextView sharePromoCodeTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final ImageView topImg;

    /**
     * Plain field assignment. Callers that build this directly take on the duty that bind
     * otherwise meets, namely passing non-null views from the same layout.
     */
    public InviteDialogBinding(
            @NonNull FrameLayout rootView, @NonNull TextView cancelBtn, @NonNull ImageView copyBtn, @NonNull View divider, @NonNull TextView inviteBtn, @NonNull TextView promoCodeTv,
            @NonNull TextView sharePromoCodeTv, @NonNull TextView titleTv, @NonNull ImageView topImg) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.copyBtn = copyBtn;
        this.divider = divider;
        this.inviteBtn = inviteBtn;
        this.promoCodeTv = promoCodeTv;
        this.sharePromoCodeTv = sharePromoCodeTv;
        this.titleTv = titleTv;
        this.topImg = topImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the root pick up layout params suited to that container.
        // Attaching is deferred to the explicit addView so that bind receives the root itself. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.invite_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteDialogBinding bind(@NonNull View rootView) {
        int id;
        // Searches run top to bottom and stop at the first miss. For example, if promoCodeTv is
        // absent, cancelBtn, copyBtn, divider and inviteBtn are found, the fifth search fails, and
        // sharePromoCodeTv, titleTv and topImg are never looked up.
        missingId: {
            id = R.id.cancelBtn;
            TextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.copyBtn;
            // findViewById is generic, so assigning its result to ImageView throws
            // ClassCastException if this id belongs to a view that is not an ImageView.
            ImageView copyBtn = rootView.findViewById(id);
            if (copyBtn == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.inviteBtn;
            TextView inviteBtn = rootView.findViewById(id);
            if (inviteBtn == null) {
                break missingId;
            }

            id = R.id.promoCodeTv;
            TextView promoCodeTv = rootView.findViewById(id);
            if (promoCodeTv == null) {
                break missingId;
            }

            id = R.id.sharePromoCodeTv;
            TextView sharePromoCodeTv = rootView.findViewById(id);
            if (sharePromoCodeTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.topImg;
            ImageView topImg = rootView.findViewById(id);
            if (topImg == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new InviteDialogBinding((FrameLayout) rootView, cancelBtn, copyBtn, divider, inviteBtn,
                    promoCodeTv, sharePromoCodeTv, titleTv, topImg);
        }
        // Only reached through a break. The message is two StringDecoder results concatenated.
        String missingId = StringDecoder.decode("");
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
