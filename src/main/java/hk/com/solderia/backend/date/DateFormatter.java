package hk.com.solderia.backend.date;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatter {

    public static final String DATE_FORMAT = "yyyy-MM-dd";


    /**
     * True only for a real date written wholly in {@link #DATE_FORMAT}; null, empty, partly
     * matching or impossible dates such as 2026-02-30 are not valid.
     */
    public static boolean isValid(String date) {
        if (date == null) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        return format.parse(date, position) != null && position.getIndex() == date.length();
    }
}
