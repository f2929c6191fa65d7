package anywheresoftware.b4a.student;

import android.icu.util.Calendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.ULocale;

/** Stand-in for a Persian date library: a Gregorian day as year, month and day of the Persian calendar. */
public class PersianDate {
    public String getDate(int year, int month, int day, String separator) {
        Calendar persian = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        persian.setTime(new GregorianCalendar(year, month - 1, day).getTime());
        return persian.get(Calendar.YEAR) + separator + (persian.get(Calendar.MONTH) + 1) + separator
                + persian.get(Calendar.DAY_OF_MONTH);
    }
}
