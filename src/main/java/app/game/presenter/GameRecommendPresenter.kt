/*
 * Supplies the recommend variant of GameBasePresenter: getType returns 2, and buildCallback wraps
 * the paging callback in GameRecommendCallback. When the BoxGameProto reports resultCode 0, each
 * entry's game is bound into a FavouriteGameData row and the rows go to the paging callback. A
 * null result, missing data or a non-zero code goes to onFailure. It fails the list with code 4
 * and then either shows the 1001 dialog or toasts the proto's error message.
 */
package app.game.presenter

import android.text.TextUtils
import android.util.Log
import app.common.AppComponent
import app.dialog.DialogHelper
import app.game.model.FavouriteGameData
import pagelist.LoadDataCallback
import proto.BoxGameProto
import app.proto.net.RequestCallback
import app.proto.net.RequestResult
import app.base.util.ToastUtil
import java.util.ArrayList

class GameRecommendPresenter : GameBasePresenter() {
    override fun buildCallback(callback: LoadDataCallback<*>): RequestCallback {
        return GameRecommendCallback(callback)
    }

    override fun getType(): Int {
        return 2
    }

    class GameRecommendCallback(val callback: LoadDataCallback<*>) : RequestCallback {
        override fun onSuccess(result: RequestResult?) {
            // A null result or a result without data goes through onFailure, which accepts null.
            if (result?.data == null) {
                onFailure(result)
                return
            }
            val dataInfo = result.data as BoxGameProto
            // A non-zero resultCode is treated as a failure, so onFailure can toast the proto's
            // errorMessage.
            if (dataInfo.resultCode == 0) {
                val gameList = dataInfo.gameList

                val dataList = ArrayList<FavouriteGameData>()

                // Only the entry's game is bound into the row, and entries are not null-checked.
                // Order follows the proto list.
                gameList.itemsList.forEach {
                    val gameName = it.game.base.appName
                    val desc = it.game.base.description
                    Log.i("wscTest", "app name = $gameName desc = $desc")
                    val data = FavouriteGameData()
                    data.bind(it.game)
                    dataList.add(data)
                }
                callback.onSuccess(dataList)
            } else {
                onFailure(result)
            }
        }

        override fun onFailure(result: RequestResult?) {
            // This runs first for every failure, 1001 included, so the list is failed even when
            // the dialog opens.
            callback.onError(4, "")
            if (result?.code == 1001) {
                DialogHelper.show(AppComponent.getInstance().context)
                return
            }

            // Data is present when onSuccess saw a non-zero resultCode, so its non-empty
            // errorMessage is shown as a toast. A null result or missing data shows nothing more.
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
