/*
 * Screen whose whole content comes from activity_wallpaper. The static show method starts it from
 * any Context through AppUtil.startActivity with an explicit intent.
 */
package jp.co.telvitia.hiraku.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import jp.co.telvitia.SubetewoHiraku.util.AppUtil;
import jp.co.telvitia.hiraku.BaseFragmentActivity;
import jp.co.telvitia.hiraku.R;

public class WallpaperActivity extends BaseFragmentActivity {
    public static void show(Context context) {
        AppUtil.startActivity(context, new Intent(context, WallpaperActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
    }
}
