/*
 * This test checks that tapping the home widget's overlay view starts MainActivity. It creates the
 * widget through Robolectric's AppWidgetManager shadow and clicks the view it inflated.
 */
package jp.co.telvitia.SubetewoHiraku;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import jp.co.telvitia.hiraku.R;

@RunWith(RobolectricTestRunner.class)
public class HomeAppWidgetTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void tappingTheWidgetOpensTheHomeScreen() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // The shadow creates a widget for this provider and layout and returns its id, which is
        // used to fetch the inflated views.
        int id = widgets.createWidget(HomeAppWidget.class, R.layout.home_app_widget);

        widgets.getViewFor(id).findViewById(R.id.over_widget).performClick();
        // The click's pending intent is delivered through the main looper, so the looper is idled
        // before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(context).getNextStartedActivity().getComponent().getClassName());
    }
}
