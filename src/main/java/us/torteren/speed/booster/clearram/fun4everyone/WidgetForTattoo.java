/*
 * Home screen widget provider. On every update it points each widget's image at a pending intent
 * that launches FirstActivity, and it pushes the new RemoteViews for each widget id.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class WidgetForTattoo extends AppWidgetProvider {
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		for (int i = 0; i < appWidgetIds.length; ++i) {
			final int appWidgetId = appWidgetIds[i];
			try {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				
				// The class name is built as a string from the runtime package name, so it
				// resolves only while FirstActivity sits directly in the app's package.
				intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".FirstActivity"));
				// Every widget uses request code 0 and an identical intent, so all widget
				// instances share an equivalent pending intent.
				PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
				RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
				views.setOnClickPendingIntent(R.id.widget_image, pendingIntent);
				appWidgetManager.updateAppWidget(appWidgetId, views);
			} catch (ActivityNotFoundException e) {
			}
		}
	}

}
