/*
 * Holds a post row's id, title, image, the PostData and the GameInfo as public fields with bean
 * accessors; only data decides the view type.
 */
package app.community.item;

import app.data.proto.GameInfo;
import app.lib.list.adapter.base.item.TaskItem;
import shared.data.model.PostData;

/**
 * An activity (or welfare) post of a game: the row's view type is the post's type (5 activity,
 * 3 welfare); the rows read the post from data.
 */
public class ActivityItem extends TaskItem {
    public long id;
    public String title;
    public String image;
    public PostData data;
    public GameInfo softData;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public PostData getData() { return data; }
    public void setData(PostData data) { this.data = data; }
    public GameInfo getSoftData() { return softData; }
    public void setSoftData(GameInfo softData) { this.softData = softData; }

    @Override
    public int getItemType() {
        // A null data or any type other than 3 gives 5, e.g. type 0 also gives 5, so only welfare
        // posts get their own view type.
        return data != null && data.getType() == 3 ? 3 : 5;
    }
}
