package app.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.databinding.HashTagItemBinding;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.DefaultHolderAdapter;

/**
 * Hashtags in a list; each one's delete icon removes it.
 */
public class HashTagAdapter extends DefaultHolderAdapter<String, HashTagItemBinding> {

    public HashTagAdapter(Context context) {
        super(context);
    }

    @Override
    public DefaultHolder<HashTagItemBinding> onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        return defaultHolder(HashTagItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindView(@NonNull HashTagItemBinding binding, int position) {
        binding.tagTv.setText(get(position));
        binding.tagDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });
    }
}
