/*
 * Adds content, title and cover strings, public and with bean accessors, to everything
 * GameDetailVipPriceData already holds; no behaviour is added.
 */
package app.community.item;

import core.app.main.module.detail.model.GameDetailVipPriceData;

/**
 * A VIP price table post (type 2) with its text, title and cover.
 */
public class HistoryItem extends GameDetailVipPriceData {
    public String content;
    public String title;
    public String cover;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
}
