package net.beldelia.delivery;

import android.app.Activity;
import android.os.Bundle;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The screen of one order: it loads aboutsefareshlayout; the rest of its code is not in this project. */
public class aboutsefareshpage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutBuilder.loadLayout(this, "aboutsefareshlayout");
    }
}
