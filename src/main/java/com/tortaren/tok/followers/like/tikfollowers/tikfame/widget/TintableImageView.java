/*
 * An image view that tints its current drawable with a colour chosen from a state list. The tint
 * is applied again after a state change, a new image resource or a new list. Without the tintList
 * attribute the list is fully transparent, and a transparent result skips tinting, so the image
 * shows untinted. Filters are cached per colour in a static map that all instances share, separate
 * from the text view's cache.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.collection.SparseArrayCompat;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public class TintableImageView extends AppCompatImageView {

    public ColorStateList mStateList;

    public static SparseArrayCompat<PorterDuffColorFilter> sCache =
            new SparseArrayCompat<>();

    public TintableImageView(Context context) {
        super(context);

        loadAttrs(context, null);
        applyDrawableTint();
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttrs(context, attrs);
        applyDrawableTint();
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttrs(context, attrs);
        applyDrawableTint();
    }

    private void loadAttrs(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                R.styleable.TintableImageView);

        if (styledAttributes.hasValue(R.styleable.TintableImageView_tintList)) {
            mStateList = styledAttributes.getColorStateList(R.styleable.TintableImageView_tintList);

        } else {
            // A transparent default makes getTintColor return 0 in every state, which acts as "no
            // tint" rather than painting the image invisible.
            mStateList = ColorStateList.valueOf(Color.TRANSPARENT);
        }

        styledAttributes.recycle();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        applyDrawableTint();
    }

    private void applyDrawableTint() {

        int color = getTintColor();

        applyCompoundDrawableTint(getDrawable(), color);

    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // setImageResource replaces the drawable, which would otherwise stay untinted until the
        // next state change.
        applyDrawableTint();
    }

    public void setTintColor(ColorStateList color) {
        mStateList = color;
        // Passing null, or a list that yields transparent, leaves any earlier filter in place,
        // because tinting is skipped rather than cleared.
        applyDrawableTint();
    }

    private int getTintColor() {
        if (mStateList != null) {
            return mStateList.getColorForState(getDrawableState(), Color.TRANSPARENT);
        }
        return Color.TRANSPARENT;
    }

    public static void applyCompoundDrawableTint(Drawable compoundDrawable, int color) {
        // Only the value 0 (Color.TRANSPARENT) is skipped. A colour with zero alpha but nonzero
        // RGB still installs a filter. This path never removes a filter already set.
        if (color == 0) {
            return;
        }
        if (compoundDrawable != null) {
            compoundDrawable.setColorFilter(createTintFilter(color));
            // API 23 and lower are invalidated explicitly
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                compoundDrawable.invalidateSelf();
            }
        }
    }

    /**
     * Uses the same per-colour caching as the text view, in its own static map keyed by the ARGB
     * int and never cleared.
     */
    public static PorterDuffColorFilter createTintFilter(int color) {
        PorterDuffColorFilter filter = sCache.get(color);
        if (filter != null) {
            return filter;
        }

        filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        sCache.put(color, filter);
        return filter;
    }
}
