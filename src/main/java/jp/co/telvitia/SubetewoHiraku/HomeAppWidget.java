/*
 * Makes each home screen widget open MainActivity when its over_widget view is tapped. onUpdate
 * builds one PendingIntent and one RemoteViews and applies them to every widget id it receives in
 * a single updateAppWidget call.
 */
package jp.co.telvitia.SubetewoHiraku;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import jp.co.telvitia.SubetewoHiraku.util.AppUtil;
import jp.co.telvitia.hiraku.R;

public class HomeAppWidget extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		final Intent intent = new Intent(context, MainActivity.class);
		// Request code 0 and flags 0 are passed to AppUtil's helper.
		final PendingIntent pendingIntent = AppUtil.getActivityPendingIntent(context, 0, intent, 0);
		final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.home_app_widget);
		views.setOnClickPendingIntent(R.id.over_widget, pendingIntent);
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}
} // HomeAppWidget
