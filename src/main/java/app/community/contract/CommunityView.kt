/*
 * Presenters reach the screen only through its Lifecycle.
 */
package app.community.contract

import androidx.lifecycle.Lifecycle

/** The screen the community feed presenters serve. */
interface CommunityView {
    fun getLifecycle(): Lifecycle
}
