package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.util.Log;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Stand-in for the B4A runtime's module context. It holds a module's subs by name and raises them
 * as events; a name with no sub raises nothing.
 */
public class BA {
    public static Context applicationContext;
    public final Context context;
    public Service service;
    public final HashMap<String, Method> htSubs = new HashMap<>();
    /** A paused module gets no events, as a paused activity in B4A; a service is paused until created. */
    private boolean paused = true;

    public BA(Context context, Object layout, BA sharedProcessBA, String packageName, String className) {
        this.context = context;
        applicationContext = context.getApplicationContext();
    }

    /** Release builds never run in the debugger's shell mode. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** Collects the module's _name methods under the lower-case name without the underscore. */
    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1).toLowerCase(), m);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Runs the sub of that name with the given arguments; returns its result, or null when none ran. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrors, Object... params) {
        Method m = htSubs.get(event.toLowerCase());
        if (m == null || (paused && !allowDuringPause))
            return null;
        try {
            return m.invoke(null, params);
        } catch (Exception e) {
            throw new RuntimeException(event, e.getCause() == null ? e : e.getCause());
        }
    }

    /** A hook is a sub of the hook's name; a module without one is left alone. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return raiseEvent2(target, true, hook, false, args) != null;
    }

    public void setActivityPaused(boolean paused) {
        this.paused = paused;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(double d) {
        return d == (long) d ? Long.toString((long) d) : Double.toString(d);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    /** The broadcast receiver that B4A generates beside a service module: module$module_BR. */
    public static Class<?> receiverOf(Class<?> module) {
        try {
            return Class.forName(module.getName() + "$" + module.getSimpleName() + "_BR");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
