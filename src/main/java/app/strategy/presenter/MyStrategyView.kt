/*
 * Gives a presenter the lifecycle and ActiveScreen that a CallbackRequest can be bound to.
 */
package app.strategy.presenter

import androidx.lifecycle.Lifecycle
import proto.client.ActiveScreen

interface MyStrategyView {
    fun getLifecycle(): Lifecycle

    fun getBaseView(): ActiveScreen
}
