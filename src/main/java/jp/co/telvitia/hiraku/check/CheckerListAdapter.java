/*
 * RecyclerView adapter for the checker rows. It receives immutable CheckerListItem snapshots
 * through submitList and lets DiffUtil work out what changed. Each row binds its item plus the
 * shared CheckViewModel as "parent", so the row layout can call back into the view model.
 */
package jp.co.telvitia.hiraku.check;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.telvitia.hiraku.databinding.ItemCheckerBinding;

class CheckerListAdapter extends ListAdapter<CheckerListItem, CheckerListAdapter.ViewHolder> {
	private final LifecycleOwner mLifecycleOwner;
	private final CheckViewModel mViewModel;

	public CheckerListAdapter(LifecycleOwner lifecycleOwner, CheckViewModel viewModel) {
		super(createCallback());
		mLifecycleOwner = lifecycleOwner;
		mViewModel = viewModel;
	}

	@Override
	public CheckerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		final ItemCheckerBinding binding = ItemCheckerBinding.inflate(inflater, parent, false);
		return new ViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(CheckerListAdapter.ViewHolder holder, int position) {
		holder.bind(getItem(position), mLifecycleOwner, mViewModel);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		private final ItemCheckerBinding mBinding;

		public ViewHolder(ItemCheckerBinding binding) {
			super(binding.getRoot());
			mBinding = binding;
		}

		/**
		 * Setting the lifecycle owner and the parent on every bind keeps recycled rows wired to
		 * the current screen.
		 */
		public void bind(CheckerListItem item, LifecycleOwner lifecycleOwner, CheckViewModel viewModel) {
			mBinding.setLifecycleOwner(lifecycleOwner);
			mBinding.setParent(viewModel);
			mBinding.setModel(item);
			// Applies bindings at once, so a recycled row does not briefly show the previous
			// item's data.
			mBinding.executePendingBindings();
		}
	}
	private static DiffUtil.ItemCallback<CheckerListItem> createCallback() {
		return new DiffUtil.ItemCallback<CheckerListItem>() {
			@Override
			public boolean areItemsTheSame(CheckerListItem oldItem, CheckerListItem newItem) {
				// Rows are identified by checker name, because the position can change when
				// running items sort to the top.
				return oldItem.mName.equals(newItem.mName);
			}

			@Override
			public boolean areContentsTheSame(CheckerListItem oldItem, CheckerListItem newItem) {
				// Content equality uses CheckerListItem.equals, which ignores mIndex, so a pure
				// move does not force a rebind.
				return oldItem.equals(newItem);
			}
		};
	}
}
