/*
 * Binds one game with one category and one subject to a CommonGameItemView twice. It then checks
 * the name and the tag row: three children, with the short description last. Still finding three
 * children after two binds shows that a bind replaces the tags rather than appending to them.
 */
package com.xx.btgame.module.common.view.widget;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.proto.CategoryItem;
import app.data.proto.GameBaseInfo;
import app.data.proto.GameInfo;
import app.data.proto.GameTag;
import app.event.SoftDataWrapper;

@RunWith(RobolectricTestRunner.class)
public class CommonGameItemViewTest {

    @Test
    public void showsNameThenCategorySubjectAndDescription() {
        GameInfo game = GameInfo.newBuilder()
                .setBase(GameBaseInfo.newBuilder().setAppName("仙途问道").setShortDesc("修仙之旅"))
                .addCategorys(CategoryItem.newBuilder().setId(5).setName("仙侠修真"))
                .addSubjects(GameTag.newBuilder().setName("修仙"))
                .build();
        CommonGameItemView view = new CommonGameItemView(RuntimeEnvironment.getApplication());
        view.setData(new SoftDataWrapper().bind(game));
        // The second bind uses the same data; if binding appended, the container would hold six
        // children.
        view.setData(new SoftDataWrapper().bind(game));
        assertEquals("仙途问道", view.binding.name.getText().toString());
        assertEquals(3, view.binding.tagContainer.getChildCount());
        // Child 2 follows the category and subject tags.
        assertEquals("修仙之旅", ((TextView) view.binding.tagContainer.getChildAt(2)).getText().toString());
    }
}
