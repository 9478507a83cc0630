/*
 * A text view that recolours its four compound drawables with one colour, picked from a colour
 * state list and picked again each time its drawable state changes. The list comes from the
 * drawableTintList attribute or, if that is absent, from the text colours, so by default the icons
 * follow the text colour. Colour filters are cached per colour in a static map that all instances
 * share, so each colour reuses one filter object.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SparseArrayCompat;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.R;

public class TintDrawableTextView extends AppCompatTextView {

    public ColorStateList mStateList;

    /**
     * Keyed by the packed ARGB int. Entries are never removed, so the cache grows by one filter
     * for each distinct colour used.
     */
    public static SparseArrayCompat<PorterDuffColorFilter> sCache =
            new SparseArrayCompat<>();

    public TintDrawableTextView(Context context) {
        super(context);

        loadAttrs(context, null);
        applyDrawableTint();
    }

    public TintDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadAttrs(context, attrs);
        applyDrawableTint();
    }

    public TintDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttrs(context, attrs);
        applyDrawableTint();
    }

    private void loadAttrs(Context context, AttributeSet attrs) {
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs,
                R.styleable.TintDrawableTextView);

        if (styledAttributes.hasValue(R.styleable.TintDrawableTextView_drawableTintList)) {
            mStateList = styledAttributes.getColorStateList(R.styleable.TintDrawableTextView_drawableTintList);

        } else {
            // The super constructor has already applied the text colour from the attributes, so
            // getTextColors reflects it here.
            mStateList = getTextColors();
        }

        styledAttributes.recycle();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        // If this runs before loadAttrs has set mStateList, the null check in getTintColor falls
        // back to the current text colour.
        applyDrawableTint();
    }

    private void applyDrawableTint() {

        Drawable[] drawables = getCompoundDrawables();

        int intColor = getTintColor();

        // left, top, right, bottom
        applyCompoundDrawableTint(drawables[0], intColor);
        applyCompoundDrawableTint(drawables[1], intColor);
        applyCompoundDrawableTint(drawables[2], intColor);
        applyCompoundDrawableTint(drawables[3], intColor);

    }

    private int getTintColor() {
        if (mStateList != null) {
            // For example, a list with a pressed colour and a default colour returns the pressed
            // colour while the state includes pressed. A state that matches no entry returns the
            // current text colour.
            return mStateList.getColorForState(getDrawableState(), getCurrentTextColor());
        }
        return getCurrentTextColor();
    }

    public static void applyCompoundDrawableTint(Drawable compoundDrawable, int color) {
        if (compoundDrawable != null) {
            // SRC_IN keeps the drawable's alpha shape and replaces all of its colours with the
            // single tint colour.
            compoundDrawable.setColorFilter(createTintFilter(color));
            // API 23 and lower are invalidated explicitly
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                compoundDrawable.invalidateSelf();
            }
        }
    }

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
