package jp.co.telvitia.SubetewoHiraku.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import jp.co.telvitia.SubetewoHiraku.FileUtil;
import jp.co.telvitia.SubetewoHiraku.database.CategoryModel;
import jp.co.telvitia.SubetewoHiraku.database.ContentModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.hiraku.contents.OpenContentActivity;

/**
 * At SDK 35 the movie player is forced: the default-player reset leaves DummyMoviePlayer alone and
 * a video goes to the app's own movie player.
 */
@RunWith(RobolectricTestRunner.class)
public class DummyMoviePlayerTest {
    @Test
    public void aVideoLinkGoesToTheAppsMoviePlayerEvenWithAnotherDefaultPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Another app's player (higher priority, so the default) and the app's own movie player.
        String[] players = {"com.example.player", "jp.co.telvitia.tool.movieplayer"};
        for (int i = 0; i < players.length; i++) {
            ComponentName player = new ComponentName(players[i], players[i] + ".PlayerActivity");
            shadowOf(pm).addActivityIfNotPresent(player);
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("content");
            filter.addDataType("video/mp4");
            // The priority is players.length - i: the other app's player gets 2 and the app's own
            // player gets 1, so the other app is the higher-priority match.
            filter.setPriority(players.length - i);
            shadowOf(pm).addIntentFilterForActivity(player, filter);
        }
        // Two videos of one category, their files on the SD card.
        MyDatabaseManager db = new MyDatabaseManager(app);
        CategoryModel category = new CategoryModel();
        category.mCode = "mv";
        category.mName = "どうが";
        db.insert(category);
        File sdCard = FileUtil.getSdCardPath(app);
        sdCard.mkdirs();
        // Sort 1 and 2 fix the order within the category. The empty files only have to exist.
        for (int i = 1; i <= 2; i++) {
            ContentModel content = new ContentModel();
            content.mCode = "mv" + i;
            content.mName = "movie" + i;
            content.mCategoryCode = "mv";
            content.mType = "video/mp4";
            content.mSort = i;
            content.mFileName = "mv" + i + ".mp4";
            content.mSwitchCode = "";
            db.insert(content);
            new File(sdCard, content.mFileName).createNewFile();
        }

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hiraku://content/mv2"));
        // setup() takes the activity through its lifecycle, so any activity it starts is recorded
        // by the application shadow.
        Robolectric.buildActivity(OpenContentActivity.class, link).setup();

        // The reset leaves the component in its default enabled state.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                pm.getComponentEnabledSetting(new ComponentName(app, DummyMoviePlayer.class)));
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("video/mp4", sent.getType());
        // The intent is pinned to the app's own player package despite the other player's higher
        // priority.
        assertEquals("jp.co.telvitia.tool.movieplayer", sent.getPackage());
        // The chosen video first, then the rest of its category.
        assertEquals("content://jp.co.telvitia.subetewohiraku.movieprovider/mv2/movie2", sent.getDataString());
        // Both videos of category mv go in EXTRA_PLAY_LIST.
        assertEquals(2, sent.getParcelableArrayExtra("EXTRA_PLAY_LIST").length);
    }

    @Test
    public void easyModeWithoutAnyVideoStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is stored in this test's database, so there is no video to load.
        MovieListLoader.loadEasyMode(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
