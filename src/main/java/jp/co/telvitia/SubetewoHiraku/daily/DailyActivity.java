/*
 * Shows a daily reading screen and hands its views and play button to a DailyController, which
 * this activity drives through its lifecycle. Each resume calls reload, each pause calls pause,
 * and the first resume after a fresh creation may start playback automatically. When the activity
 * is finishing, it passes the intent's NEXT_RELATION_ID extra to RelationJumper.
 */
package jp.co.telvitia.SubetewoHiraku.daily;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import jp.co.telvitia.SubetewoHiraku.playlist.PlayList;
import jp.co.telvitia.SubetewoHiraku.relation.RelationJumper;
import jp.co.telvitia.SubetewoHiraku.util.AppUtil;
import jp.co.telvitia.hiraku.BaseFragmentActivity;
import jp.co.telvitia.hiraku.R;

public class DailyActivity extends BaseFragmentActivity {

	private DailyController mController;

	/**
	 * Marks that auto-play has already been considered. It starts true when the activity is
	 * recreated from saved state, so a restore never triggers auto-play.
	 */
	private boolean mFirstResumed = false;

	public void onClose(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daily);

		Window window = getWindow();

		//ステータスバーの非表示
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		//表示用のviewを取得
		TextView dayTitleTextView = (TextView) findViewById(R.id.dayTitleTextView);
		TextView monthTextView = (TextView) findViewById(R.id.monthTextView);
		TextView dayTextView = (TextView) findViewById(R.id.dayTextView);
		TextView weekTextView = (TextView) findViewById(R.id.weekTextView);
		VerticalTextView dailyTextView = (VerticalTextView) findViewById(R.id.dailyTextView);

		//ボタン関係
		Button playButton = (Button) findViewById(R.id.playButton);
		playButton.setOnClickListener(this::onPlay);
		findViewById(R.id.button).setOnClickListener(this::onClose);
		findViewById(R.id.settingDate).setOnClickListener(this::onSettingDate);

		mController = new DailyController(dayTitleTextView, monthTextView, dayTextView, weekTextView, dailyTextView, playButton);

		mFirstResumed = savedInstanceState != null;
	}
	@Override
	public void onPause() {
		super.onPause();
		mController.pause();

		// Runs only on a real finish, not when the activity is merely backgrounded. If the extra
		// is absent, id is null.
		if (isFinishing() && getIntent() != null) {
			String id = getIntent().getStringExtra("NEXT_RELATION_ID");
			RelationJumper.jump(getApplicationContext(), id);
		}
	}

	public void onPlay(View view) {
		mController.playReading();
	}


	@Override
	public void onResume() {
		super.onResume();
		mController.reload();
		// Auto-play needs all three conditions: a fresh creation, an otsutome flag equal to
		// "reading", and a NEXT_RELATION_ID extra in the intent.
		if (!mFirstResumed) {
			String onfutomeStatus  = PlayList.getOtsutomeFlag( this );
			if ( onfutomeStatus.equals( "reading" ) ) {
				Intent intent = getIntent();
				if ( intent != null && intent.hasExtra("NEXT_RELATION_ID") ) {
					mController.autoPlayReading();
				}
			}

	 }
		mFirstResumed = true;
	}

	public void onSettingDate(View view) {
		AppUtil.startActivityWithStopLock(this, Settings.ACTION_DATE_SETTINGS);
	}

}
