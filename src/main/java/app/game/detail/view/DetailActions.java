/*
 * Operations a detail view exposes: add a page of games, remove an entry by index, set category
 * items, select a tab, and return an ActiveScreen.
 */
package app.game.detail.view;

import app.data.proto.CategoryItem;
import app.data.proto.GameInfo;
import proto.client.ActiveScreen;

import java.util.List;

public interface DetailActions {

    void addItems(int page, List<GameInfo> items);

    void removeItem(int index);

    void setItems(List<CategoryItem> data);

    ActiveScreen getRepository();

    void selectTab(int index);

}
