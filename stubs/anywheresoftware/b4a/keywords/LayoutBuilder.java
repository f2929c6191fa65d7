package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import java.util.LinkedHashMap;

/**
 * Stand-in for B4A's layout loader. A layout is res/layout/NAME.xml on an AbsoluteLayout, drawn for
 * a 320 x 480 dip screen; after it is loaded, its designer script LS_NAME places the views for the
 * screen's width and height in pixels and its scale.
 */
public class LayoutBuilder {
    private static double scaleRate;
    private static int width, height;
    private static float scale;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper vw;

        ViewWrapperAndAnchor(View view) {
            vw = new ViewWrapper(view);
        }
    }

    /** A view's place in its parent, in pixels; what is set is read back at once. */
    public static class ViewWrapper {
        private final View view;

        ViewWrapper(View view) {
            this.view = view;
        }

        private AbsoluteLayout.LayoutParams lp() {
            return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
        }

        public int getLeft() { return lp().x; }
        public int getTop() { return lp().y; }
        public int getWidth() { return lp().width; }
        public int getHeight() { return lp().height; }
        public void setLeft(int v) { lp().x = v; view.requestLayout(); }
        public void setTop(int v) { lp().y = v; view.requestLayout(); }
        public void setWidth(int v) { lp().width = v; view.requestLayout(); }
        public void setHeight(int v) { lp().height = v; view.requestLayout(); }
    }

    /** Loads the layout into the activity and runs its designer script. */
    public static void loadLayout(Activity activity, String name) {
        String pkg = activity.getPackageName();
        View root = activity.getLayoutInflater().inflate(activity.getResources().getIdentifier(name, "layout", pkg), null);
        activity.setContentView(root);
        LinkedHashMap<String, View> found = new LinkedHashMap<>();
        collectViews(root, found);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        found.forEach((key, view) -> views.put(key, new ViewWrapperAndAnchor(view)));
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        scale = dm.density;
        try {
            Class.forName(pkg + ".designerscripts.LS_" + name)
                    .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, scale);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(name, e);
        }
    }

    /** The views under root that have an id, keyed by the id's name in lower case, in layout order. */
    public static void collectViews(View view, LinkedHashMap<String, View> into) {
        if (view.getId() != View.NO_ID)
            into.put(view.getResources().getResourceEntryName(view.getId()).toLowerCase(), view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectViews(((ViewGroup) view).getChildAt(i), into);
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales every view's place by 1 + rate x ((width + height) / ((320 + 480) x scale) - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double f = 1 + scaleRate * ((width + height) / ((320 + 480) * (double) scale) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper w = v.vw;
            w.setLeft((int) (w.getLeft() * f));
            w.setTop((int) (w.getTop() * f));
            w.setWidth((int) (w.getWidth() * f));
            w.setHeight((int) (w.getHeight() * f));
        }
    }
}
