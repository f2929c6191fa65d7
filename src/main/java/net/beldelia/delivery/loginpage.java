package net.beldelia.delivery;

import android.app.Activity;
import android.os.Bundle;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The login screen: it loads loginlayout; the rest of its code is not in this project. */
public class loginpage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutBuilder.loadLayout(this, "loginlayout");
    }
}
