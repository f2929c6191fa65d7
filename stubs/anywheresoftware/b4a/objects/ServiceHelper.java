package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's service helper. A broadcast starts its module's service; the starter module
 * runs first, and a module that starts before the starter's Service_Create has run waits for it.
 */
public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** The services here are started as plain services, so there is nothing to prepare. */
    public static void init() {
    }

    /** Leaves the foreground state, where the service is in it. */
    public void StopAutomaticForeground() {
        service.stopForeground(true);
    }

    public static class StarterHelper {
        /** True once the starter's Service_Create has run. */
        public static boolean starterReady;
        /** The create and start of a module that came before the starter was ready. */
        public static Runnable waitForLayout;

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> ba) {
            if (!starterReady)
                context.startService(new Intent().setClassName(context, context.getPackageName() + ".starter"));
            context.startService(intent);
        }

        public static boolean startFromServiceCreate(BA ba, boolean foreground) {
            return starterReady;
        }

        /** Runs the start now when the starter is ready; otherwise the caller queues it. */
        public static boolean onStartCommand(BA ba, Runnable start) {
            if (starterReady)
                start.run();
            return starterReady;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayout = r;
        }

        public static void removeWaitForLayout() {
            waitForLayout = null;
        }

        /** Called by the starter after its Service_Create: the waiting module goes on. */
        public static void runWaitForLayouts() {
            starterReady = true;
            if (waitForLayout != null)
                waitForLayout.run();
        }

        /** The intent that reached the receiver travels as the "b4a_internal_intent" extra. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            Intent inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner != null ? inner : intent);
        }
    }
}
