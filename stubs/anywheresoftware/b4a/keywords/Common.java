package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Stand-in for B4A's keywords that the modules call. */
public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final File File = new File();
    public static final Regex Regex = new Regex();
    public static final DateTime DateTime = new DateTime();

    public static List ArrayToList(Object[] items) {
        List list = new List();
        list.setObject(new ArrayList<>(Arrays.asList(items)));
        return list;
    }

    /**
     * Only the text is logged, under tag B4A; this stub ignores the line and color arguments,
     * unlike B4A, whose log shows the text in that color.
     */
    public static void LogImpl(String line, String text, int color) {
        Log.i("B4A", text);
    }

    /** Starts the service at the given time, through an alarm to the module's receiver. */
    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        alarms(ba).set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, scheduled(ba, service));
    }

    public static void CancelScheduledService(BA ba, Object service) {
        alarms(ba).cancel(scheduled(ba, service));
    }

    public static void StopService(BA ba, Object service) {
        ba.context.stopService(new Intent(ba.context, (Class<?>) service));
    }

    private static AlarmManager alarms(BA ba) {
        return (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent scheduled(BA ba, Object service) {
        Intent intent = new Intent(ba.context, BA.receiverOf((Class<?>) service));
        return PendingIntent.getBroadcast(ba.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
