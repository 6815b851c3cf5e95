/*
 * Gives greenrobot EventBus a prebuilt table of subscriber classes and their handler methods, so
 * handlers come from this index instead of an annotation scan. The static initializer fills
 * subscriberInfoMap through register, one entry per class, before any lookup can run.
 * getSubscriberInfo then answers EventBus for each class it inspects. Every handler listed here is
 * delivered on ThreadMode.MAIN, and every entry sets the superclass-check flag to true.
 */
package app.eventbus;

import com.xx.btgame.module.account.view.activity.AccountLoginActivity;
import com.xx.btgame.module.account.view.activity.PhoneBindActivity;
import com.xx.btgame.module.account.view.activity.PhoneVerifyCodeLoginActivity;
import com.xx.btgame.module.account.view.activity.SetLoginPasswordActivity;
import com.xx.btgame.module.account.view.activity.SetUserInfoActivity;
import com.xx.btgame.module.account_recycle.view.activity.AccountRecycleActivity;
import com.xx.btgame.module.account_recycle.view.activity.RecycleRecordActivity;
import com.xx.btgame.module.bill.view.activity.BillActivity;
import com.xx.btgame.module.common.view.widget.LikeButton;
import com.xx.btgame.module.common.view.widget.ReplyButton;
import com.xx.btgame.module.common.view.widget.ViewFollowButton;
import com.xx.btgame.module.favorite.view.FavoriteBtn;
import com.xx.btgame.module.favorite.view.FollowButton;
import com.xx.btgame.module.favorite.view.activity.MyFavoriteActivity;
import com.xx.btgame.module.favorite.view.fragment.BaseMyFavoriteFragment;
import com.xx.btgame.module.find_game.view.fragment.FindGameFragment;
import com.xx.btgame.module.game_detail.view.activity.BaseGameDetailActivity;
import com.xx.btgame.module.game_detail.view.fragment.GameDetailSubPostFragment;
import com.xx.btgame.module.game_detail.widget.GameDetailPostSortTitle;
import com.xx.btgame.module.main.view.activity.XXMainActivity;
import com.xx.btgame.module.main.view.fragment.MainMineFragment;
import com.xx.btgame.module.main.view.widget.MineTopBar;
import com.xx.btgame.module.message.view.widget.MyLikeTipsView;
import com.xx.btgame.module.search.view.activity.SearchMainActivity;
import com.xx.btgame.module.task.view.activity.TryPlayTaskActivity;

import app.common.UnreadMessageManager;
import app.event.Toggle;
import app.event.FlagPair;
import app.event.UpdateCheckEvent;
import app.event.ProgressState;
import app.event.FinishEvent;
import app.event.DeleteSearchHistoryEvent;
import app.event.NameHolder;
import app.event.GameDetailOpenServerTabShowDescEvent;
import app.event.PositionHolder;
import app.event.TaskState;
import app.event.ResultInfo;
import app.event.SelectionState;
import app.event.MarkAllLikeMsgReadEvent;
import app.event.LevelHolder;
import app.event.RankHolder;
import app.event.OrderHolder;
import app.event.PopupWindowDismissEvent;
import app.event.RawResponse;
import app.event.RecycleOperationEvent;
import app.event.RecycleOperationStateEvent;
import app.event.ConfigHolder;
import app.event.RefreshListEvent;
import app.event.RefreshUserDataEvent;
import app.event.ElapsedTracker;
import app.event.LabelHolder;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Index of subscriber classes and their EventBus subscriber methods.
 */
public class EventBusIndex implements SubscriberInfoIndex {

    /**
     * Filled by the static block and keyed by exact subscriber class; since both this map and
     * register are public, entries can also be added or replaced later.
     */
    public static final Map<Class<?>, SubscriberInfo> subscriberInfoMap;

    static {
        subscriberInfoMap = new HashMap<Class<?>, SubscriberInfo>();
        // Each SimpleSubscriberInfo gives the subscriber class, the true flag and its handlers.
        // Each SubscriberMethodInfo gives a method name, its single event parameter type and the
        // thread mode, with default priority and non-sticky delivery. EventBus resolves the name
        // and event type by reflection. Renaming a handler or changing its parameter type without
        // updating the entry here breaks registration of that subscriber.
        register(new SimpleSubscriberInfo(SetLoginPasswordActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLoginResultEvent", SelectionState.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(TryPlayTaskActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("showLoadingView", Toggle.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(PhoneBindActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFinish", FinishEvent.class, ThreadMode.MAIN),}));
        
        // UnreadMessageManager shares OrderHolder with NetworkAwareActivity and XXMainActivity
        // below, all through onNetworkChangeEvent, so one posted OrderHolder reaches every
        // registered instance of the three.
        register(new SimpleSubscriberInfo(UnreadMessageManager.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", OrderHolder.class, ThreadMode.MAIN),}));
        
        // ProgressState goes through onFavoriteChangeEvent to five subscribers: FollowButton,
        // MyFavoriteActivity, ViewFollowButton, FavoriteBtn and BaseMyFavoriteFragment. A new
        // subscriber to that event needs its own entry.
        register(new SimpleSubscriberInfo(FollowButton.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFavoriteChangeEvent", ProgressState.class, ThreadMode.MAIN),}));
        
        // Several handlers of one class go in one array, because register keeps a single entry per
        // class; the two handlers here take different event types.
        register(new SimpleSubscriberInfo(app.search.SearchSuggestionView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onDeleteSearchHistoryEvent", DeleteSearchHistoryEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onFuzzySearchEvent", NameHolder.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(MyFavoriteActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFavoriteChangeEvent", ProgressState.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(RecycleRecordActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRedeemOperationEvent", ConfigHolder.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(ReplyButton.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onReplySuccessEvent", ElapsedTracker.class, ThreadMode.MAIN),}));
        
        // SelectionState reaches onLoginResultEvent in five subscribers: SetLoginPasswordActivity,
        // this one, PhoneVerifyCodeLoginActivity, LoginHandler and SetUserInfoActivity.
        register(new SimpleSubscriberInfo(AccountLoginActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLoginResultEvent", SelectionState.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(BaseGameDetailActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFavoriteOffEvent", app.event.ProgressInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onGameDetailOpenServerTabShowDescEvent", GameDetailOpenServerTabShowDescEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onJumpToGameDetailTabEvent", app.event.IndexHolder.class, ThreadMode.MAIN),}));
        
        // Listed under its own class, so this entry is found whenever EventBus inspects
        // NetworkAwareActivity itself, including when it walks up from a subclass.
        register(new SimpleSubscriberInfo(app.base.NetworkAwareActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", OrderHolder.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(BillActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onIncomeOutlayLoadSuccessEvent", PositionHolder.class, ThreadMode.MAIN),}));
        
        // TaskState is also handled by XXMainActivity below under a different method name; a name
        // only has to match the method declared in its own class.
        register(new SimpleSubscriberInfo(FindGameFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onJumpToMainDiscoverFindGameTab", TaskState.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(ViewFollowButton.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFavoriteChangeEvent", ProgressState.class, ThreadMode.MAIN),}));
        
        // Three handlers on one fragment, each registered for its own event type.
        register(new SimpleSubscriberInfo(MainMineFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRechargeSuccess", RawResponse.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onRefreshUserData", RefreshUserDataEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onUpdateCheckEvent", UpdateCheckEvent.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(MineTopBar.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onUnReadMessageEvent", LevelHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onClickMessageEvent", FlagPair.class, ThreadMode.MAIN),}));
        
        // Two overloads share the name onRecycleOperationEvent, and EventBus tells them apart only
        // by event type, so each must stay listed with its own parameter type.
        register(new SimpleSubscriberInfo(AccountRecycleActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRecycleOperationEvent", RecycleOperationEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onRecycleOperationEvent", RecycleOperationStateEvent.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(LikeButton.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLikeSuccessEvent", ResultInfo.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onMyLikeListReadyEvent", RankHolder.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(FavoriteBtn.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFavoriteChangeEvent", ProgressState.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(PhoneVerifyCodeLoginActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLoginResultEvent", SelectionState.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(app.account.login.LoginHandler.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLoginResultEvent", SelectionState.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(SearchMainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSearchKeyOnClickEvent", LabelHolder.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(GameDetailPostSortTitle.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onPopupWindowDismissEvent", PopupWindowDismissEvent.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(SetUserInfoActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLoginResultEvent", SelectionState.class, ThreadMode.MAIN),}));
        
        // XXMainActivity receives OrderHolder alongside UnreadMessageManager and
        // NetworkAwareActivity, and TaskState alongside FindGameFragment.
        register(new SimpleSubscriberInfo(XXMainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onNetworkChangeEvent", OrderHolder.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onJumpToMainDiscoverFindGameTabEvent", TaskState.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(BaseMyFavoriteFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onFavoriteChangeEvent", ProgressState.class, ThreadMode.MAIN),}));
        
        register(new SimpleSubscriberInfo(MyLikeTipsView.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onMarkAllLikeMsgReadEvent", MarkAllLikeMsgReadEvent.class, ThreadMode.MAIN),}));
        
        // Adding a subscriber means adding a register call in this block, with method names and
        // event types exactly as declared in that class.
        register(new SimpleSubscriberInfo(GameDetailSubPostFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onRefreshListEvent", RefreshListEvent.class, ThreadMode.MAIN),}));
        
    }

    /**
     * put replaces any earlier entry for the same class instead of merging the arrays, so all
     * handlers of a class must go in one SimpleSubscriberInfo.
     */
    public static void register(SubscriberInfo subscriberInfo) {
        subscriberInfoMap.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for an unlisted class, and EventBus then finds that class's handlers by
        // reflection; a subclass of a listed class is one such case.
        SubscriberInfo info = subscriberInfoMap.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
