/*
 * Loads one bold typeface from the app's assets and shares it through a lazily built singleton.
 * Companion.getInstance reads the Lazy, whose factory constructs FontManager on first access, so
 * the asset is read once and later calls return the same Typeface.
 */
package app.photo;

import android.content.Context;
import android.graphics.Typeface;

import app.base.util.ApplicationUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class FontManager {

    public static final Companion companion = new Companion(null);
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
     * construct only one FontManager.
     */
    public static final Lazy<FontManager> instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);
    public Typeface typeface;

    /**
     * The application context must be available before the first getInstance call, and
     * createFromAsset throws if the font asset cannot be found.
     */
    public FontManager() {
        Context context = ApplicationUtils.getContext();
        this.typeface = Typeface.createFromAsset(context.getAssets(), "din_alternate_bold.ttf");
    }

    public static final Lazy<FontManager> getInstanceLazy() {
        return instanceLazy;
    }

    public final Typeface getTypeface() {
        return this.typeface;
    }

    public static final class InstanceFactory extends Lambda<FontManager> implements Function0<FontManager> {

        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final FontManager invoke() {
            return new FontManager();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FontManager getInstance() {
            return FontManager.getInstanceLazy().getValue();
        }
    }
}
