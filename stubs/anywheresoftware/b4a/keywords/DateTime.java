package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Stand-in for B4A's DateTime keyword: ticks are milliseconds since 1970, read in the device's zone. */
public class DateTime {
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public long getNow() {
        return System.currentTimeMillis();
    }

    public void setTimeFormat(String pattern) {
        timeFormat = new SimpleDateFormat(pattern);
    }

    public String Time(long ticks) {
        return timeFormat.format(ticks);
    }

    public int GetYear(long ticks) {
        return field(ticks, Calendar.YEAR);
    }

    public int GetMonth(long ticks) {
        return field(ticks, Calendar.MONTH) + 1;
    }

    public int GetDayOfMonth(long ticks) {
        return field(ticks, Calendar.DAY_OF_MONTH);
    }

    private static int field(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }
}
