/*
 * Wraps a GameInfo with a checked flag and a list of short tag strings that bind builds from the
 * game data.
 */
package app.event;

import android.text.TextUtils;

import core.client.app.module.common.helper.GameDescriptionHelper;
import app.data.proto.CategoryItem;
import app.data.proto.GameInfo;
import app.data.proto.GameTag;

import java.util.ArrayList;

public final class SoftDataWrapper {
    public final ArrayList<String> tags = new ArrayList<>();
    public GameInfo softData;
    public boolean checked;

    public final ArrayList<String> getTags() { return tags; }
    public final boolean getChecked() { return checked; }
    public final GameInfo getSoftData() { return softData; }

    public final void setChecked(boolean value) { checked = value; }

    /**
     * Appends at most three tags in this order: the first category name, the first subject name,
     * and the description if it is not empty. For example, one category, no subjects and a
     * non-empty description give two tags. The list is never cleared, so a second call adds to the
     * first call's tags. A null argument throws at the first count check. Returns this so calls
     * can be chained.
     */
    public final SoftDataWrapper bind(GameInfo softData) {
        this.softData = softData;
        if (softData.getCategorysCount() > 0) {
            CategoryItem category = softData.getCategorysList().get(0);
            tags.add(category.getName());
        }
        if (softData.getSubjectsCount() > 0) {
            GameTag subject = softData.getSubjectsList().get(0);
            tags.add(subject.getName());
        }
        // The second argument is false; a null or empty result adds no tag, since
        // TextUtils.isEmpty is true for both.
        String description = GameDescriptionHelper.INSTANCE.describe(softData, false);
        if (!TextUtils.isEmpty(description)) {
            tags.add(description);
        }
        return this;
    }
}
