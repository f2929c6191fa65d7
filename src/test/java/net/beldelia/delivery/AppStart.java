package net.beldelia.delivery;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ServiceHelper;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import shop.ShopServer;

/**
 * The start. Android hosts this app; here Robolectric plays the host, and this class does the
 * host's part and no more: a courier logged in, the network up, the widget on the home screen, the
 * launcher's broadcast, the services created as Android would; then each screen opened.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    static final Map<Class<?>, ServiceController<?>> running = new HashMap<>();
    static Application app;
    static ShopServer shop;
    static final int WIDGET = 1;

    /**
     * A new process with the widget on the home screen, the shop server serving the data file, the
     * courier logged in with phone and hash (the login writes these two files), and the network up.
     */
    static void host(Path data, String phone, String hash) throws Exception {
        widgetlayoutservice.processBA = null;
        starter.processBA = null;
        main.processGlobalsRun = false;
        ServiceHelper.StarterHelper.starterReady = false;
        ServiceHelper.StarterHelper.waitForLayout = null;
        running.clear();
        app = RuntimeEnvironment.getApplication();
        shop = new ShopServer(0, data);
        System.setProperty("retrofit.host", "http://127.0.0.1:" + shop.port());
        Files.writeString(app.getFilesDir().toPath().resolve("phone.txt"), phone);
        Files.writeString(app.getFilesDir().toPath().resolve("icon.png"), hash);
        Settings.Global.putInt(app.getContentResolver(), "wifi_on", 1);
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(WIDGET, new ComponentName(app, widgetlayoutservice.widgetlayoutservice_BR.class));
    }

    /** Sends a broadcast and does what Android does next. */
    static void deliver(Intent intent) throws Exception {
        app.sendBroadcast(intent);
        startServices();
    }

    /** Creates each service that was started, or starts the one that runs, then lets responses arrive. */
    @SuppressWarnings("unchecked")
    static void startServices() throws Exception {
        shadowOf(getMainLooper()).idle();
        for (Intent in; (in = shadowOf(app).getNextStartedService()) != null;) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(in.getComponent().getClassName());
            ServiceController<?> service = running.get(cls);
            if (service == null)
                running.put(cls, service = Robolectric.buildService(cls, in).create());
            service.withIntent(in).startCommand(0, 0);
        }
        arrive();
    }

    /** Waits for the requests under way, then runs their responses on the main thread. */
    static void arrive() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getName().equals("retrofit"))
                t.join(10000);
        shadowOf(getMainLooper()).idle();
    }

    static View widget() {
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(WIDGET);
    }

    static String label(String name) {
        TextView label = widget().findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
        return label.getText().toString();
    }

    @Test
    public void start() throws Exception {
        host(Paths.get("stubs/shop/couriers.txt"), "09120000001", "5f4dcc3b5aa765d61d8327deb882cf99");
        deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        for (String name : new String[] {"Label1", "Label3", "Label4", "Label2"})
            System.out.println("widget " + name + ": " + label(name));
        for (Class<? extends Activity> screen : List.of(main.class, loginpage.class, proilepage.class, aboutsefareshpage.class, menupage.class)) {
            Activity a = Robolectric.buildActivity(screen).setup().get();
            LinkedHashMap<String, View> views = new LinkedHashMap<>();
            LayoutBuilder.collectViews(a.getWindow().getDecorView(), views);
            System.out.println("screen " + screen.getSimpleName() + ":");
            views.forEach((name, v) -> {
                if (v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams)
                    System.out.println("  " + name + " left " + v.getLeft() + " top " + v.getTop() + " width " + v.getWidth() + " height " + v.getHeight());
            });
        }
        shop.stop();
    }
}
