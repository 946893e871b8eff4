/*
 * Translates screen titles into the current language. getTitle asks getLocale for the first locale
 * of the resources' configuration and fetches that language's table through table. It falls back
 * to the title itself, then fills %@1, %@2 and so on from the arguments. A table is read from
 * assets once per language and kept for the life of the object, so switching language loads a new
 * table but never reloads one already loaded.
 */
package hk.com.solderia.backend.system.localization;

import android.content.Context;

import androidx.core.os.ConfigurationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Looks titles up in the table of the current language, assets/localization/LANGUAGE.json. A
 * language without a table, or a title missing from it, gives the title itself.
 */
public class Localization implements ILocalization {

    private final Context context;
    /**
     * Cache keyed by language code. The entry is an empty map when opening or reading the asset
     * threw IOException, so that file is not tried again.
     */
    private final Map<String, Map<String, String>> tables = new HashMap<>();

    public Localization(Context context) {
        this.context = context;
    }

    @Override
    public Locale getLocale() {
        return ConfigurationCompat.getLocales(context.getResources().getConfiguration()).get(0);
    }

    @Override
    public String getTitle(String title, Object... args) {
        String text = table(getLocale().getLanguage()).get(title);
        if (text == null) {
            text = title;
        }
        // Arguments are filled in order from %@1, and String.valueOf turns each into text. For
        // example, "Hello %@1" with the argument "Amy" gives "Hello Amy".
        for (int i = 0; i < args.length; i++) {
            text = text.replace("%@" + (i + 1), String.valueOf(args[i]));
        }
        return text;
    }

    /**
     * Synchronized so two threads cannot read and fill the HashMap at the same time.
     */
    private synchronized Map<String, String> table(String language) {
        Map<String, String> table = tables.get(language);
        if (table == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open("localization/" + language + ".json"), StandardCharsets.UTF_8)) {
                table = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
            } catch (IOException e) {
                table = Collections.emptyMap();
            }
            tables.put(language, table);
        }
        return table;
    }
}
