/*
 * Supplies the rank variant of GameBasePresenter: getType returns 1, and buildCallback wraps the
 * paging callback in GameRankCallback. That callback converts a BoxGameProto whose resultCode is 0
 * into GameRankItem rows holding the game, rank and last login time. Every other outcome goes to
 * onFailure. There the list is always failed with code 4, and then either the 1001 dialog appears
 * or the proto's error message is toasted.
 */
package app.game.presenter

import android.text.TextUtils
import app.common.AppComponent
import app.dialog.DialogHelper
import app.game.model.GameRankItem
import pagelist.LoadDataCallback
import proto.BoxGameProto
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import app.base.util.ToastUtil
import java.util.ArrayList

class GameRankPresenter : GameBasePresenter() {
    override fun buildCallback(callback: LoadDataCallback<*>): RequestCallback {
        return GameRankCallback(callback)
    }

    override fun getType(): Int {
        return 1
    }

    class GameRankCallback(val callback: LoadDataCallback<*>) : RequestCallback {
        override fun onSuccess(result: RequestResult?) {
            // A null result or a result without data goes through onFailure, which accepts null.
            if (result?.data == null) {
                onFailure(result)
                return
            }
            val dataInfo = result.data as BoxGameProto
            // A non-zero resultCode is treated as a failure and routed to onFailure.
            if (dataInfo.resultCode == 0) {
                val gameList = dataInfo.gameList
                val dataList = ArrayList<GameRankItem>()
                // Entries are not null-checked. Each one copies game, rank and lastLoginTime into
                // a new row, and list order is kept.
                gameList.itemsList.forEach {
                    val data = GameRankItem()
                    data.setGame(it.game)
                    data.setRank(it.rank)
                    data.setLastLoginTime(it.lastLoginTime)
                    dataList.add(data)
                }
                callback.onSuccess(dataList)
            } else {
                onFailure(result)
            }
        }

        override fun onFailure(result: RequestResult?) {
            // Unlike the community callbacks, onError(4, "") runs before the 1001 check, so the
            // list is failed even when the dialog is shown.
            callback.onError(4, "")
            if (result?.code == 1001) {
                DialogHelper.show(AppComponent.getInstance().context)
                return
            }

            // A non-zero resultCode arrives here with its data, so a non-empty errorMessage is
            // toasted. A null result or missing data adds nothing past onError.
            if (result?.data != null) {
                val dataInfo = result.data as BoxGameProto
                if (!TextUtils.isEmpty(dataInfo.errorMessage)) {
                    ToastUtil.showToast(dataInfo.errorMessage)
                }
            }
        }

        override fun onProgress(current: Int, total: Int) {}
    }
}
