/*
 * Each test logs the courier in through AppStart.host against its own data file, drives the widget
 * service by a broadcast, a direct _update, the timer, a tap or its destruction, and then checks
 * labels, the shop's received requests, notifications, the database, location listeners or alarms.
 * refresh goes through the host's broadcast and service start, while update calls _update on the
 * service already running and only waits for its response. The shop is stopped after each test.
 */
package net.beldelia.delivery;

import static android.os.Looper.getMainLooper;
import static net.beldelia.delivery.AppStart.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The widget's jobs, from the launcher's broadcast as the host delivers it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private Path data;

    @Before
    public void logIn() throws Exception {
        // A new temporary file for each test, so a test that rewrites it, such as
        // newOrdersAreNotifiedOnce, leaves the others alone.
        data = Files.createTempFile("couriers", ".txt");
        // The phone and hash that host writes for the login, then number:status pairs as the
        // assertions read them; here one pair ends in :1 and two end in :2.
        Files.writeString(data, "0912 h 11:1 12:2 13:2 14:3 15:4 16:5\n");
        host(data, "0912", "h");
    }

    @After
    public void stopShop() {
        shop.stop();
    }

    private static void refresh() throws Exception {
        deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
    }

    private static void update() throws Exception {
        // No broadcast is sent and no service started, so this needs a process in which refresh
        // has already created the services.
        widgetlayoutservice._update();
        arrive();
    }

    private static Map<String, String> lastRequest() {
        // Each entry of received is one request's query parameters, read by name; this takes the
        // latest.
        return shop.received.get(shop.received.size() - 1);
    }

    @Test
    public void broadcastShowsTheCourierOrdersByStatus() throws Exception {
        refresh();
        // Label1 counts the two status 2 orders of the data line and Label3 the single status 1
        // order.
        assertEquals("در راه : 2", label("Label1"));
        assertEquals("منتظر پذیرش : 1", label("Label3"));
        // The label's text is the failure message; the date part needs a four-digit year starting
        // with 14 and a month and day of one or two digits.
        assertTrue(label("Label4"), label("Label4").matches("\\d\\d:\\d\\d - 14\\d\\d/\\d\\d?/\\d\\d?"));
        assertTrue(label("Label2").matches("\\d\\d:\\d\\d"));
        // Joined with spaces, this shows lat sent empty and lon sent as 0 while no location fix
        // exists.
        assertEquals("0912 h  0", lastRequest().get("phone") + " " + lastRequest().get("hash") + " "
                + lastRequest().get("lat") + " " + lastRequest().get("lon"));
    }

    @Test
    public void theWidgetWaitsForTheStarter() throws Exception {
        // The broadcast is sent by hand so that the services can be created in the reverse of the
        // order startServices would use.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        shadowOf(getMainLooper()).idle();
        // The starter's start is expected first in the queue, ahead of the widget service's start
        // that the next line takes.
        Intent starterStart = shadowOf(app).getNextStartedService();
        Robolectric.buildService(widgetlayoutservice.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 0);
        arrive();
        // Created and started before the starter, the widget service sends no request: it waits.
        assertEquals(0, shop.received.size());
        // Creating the starter runs runWaitForLayouts, which releases the waiting widget service
        // to request and fill the labels.
        Robolectric.buildService(starter.class, starterStart).create();
        arrive();
        assertEquals("در راه : 2", label("Label1"));
    }

    @Test
    public void guardsLeaveTheWidgetAsItWas() throws Exception {
        refresh();
        String shown = label("Label1") + label("Label3");
        // With wifi_on at 0 the update sends nothing.
        Settings.Global.putInt(app.getContentResolver(), "wifi_on", 0);
        update();
        Settings.Global.putInt(app.getContentResolver(), "wifi_on", 2);
        // wifi_on 2 passes the network check, but without icon.png, which holds the hash, the
        // update still sends nothing, so the count stays at the refresh's one request.
        Files.delete(app.getFilesDir().toPath().resolve("icon.png"));
        update();
        assertEquals(1, shop.received.size());
        // A hash the data file does not list is sent as request 2 but leaves both labels as they
        // were.
        Files.writeString(app.getFilesDir().toPath().resolve("icon.png"), "other");
        update();
        assertEquals(2, shop.received.size());
        assertEquals(shown, label("Label1") + label("Label3"));
    }

    @Test
    public void newOrdersAreNotifiedOnce() throws Exception {
        // Orders 21 and 22 have status 1, so two notifications, each under its order number as id.
        Files.writeString(data, "0912 h 21:1 22:1 23:2\n");
        refresh();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(nm).size());
        Notification n = shadowOf(nm).getNotification(22);
        assertEquals("سفارش جدید", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("شماره سفارش : 22", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        nm.cancelAll();
        // The same orders again: none is notified a second time, Label3 still counts both, and
        // pike.db keeps one row with status 1 for each.
        update();
        assertEquals(0, shadowOf(nm).size());
        assertEquals("منتظر پذیرش : 2", label("Label3"));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getFilesDir() + "/pike.db", null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, db.rawQuery("SELECT * FROM WidgetSefareshat WHERE status = ?", new String[] {"1"}).getCount());
    }

    @Test
    public void aFixGoesWithTheNextRequestWhenTheNetworkProviderIsOn() throws Exception {
        LocationManager lm = app.getSystemService(LocationManager.class);
        refresh();
        // Without the location permission the refresh registers no listener.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // With the permission and the network provider on, this update registers the listener.
        update();
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(35.7);
        fix.setLongitude(51.4);
        shadowOf(lm).simulateLocation(fix);
        shadowOf(getMainLooper()).idle();
        // The fix itself fills Label5 with its time and date once the looper runs, before any
        // request.
        assertTrue(label("Label5"), label("Label5").matches("\\d\\d:\\d\\d - 14\\d\\d/\\d\\d?/\\d\\d?"));
        update();
        // The stored fix goes out as lat and lon of the request after it.
        assertEquals("35.7 51.4", lastRequest().get("lat") + " " + lastRequest().get("lon"));
        // Two updates with the permission leave one listener, so it is not added twice.
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners().size());
    }

    @Test
    public void goOpensTheLocationSettings() throws Exception {
        refresh();
        // mostCurrent is set once the refresh has created the service; before that this call would
        // fail on null.
        widgetlayoutservice.mostCurrent.go();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void timerRequestsEveryMinute() throws Exception {
        refresh();
        // Sixty seconds of main looper time fire the timer once; arrive then waits for its
        // request, the second.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        arrive();
        assertEquals(2, shop.received.size());
    }

    @Test
    public void aTapOnThePanelRequests() throws Exception {
        refresh();
        // The tap's pending intent starts the service; startServices delivers that start, and its
        // request makes two.
        widget().findViewById(R.id.Panel1).performClick();
        startServices();
        assertEquals(2, shop.received.size());
    }

    @Test
    public void removalCancelsTheRestartThatDestroyingSchedules() throws Exception {
        refresh();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        long now = System.currentTimeMillis();
        // Removed from running so that a later start builds a new controller; destroying the
        // service schedules a restart alarm.
        running.remove(widgetlayoutservice.class).destroy();
        ScheduledAlarm restart = shadowOf(alarms).peekNextScheduledAlarm();
        // The restart is due about ten seconds on, within one second, and goes to the widget's
        // receiver.
        assertEquals(now + 10000, restart.getTriggerAtMs(), 1000);
        assertEquals(widgetlayoutservice.widgetlayoutservice_BR.class.getName(),
                shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
        // The disable broadcast starts the service anew; it cancels the alarm and stops itself.
        deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        assertEquals(widgetlayoutservice.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // This remove finds the instance deliver just created; destroying it after the disable
        // schedules no restart.
        running.remove(widgetlayoutservice.class).destroy();
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
