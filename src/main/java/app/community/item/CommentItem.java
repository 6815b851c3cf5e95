/*
 * Plain data holder whose public fields are also reachable through bean accessors; every instance
 * reports view type 0 whatever its kind, so all reviews share one view type.
 */
package app.community.item;

import app.event.SessionInfo;
import app.lib.list.adapter.base.item.TaskItem;

/**
 * A review of a game (a type 0 post): who wrote it, its text, when (seconds), the avatar, and its
 * post id and like count (for its like button), and that button's data, made once so that the
 * count a like adds stays when the row is bound again.
 */
public class CommentItem extends TaskItem {
    public String author;
    public String text;
    /**
     * In seconds, so callers formatting it with millisecond APIs must multiply by 1000.
     */
    public long displayTime;
    public String avatar;
    public int kind;
    public long id;
    public int likes;
    /**
     * No accessor exists for it; callers read and write the public field directly.
     */
    public SessionInfo like;

    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public long getDisplayTime() { return displayTime; }
    public void setDisplayTime(long displayTime) { this.displayTime = displayTime; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getKind() { return kind; }
    public void setKind(int kind) { this.kind = kind; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getLikes() { return likes; }
    public void setLikes(int likes) { this.likes = likes; }

    @Override
    public int getItemType() {
        return 0;
    }
}
