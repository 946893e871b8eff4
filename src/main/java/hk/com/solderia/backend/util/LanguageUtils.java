package hk.com.solderia.backend.util;

import android.text.TextUtils;

import hk.com.solderia.backend.data.ParentStudentRecord;

import java.util.Locale;

public final class LanguageUtils {

    public static boolean isChinese(Locale locale) {
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }

    /**
     * The Chinese name in a Chinese locale when the student has one, else the English name.
     */
    public static String getStudentName(ParentStudentRecord student) {
        if (isChinese(Locale.getDefault()) && !TextUtils.isEmpty(student.getName_chinese())) {
            return student.getName_chinese();
        }
        return student.getName();
    }
}
