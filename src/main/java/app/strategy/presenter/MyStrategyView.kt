package app.strategy.presenter

import androidx.lifecycle.Lifecycle
import proto.client.FindGameView

interface MyStrategyView {
    fun getLifecycle(): Lifecycle

    fun getBaseView(): FindGameView
}
