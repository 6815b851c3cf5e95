package app.client.core.module.gamedetail.widget;

/**
 * The head of the game detail page (icon, name, tags), filled like its other blocks.
 */
public interface GameDetailHeader extends GameDetailItem {
}
