/*
 * Wraps a FavoritePostInfo fixed at construction; the view type is read from the post type on each
 * call, so info must not be null.
 */
package app.main.core.module.favorite.model;

import app.data.model.FavoritePostInfo;
import app.lib.list.adapter.base.item.TaskItem;

/** One favourite post in the my-favourites list; its view type is the post's type. */
public final class FavoritePostData extends TaskItem {
    private final FavoritePostInfo info;

    public FavoritePostData(FavoritePostInfo info) {
        this.info = info;
    }

    public FavoritePostInfo getInfo() {
        return info;
    }

    @Override
    public int getItemType() {
        return info.getPostType();
    }
}
