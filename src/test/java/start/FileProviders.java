/*
 * Empties FileProvider's static cache of folders by authority through reflection, so the next
 * lookup reads the folders anew instead of taking an earlier test's entry.
 */
package start;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps each authority's folders in a static cache, which outlives a test, while
 * every test gets folders of its own: tests that install a package forget them before and after.
 */
public final class FileProviders {
    private FileProviders() {
    }

    public static void forgetFolders() throws Exception {
        // The field is private and static, so it must be made accessible and is read with
        // get(null), without an instance; a missing field throws NoSuchFieldException.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
