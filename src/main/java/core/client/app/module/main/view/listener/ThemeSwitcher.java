/*
 * A single-method callback; implementers get both values together on each call rather than
 * separate theme and alpha events.
 */
package core.client.app.module.main.view.listener;

/**
 * Told by the recommend page as it scrolls which top bar theme (1 light, else dark) and top bar
 * alpha the home tab shows (MainRecommendFragment).
 */
public interface ThemeSwitcher {
    void onThemeScroll(int currentTheme, float topBarAlpha);
}
