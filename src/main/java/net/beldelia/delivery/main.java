package net.beldelia.delivery;

import android.app.Activity;
import android.os.Bundle;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * The launcher activity. Beside its layout it runs the process globals of every module; the rest
 * of its code is not in this project.
 */
public class main extends Activity {
    public static boolean processGlobalsRun;

    static public Class<?> getObject() {
        return main.class;
    }

    /** Runs each module's Process_Globals once a process. */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun)
            return;
        processGlobalsRun = true;
        try {
            widgetlayoutservice._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutBuilder.loadLayout(this, "mainlayout");
    }
}
