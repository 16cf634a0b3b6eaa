/*
 * Screen that runs the device checks. It creates a CheckViewModel, registers itself as its
 * listener, and renders the view model's state through data binding and a RecyclerView. onChange
 * rebinds the whole screen model, and onChangeItem only resubmits the list rows. Both rebuild the
 * rows from getCheckerList. Back presses are ignored while a run is in progress, and destroying
 * the screen cancels any running task and detaches the listener.
 */
package jp.co.telvitia.hiraku.check;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import jp.co.telvitia.SubetewoHiraku.util.AppUtil;
import jp.co.telvitia.hiraku.BaseFragmentActivity;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.databinding.ActivityCheckBinding;

public class CheckActivity extends BaseFragmentActivity implements CheckViewModel.Listener {
	private CheckViewModel mViewModel;
	private ActivityCheckBinding mBinding;
	private CheckerListAdapter mListAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The listener must be set before the first binding so that every callback during setup
		// reaches this activity.
		mViewModel = new CheckViewModel(this);
		mViewModel.setListener(this);

		// setContentViewよりも先にViewModel内でメンバーの初期化を済ませてから
		mBinding = (ActivityCheckBinding) DataBindingUtil.setContentView(this, R.layout.activity_check);

		mBinding.checkerList.setLayoutManager(new LinearLayoutManager(this));
		mListAdapter = new CheckerListAdapter(mBinding.getLifecycleOwner(), mViewModel);
		mBinding.checkerList.setAdapter(mListAdapter);

		// Binds the model and fills the list once at start, before any callback from the view
		// model.
		onChange();

		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				// Back does nothing while mRunning is set, so a run cannot be left behind by
				// backing out of the screen.
				if (getViewModel(CheckActivity.this).mRunning) {
					// 何もしない
				} else {
					finish();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the task first and then detaches. removeListener only clears the listener if it
		// is still this activity.
		mViewModel.stop();
		mViewModel.removeListener(this);
	}

	public static CheckViewModel getViewModel(CheckActivity activity) {
		return activity.mViewModel;
	}

	@Override
	public void onChangeItem() {
		mListAdapter.submitList(mViewModel.getCheckerList());
	}

	@Override
	public void onChange() {
		mBinding.setModel(mViewModel);
		mListAdapter.submitList(mViewModel.getCheckerList());
	}

	public static void start(Context context) {
		final Intent intent = new Intent(context, CheckActivity.class);
		AppUtil.startActivity(context, intent);
	}
}
