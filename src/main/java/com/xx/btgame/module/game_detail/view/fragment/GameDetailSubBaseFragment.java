/*
 * Shared base for the game detail tab pages, each a fragment with one list, a status view for
 * empty tips and a presenter chosen by the subclass. onCreateView inflates the binding, then
 * onViewCreated runs setupView, which reads the game info from the arguments before asking the
 * subclass to build its presenter, so subclasses can use getSoftData there. The adapter is only
 * attached to the recycler view in pageLazyStart, and page requests from the adapter are routed to
 * the subclass's loadData.
 */
package com.xx.btgame.module.game_detail.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.protobuf.InvalidProtocolBufferException;
import com.xx.btgame.databinding.FragmentGameDetailSubBaseBinding;
import com.xx.btgame.module.common.view.fragment.BasePageFragment;

import core.app.main.module.gamedetail.widget.StatusView;
import pagelist.LoadDataCallback;
import app.data.proto.GameInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * 说明:游戏详情-子界面-基础
 */
public abstract class GameDetailSubBaseFragment extends BasePageFragment {
    /**
     * Created in setupView and handed to the adapter as its empty view; the getter throws if it is
     * read before that.
     */
    public StatusView statusView;
    public FragmentGameDetailSubBaseBinding binding;
    /**
     * Parsed from the fragment arguments; stays null when the bytes are absent or cannot be
     * parsed, after which getSoftData throws.
     */
    public GameInfo softData;

    /**
     * 创建页面主数据管理核心
     */
    public abstract void createPresenter();

    /**
     * 加载数据回调
     */
    public abstract void loadData(int pageCount, int pageSize, LoadDataCallback<?> onLoadDataCompleteCallback);

    /**
     * 配置数据适配器
     */
    public abstract BaseQuickAdapter<?, ?> getAdapter();

    /**
     * Tip shown by the status view when the list is empty; a null or empty value leaves the status
     * view's tip unchanged.
     */
    public abstract CharSequence getEmptyTip();

    /**
     * The adapter is attached here rather than in setupView, so the list is only bound on the
     * page's first lazy start; setupView must already have configured the adapter.
     */
    @Override
    public void pageLazyStart() {
        super.pageLazyStart();
        FragmentGameDetailSubBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.gameDetailSubBaseRecyclerView.setAdapter(getAdapter());
    }

    /**
     * Throws instead of returning null when called before onCreateView has inflated the view.
     */
    public final FragmentGameDetailSubBaseBinding getBinding() {
        FragmentGameDetailSubBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final StatusView getStatusView() {
        StatusView statusView = this.statusView;
        if (statusView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusView");
            throw null;
        }
        return statusView;
    }


    /**
     * Order matters: soft data is parsed before createPresenter because subclasses pass
     * getSoftData to their presenter, and the status view is built before it is given to the
     * adapter as the empty view.
     */
    public void setupView() {
        parseSoftData();
        createPresenter();

        // 1.加载提示设置
        statusView = new StatusView();

        // Without a context, as when the fragment is detached, the status view is created but not
        // initialised.
        Context context = getContext();
        if (context != null) {
            StatusView statusView = this.statusView;
            if (statusView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusView");
                throw null;
            }
            statusView.init(context);
        }


        if (!TextUtils.isEmpty(getEmptyTip())) {
            StatusView statusView = this.statusView;
            if (statusView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("statusView");
                throw null;
            }
            statusView.setEmptyTip(getEmptyTip());
        }

        // The no-more footer is turned off and the status view takes the place of the adapter's
        // empty view.
        getAdapter().setShowNoMoreView(false);
        BaseQuickAdapter<?, ?> adapter = getAdapter();
        StatusView statusView = this.statusView;
        if (statusView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusView");
            throw null;
        }
        adapter.setEmptyView(statusView);

        // 3.列表加载更多监听
        getAdapter().setLoadMoreListener((pageIndex, pageSize, onLoadDataCompleteCallback) -> {
            // The adapter calls this with a page index and size when it needs a page; the callback
            // is forwarded unchanged so the subclass reports its results back to the adapter.
            Intrinsics.checkNotNullExpressionValue(onLoadDataCompleteCallback, "onLoadDataCompleteCallback");
            loadData(pageIndex, pageSize, onLoadDataCompleteCallback);
        });

        // 4.列表设置
        FragmentGameDetailSubBaseBinding binding = this.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.gameDetailSubBaseRecyclerView;
        // A vertical linear list; a subclass may replace this manager after super.onViewCreated,
        // as the open-server page does with a grid.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Reads the bytes stored under KEY_OF_GAME_SUB_SOFT_DATA as a protobuf GameInfo; a missing
     * bundle, missing key or parse failure leaves softData unchanged, the last case only printing
     * the stack trace.
     */
    public final void parseSoftData() {
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                byte[] bytes = arguments.getByteArray("KEY_OF_GAME_SUB_SOFT_DATA");
                if (bytes != null) {
                    GameInfo softData = GameInfo.parseFrom(bytes);
                    this.softData = softData;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public final GameInfo getSoftData() {
        GameInfo softData = this.softData;
        if (softData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("softData");
            throw null;
        }
        return softData;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is stored before its root is returned so setupView and the getters can reach
        // it.
        FragmentGameDetailSubBaseBinding binding = FragmentGameDetailSubBaseBinding.inflate(inflater, container, false);
        this.binding = binding;
        if (binding != null) {
            return binding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * setupView runs after the base class's onViewCreated, so subclass overrides that call super
     * first see a fully set-up list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }


}
