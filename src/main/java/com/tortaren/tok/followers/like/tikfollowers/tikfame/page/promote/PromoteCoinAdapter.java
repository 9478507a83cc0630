/*
 * Fills each star-product row from a ProductPriceBean: the formatted count, the old count struck
 * through, the price, and an optional save label. In the save label, the last three characters are
 * drawn smaller than the rest of the text.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page.promote;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.util.NumberFormatter;

import com.blankj.utilcode.util.SizeUtils;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.ItemPromoteStarBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter;

public class PromoteCoinAdapter extends DefaultHolderAdapter<ProductPriceBean, ItemPromoteStarBinding> {
    public PromoteCoinAdapter(Context context) {
        super(context);
    }

    @Override
    public DefaultHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        return defaultHolder(ItemPromoteStarBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindView(@NonNull ItemPromoteStarBinding binding, int position) {
        ProductPriceBean priceBean = get(position);
        binding.countTv.setText(NumberFormatter.formatPlain(priceBean.count));
        binding.oldCountTv.setText(oldSpun(priceBean));
        binding.priceTv.setText(priceBean.price);
        // The save label is hidden when save is null, empty or only whitespace. The null check
        // before trim keeps this from throwing, and spun depends on it because spun trims save
        // without checking for null.
        if(TextUtils.isEmpty( priceBean.save == null? null : priceBean.save.trim())){
            binding.saveTv.setVisibility(View.GONE);
        }else{
            binding.saveTv.setVisibility(View.VISIBLE);
            binding.saveTv.setText(spun(priceBean));
        }
    }

    /**
     * If the formatter returns null for old_count, the text is empty. Otherwise the trimmed text
     * is returned with a strikethrough over its whole length.
     */
    private CharSequence oldSpun(ProductPriceBean priceBean){
        String s = NumberFormatter.formatPlain(priceBean.old_count);
        if(s == null){
            return "";
        }else{
            SpannableStringBuilder builder = new SpannableStringBuilder(s.trim());
            builder.setSpan(new StrikethroughSpan(), 0,
                    builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }
    }

    /**
     * Trims and upper-cases save. Text shorter than three characters is returned without styling,
     * because len - 3 would be a negative span index. For example, "save 50%" becomes "SAVE 50%"
     * (len 8): characters 0–5 ("SAVE ") are bold at 13dp and characters 5–8 ("50%") are 9dp.
     */
    private CharSequence spun(ProductPriceBean priceBean){

        String v = priceBean.save.trim().toUpperCase();
        CharSequence cs = v;
        int len = v.length();
        // When len is exactly 3, the bold and 13dp spans run from 0 to 0 and cover nothing, so the
        // whole text is drawn at 9dp.
        if(len < 3){
            return cs;
        }else{
            SpannableStringBuilder builder = new SpannableStringBuilder(cs);
            builder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
                            len - 3 ,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(13.0F)), 0,
                            len - 3 ,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(SizeUtils.dp2px(9.0F)),
                    len - 3 , len,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }

    }
}
