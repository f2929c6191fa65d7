package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import java.util.LinkedHashMap;

/**
 * Stand-in for B4A's RemoteViews: a home-screen widget's views, addressed by their names whatever
 * the case. A view with a name_Click sub sends its taps to the module's receiver, and
 * HandleWidgetEvents raises them.
 */
public class RemoteViewsWrapper {
    private static final String CLICK = "b4a_widget_click";
    private final LinkedHashMap<String, View> byName = new LinkedHashMap<>();
    private RemoteViews views;
    private String eventName;

    public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutFile, String eventName) {
        RemoteViewsWrapper w = new RemoteViewsWrapper();
        w.views = new RemoteViews(ba.context.getPackageName(), layoutId);
        w.eventName = eventName.toLowerCase();
        LayoutBuilder.collectViews(LayoutInflater.from(ba.context).inflate(layoutId, null), w.byName);
        for (String name : w.byName.keySet()) {
            if (!ba.htSubs.containsKey(name + "_click"))
                continue;
            int id = w.byName.get(name).getId();
            Intent tap = new Intent(ba.context, receiver(ba)).putExtra(CLICK, name);
            w.views.setOnClickPendingIntent(id, PendingIntent.getBroadcast(ba.context, id, tap,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return w;
    }

    public void SetText(BA ba, String viewName, CharSequence text) {
        views.setTextViewText(byName.get(viewName.toLowerCase()).getId(), text);
    }

    /** Every instance of the module's widget on the home screen shows the views. */
    public void UpdateWidget(BA ba) {
        AppWidgetManager manager = AppWidgetManager.getInstance(ba.context);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(ba.context, receiver(ba))), views);
    }

    /** Raises view_Click for a tap, event_RequestUpdate and event_Disabled for the widget's broadcasts. */
    public boolean HandleWidgetEvents(BA ba, Intent intent) {
        if (intent == null)
            return false;
        String sub = intent.hasExtra(CLICK) ? intent.getStringExtra(CLICK) + "_click"
                : AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction()) ? eventName + "_requestupdate"
                : AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction()) ? eventName + "_disabled" : null;
        if (sub != null)
            ba.raiseEvent(this, sub);
        return sub != null;
    }

    private static Class<?> receiver(BA ba) {
        return BA.receiverOf(ba.context.getClass());
    }
}
