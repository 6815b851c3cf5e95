/*
 * Subclasses must supply the view type; enabled, sticky and visible default to true, false and
 * true and can be overridden.
 */
package app.lib.list.adapter.base.item;

/**
 * One row of a list shown by BaseQuickAdapter: the adapter takes the row's view type from
 * getItemType().
 */
public abstract class TaskItem {

    public abstract int getItemType();

    public boolean isEnabled() {
        return true;
    }

    public boolean isSticky() {
        return false;
    }

    public boolean isVisible() {
        return true;
    }
}
