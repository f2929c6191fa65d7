package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.BA;

/** Stand-in for B4A's Notification, on NotificationManager; a tap opens the given activity. */
public class NotificationWrapper {
    private static final String CHANNEL = "default";
    private Notification.Builder builder;
    private String icon;
    private boolean sound, vibrate;

    public void Initialize() {
        builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(BA.applicationContext, CHANNEL)
                : new Notification.Builder(BA.applicationContext);
    }

    public void setIcon(String drawable) {
        icon = drawable;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
        Intent open = new Intent(ba.context, (Class<?>) activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentTitle(title).setContentText(body).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(ba.context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public void Notify(int id) {
        Context c = BA.applicationContext;
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL, c.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(vibrate);
            nm.createNotificationChannel(channel);
        }
        builder.setSmallIcon(c.getResources().getIdentifier(icon, "drawable", c.getPackageName()))
                .setDefaults((sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0));
        nm.notify(id, builder.build());
    }
}
