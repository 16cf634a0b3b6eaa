/*
 * RecyclerView adapter that shows WallpaperData rows through data binding. Submitted lists are
 * diffed with ItemCallBack: isSame decides whether two items are the same entry, and equals
 * decides whether that entry must be rebound. Each row sends taps and long presses to the two
 * consumers given at construction. The static setList pushes a list into a RecyclerView only if
 * its adapter is this type.
 */
package jp.co.telvitia.hiraku.wallpaper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.telvitia.hiraku.databinding.FragmentWallpaperItemBinding;
import jp.co.telvitia.tool.common.Consumer;

public class WallpaperListAdapter extends ListAdapter<WallpaperData, WallpaperListAdapter.ViewHolder> {
    private final Consumer<WallpaperData> mOnClickListener;
    private final Consumer<WallpaperData> mOnLongClickListener;

    public WallpaperListAdapter(Consumer<WallpaperData> onClickListener, Consumer<WallpaperData> onLongClickListener) {
        super(new ItemCallBack());

        mOnClickListener = onClickListener;
        mOnLongClickListener = onLongClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final FragmentWallpaperItemBinding mBinding;

        public ViewHolder(FragmentWallpaperItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            // Reads binding.getData() at click time, so a recycled holder reports its current
            // item, not the one it was created with.
            binding.getRoot().setOnClickListener(v -> mOnClickListener.accept(binding.getData()));
            // Returning true consumes the long press, so no ordinary click follows it.
            binding.getRoot().setOnLongClickListener(v -> {
                mOnLongClickListener.accept(binding.getData());
                return true;
            });
        }

        public void bind(WallpaperData data) {
            mBinding.setData(data);
        }
    }

    public static class ItemCallBack extends DiffUtil.ItemCallback<WallpaperData> {
        @Override
        public boolean areItemsTheSame(@NonNull WallpaperData oldItem, @NonNull WallpaperData newItem) {
            // If isSame is true but equals is false, the row is rebound in place rather than
            // removed and inserted.
            return oldItem.isSame(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull WallpaperData oldItem, @NonNull WallpaperData newItem) {
            return oldItem.equals(newItem);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the view itself.
        FragmentWallpaperItemBinding binding = FragmentWallpaperItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperListAdapter.ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    /**
     * With a null or different adapter, the list is dropped silently.
     */
    public static void setList(@NonNull RecyclerView view, @NonNull List<WallpaperData> list) {
        final RecyclerView.Adapter<?> adapter = view.getAdapter();
        if (adapter instanceof WallpaperListAdapter) {
            ((WallpaperListAdapter) adapter).submitList(list);
        }
    }

}
