/*
 * Each assertion opens a screen through open and compares one view's pixel box, as place writes
 * it, with the expected text; checks in a row on the same screen share one built activity.
 */
package net.beldelia.delivery;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each screen opens with its layout, placed by its designer script for a 720 x 1280 screen at scale 2. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {
    private Activity screen;

    private View open(Class<? extends Activity> activity, String name) {
        // A new activity is built only when the class changes, so the three main checks and the
        // three aboutsefareshpage checks each run on one instance.
        if (screen == null || screen.getClass() != activity)
            screen = Robolectric.buildActivity(activity).setup().get();
        return screen.findViewById(screen.getResources().getIdentifier(name, "id", screen.getPackageName()));
    }

    private static String place(View v) {
        // Gives left,top widthxheight, for example 0,100 720x1068.
        return v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight();
    }

    @Test
    public void eachScreenPlacesItsViews() {
        // The qualifiers give 360 x 640 dp at xhdpi, density 2, so 720 x 1280 pixels; here the
        // pager spans the whole 720 pixel width from top 100.
        assertEquals("0,100 720x1068", place(open(main.class, "ahviewpager1")));
        assertEquals("640,14 70x70", place(open(main.class, "labesearch")));
        assertEquals("560,14 70x70", place(open(main.class, "labelupdate")));
        // For labeldev only the bottom edge, which is top plus height, is checked.
        assertEquals(1088, open(loginpage.class, "labeldev").getBottom());
        assertEquals("0,830 216x128", place(open(aboutsefareshpage.class, "button1")));
        assertEquals("216,830 288x128", place(open(aboutsefareshpage.class, "button2")));
        assertEquals("504,830 216x128", place(open(aboutsefareshpage.class, "button3")));
        assertEquals("40,380 640x100", place(open(proilepage.class, "labelstatus")));
        assertEquals("640,80 80x80", place(open(menupage.class, "labelonline")));
    }
}
