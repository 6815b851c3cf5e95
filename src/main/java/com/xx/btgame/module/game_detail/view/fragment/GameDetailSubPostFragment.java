/*
 * Shows a paged list of a game's posts inside the game-detail screen and reloads it on request.
 * createPresenter builds a CommentListPresenter from the soft data and hands this fragment to it
 * as its ViewCallback. loadData then forwards each page request with the game id from that data. A
 * RefreshListEvent from EventBus shows a shared loading dialog and reloads the adapter, and
 * notifyDone dismisses the dialog. EventBus registration starts in pageLazyStart and ends in
 * onDestroyView, which also stops the presenter and releases the user session.
 */
package com.xx.btgame.module.game_detail.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xx.btgame.module.game_detail.adapter.GameDetailPostAdapter;
import com.xx.btgame.view.widget.recycler.CommonRecyclerViewDecoration;

import app.data.proto.GameBaseInfo;
import app.event.RefreshListEvent;
import app.game.detail.listener.ViewHost;
import app.game.detail.listener.ViewCallback;
import app.community.session.UserSession;
import app.community.feed.presenter.CommentListPresenter;
import app.dialog.DialogHelper;
import pagelist.LoadDataCallback;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主要是显示游戏详情的游戏贴子信息
 */
public final class GameDetailSubPostFragment extends GameDetailSubBaseFragment implements ViewCallback{

    /**
     * Null until createPresenter runs; loadData and onDestroyView check it with checkNotNull, so
     * they throw if called before that.
     */
    public ViewHost presenter;
    /**
     * Stays null until the first refresh event, which is why notifyDone has to tolerate null.
     */
    public Dialog loadingDialog;
    public GameDetailPostAdapter adapter;

    public GameDetailSubPostFragment() {
        super();
        this.adapter = new GameDetailPostAdapter();
    }

    @Override
    public void pageLazyStart() {
        super.pageLazyStart();
        // Paired with the unregister in onDestroyView; RefreshListEvent is not delivered to this
        // fragment before this runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void createPresenter() {
        this.presenter = new CommentListPresenter(getSoftData());
        ViewHost presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        presenter.addListener(this);
    }

    @Override
    public void loadData(int currentPage, int pageSize, LoadDataCallback<?> onLoadDataCompleteCallback) {
        Intrinsics.checkNotNullParameter(onLoadDataCompleteCallback, "onLoadDataCompleteCallback");
        ViewHost presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        GameBaseInfo base = getSoftData().getBase();
        // The page number, page size and completion callback go to the presenter unchanged; only
        // the game id is looked up here.
        presenter.report(base.getGameId(), currentPage, pageSize, onLoadDataCompleteCallback);
    }

    @Override
    public GameDetailPostAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * The first call creates and shows the dialog through DialogHelper. Later calls show the same
     * instance again.
     */
    public final void showLoadingDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogHelper.showLoadingDialog(getActivity());
        } else {
            Dialog dialog = this.loadingDialog;
            Intrinsics.checkNotNull(dialog);
            dialog.show();
        }

    }

    @Override
    public void notifyDone() {
        // A call before any refresh does nothing, because no dialog exists yet.
        if (this.loadingDialog != null) {
            Dialog dialog = this.loadingDialog;
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewHost presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        presenter.stop();
        UserSession.Companion.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshListEvent(RefreshListEvent event) {
        if (event == null) {
            return;
        }
        if (this.getAdapter() != null) {
            // The dialog goes up before the reload so it covers it, and it stays up until
            // notifyDone is called.
            showLoadingDialog();
            BaseQuickAdapter<?, ?> adapter = this.getAdapter();
            Intrinsics.checkNotNull(adapter);
            adapter.reload();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().gameDetailSubBaseRecyclerView.addItemDecoration(new CommonRecyclerViewDecoration(getContext()));
    }

    @Override
    public CharSequence getEmptyTip() {
        // Empty-list text returned to the base fragment.
        return "还没有人点评哦，快来抢沙发～";
    }
}
