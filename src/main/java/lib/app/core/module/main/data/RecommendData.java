/*
 * List item for one recommend card; its fields are set directly and read by the card's holder
 * through the getters.
 */
package lib.app.core.module.main.data;

import java.util.List;

import app.data.proto.GameInfo;
import app.lib.list.adapter.base.item.TaskItem;
import core.app.main.view.video.info.ExtraInfo;

/**
 * A recommend card of the recommend list (view type 20003, shown by HolderListRecommendItem):
 * title, subtitle, an optional video (the first game's) and the games.
 */
public class RecommendData extends TaskItem {
    public static final int VIEW_TYPE = 20003;

    public String title;
    public String subTitle;
    /**
     * Null when the card has no video.
     */
    public ExtraInfo videoData;
    /**
     * Has no default and stays null until assigned.
     */
    public List<GameInfo> gameList;

    @Override
    public int getItemType() { return VIEW_TYPE; }

    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public ExtraInfo getVideoData() { return videoData; }
    public List<GameInfo> getGameList() { return gameList; }
}
