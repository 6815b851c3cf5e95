/*
 * A mutable task row whose fields start at zero, empty text or GameInfo's default instance, never
 * null; its fixed item type reaches BaseQuickAdapter as the row's view type.
 */
package app.trial.model.bean

import app.data.proto.GameInfo
import app.lib.list.adapter.base.item.TaskItem

/** One try-play task: its game, award, how many of the total places remain, and the user's status. */
class TryPlayTaskData : TaskItem() {
    var id: Long = 0
    var gameInfo: GameInfo = GameInfo.getDefaultInstance()
    var awardTips: String = ""
    var remainNum: Int = 0
    var totalNum: Int = 0
    var desc: String = ""
    var userStatus: Int = 0
    var extra: String = ""

    override fun getItemType(): Int = 1001
}
