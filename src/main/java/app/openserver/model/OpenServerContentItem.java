/*
 * A list row for one server opening, keeping the raw OpenServiceItem beside its name, start time
 * and status in public fields. Rows are made with the nested Builder, which fills one instance and
 * returns it from build. Every row reports item type 0.
 */
package app.openserver.model;

import app.lib.list.adapter.base.item.TaskItem;
import proto.OpenServiceItem;

/**
 * One server opening: its name, start time (ms) and status (1: open now).
 */
public class OpenServerContentItem extends TaskItem {
    public OpenServiceItem item;
    public String title;
    public long startTime;
    public int status;

    public OpenServiceItem getItem() { return item; }
    public String getTitle() { return title; }
    public long getStartTime() { return startTime; }
    public int getStatus() { return status; }

    @Override
    public int getItemType() {
        return 0;
    }

    public static class Builder {
        private final OpenServerContentItem content = new OpenServerContentItem();

        public Builder setItem(OpenServiceItem item) { content.item = item; return this; }
        public Builder setTitle(String title) { content.title = title; return this; }
        public Builder setStartTime(long startTime) { content.startTime = startTime; return this; }
        public Builder setStatus(int status) { content.status = status; return this; }
        /**
         * build returns the same instance every time, so later setter calls still change a row
         * already built.
         */
        public TaskItem build() { return content; }
    }
}
