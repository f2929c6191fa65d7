package anywheresoftware.b4a.objects;

import android.content.Intent;
import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for B4A's Intent type: the intent that started a service. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
