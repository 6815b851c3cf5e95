/*
 * Binds one TryPlayTaskData into the row's views and lets the user take the task by tapping its
 * status. take checks the login, posts a Toggle with enabled true and calls TaskApi. Either
 * callback posts enabled false first, so the loading view closes on every answer. A result of 0
 * changes the bound data in place and redraws the row; any other result, or a failed request,
 * shows the same failure toast.
 */
package com.xx.btgame.module.task.adapter.holder

import android.view.View
import android.widget.TextView
import app.base.util.ToastUtil
import app.common.UserInfoManager
import app.event.Toggle
import app.init.TaskApi
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import app.trial.model.bean.TryPlayTaskData
import com.chad.library.adapter.base.BaseViewHolder
import com.flamingo.basic_lib.widget.CommonImageView
import com.xxsy.btgame.R
import org.greenrobot.eventbus.EventBus
import proto.TaskProto

/**
 * A try-play task row: the game, the award, the remaining places and the user's status. Taking a
 * task (status 0) shows the screen's loading view (Toggle) until the server answers.
 */
class TryPlayTaskHolder(itemView: View) : BaseViewHolder<TryPlayTaskData>(itemView) {
    private val icon: CommonImageView = itemView.findViewById<CommonImageView>(R.id.try_play_task_game_icon)!!
    private val name: TextView = itemView.findViewById<TextView>(R.id.try_play_task_game_name)!!
    private val award: TextView = itemView.findViewById<TextView>(R.id.try_play_task_award)!!
    private val remain: TextView = itemView.findViewById<TextView>(R.id.try_play_task_remain)!!
    private val status: TextView = itemView.findViewById<TextView>(R.id.try_play_task_status)!!

    override fun bindData(data: TryPlayTaskData) {
        super.bindData(data)
        icon.setImage(data.gameInfo.base.icon.url)
        name.text = data.gameInfo.base.appName
        award.text = data.awardTips
        remain.text = mContext.getString(R.string.try_play_task_list_remain, data.remainNum, data.totalNum)
        // coerceIn keeps the index in 0..5, so a status of 7 shows entry 5 and -1 shows entry 0;
        // the array needs at least six entries.
        status.text = mContext.resources.getStringArray(R.array.try_play_task_list_status)[data.userStatus.coerceIn(0, 5)]
        // Set again on every bind because holders are recycled. The status is read at tap time, so
        // once a successful take sets it to 1 the tap does nothing.
        status.setOnClickListener { if (data.userStatus == 0) take(data) }
    }

    private fun take(data: TryPlayTaskData) {
        if (!UserInfoManager.userInfo.isLogined()) {
            ToastUtil.showToast(R.string.try_play_task_list_login)
            return
        }
        EventBus.getDefault().post(Toggle().apply { enabled = true })
        TaskApi.takeTryPlayTask(data.id, object : RequestCallback {
            override fun onSuccess(result: RequestResult) {
                EventBus.getDefault().post(Toggle().apply { enabled = false })
                // The cast assumes the response data is a TaskProto.
                val answer = result.data as TaskProto
                if (answer.result == 0) {
                    data.userStatus = 1
                    // Mirrors the taken place locally; coerceAtLeast keeps 0 remaining from
                    // becoming -1.
                    data.remainNum = (data.remainNum - 1).coerceAtLeast(0)
                    // Rebinds this row so the status and remaining text show the changed data.
                    adapter?.notifyItemChanged(adapterPosition)
                } else {
                    ToastUtil.showToast(R.string.try_play_task_list_take_failed)
                }
            }

            override fun onFailure(result: RequestResult) {
                EventBus.getDefault().post(Toggle().apply { enabled = false })
                ToastUtil.showToast(R.string.try_play_task_list_take_failed)
            }

            override fun onProgress(current: Int, total: Int) {}
        })
    }
}
