/*
 * Same post holder as CommunityItem, but reports view type 1 instead of 0.
 */
package app.community.model

/** A post of the hot community feed, shown with its hot count. */
class CommunityHotItem : CommunityItem() {
    override fun getItemType(): Int = 1
}
