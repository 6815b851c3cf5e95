/*
 * Shows two bill lists, recharges and consumptions, in one RecyclerView with a tab for each. show
 * records the current type, marks its tab and hands the cached list to BillAdapter. A missing
 * cache entry starts load, which posts a request for one page of PAGE_SIZE records. A successful
 * answer is cached in records and announced as PositionHolder. onIncomeOutlayLoadSuccessEvent
 * re-runs show only if that type is still current, so a late answer for the other tab just fills
 * the cache. BillAdapter picks the row layout by the current type and nests a DetailAdapter for
 * each consumption's items.
 */
package com.xx.btgame.module.bill.view.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xx.btgame.databinding.HolderBillConsumeBinding;
import com.xx.btgame.databinding.HolderBillRechargeBinding;
import com.xx.btgame.model.UserInfo;
import com.xx.btgame.view.widget.CommonTitleBar;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.base.NetworkAwareActivity;
import app.base.util.ToastUtil;
import app.bill.proto.BillDetail;
import app.bill.proto.BillRecord;
import app.bill.proto.BillRequest;
import app.bill.proto.BillResponse;
import app.common.UserInfoManager;
import app.config.ServerUrls;
import app.dialog.DialogHelper;
import app.event.PositionHolder;
import app.init.BaseManager;
import app.mainpage.TimeFormatter;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import proto.client.NetClient;

/**
 * The logged-in user's bill, opened from the mine tab's wallet: the recharges (income, type 1)
 * and the consumptions with their items (outlay, type 2), one tab each. Each list is loaded once
 * (command 12603 on ServerUrls.balanceUrl); its arrival is posted as PositionHolder (position =
 * the type) and shown if its tab is the current one.
 */
public class BillActivity extends NetworkAwareActivity {
    public static final int CMD_BILL = 12603;
    public static final int TYPE_INCOME = 1;
    public static final int TYPE_OUTLAY = 2;
    /**
     * Only page 1 at this size is requested; no later page is ever asked for.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * A cache per type. An absent entry means not loaded, so show calls load; an empty list means
     * loaded with no records, so the empty text shows.
     */
    private final SparseArray<List<BillRecord>> records = new SparseArray<>();
    private final BillAdapter adapter = new BillAdapter();
    /**
     * The type on screen; arriving answers are compared against it.
     */
    private int shownType = TYPE_INCOME;
    private TextView incomeTab;
    private TextView outlayTab;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        CommonTitleBar titleBar = findViewById(R.id.bill_title_bar);
        titleBar.setTitle("账单");
        titleBar.setLeftImgOnClickListener(v -> finish());
        incomeTab = findViewById(R.id.bill_tab_income);
        outlayTab = findViewById(R.id.bill_tab_outlay);
        emptyText = findViewById(R.id.bill_empty);
        RecyclerView list = findViewById(R.id.bill_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        incomeTab.setOnClickListener(v -> show(TYPE_INCOME));
        outlayTab.setOnClickListener(v -> show(TYPE_OUTLAY));
        show(TYPE_INCOME);
    }

    private void show(int type) {
        shownType = type;
        incomeTab.setSelected(type == TYPE_INCOME);
        outlayTab.setSelected(type == TYPE_OUTLAY);
        List<BillRecord> shown = records.get(type);
        // Example, first open: records has no entry for 1, so the adapter gets [], the empty text
        // stays hidden and load(1) posts. The empty text appears only once an empty list is
        // cached.
        adapter.setRecords(type, shown == null ? new ArrayList<>() : shown);
        emptyText.setVisibility(shown != null && shown.isEmpty() ? View.VISIBLE : View.GONE);
        if (shown == null) {
            load(type);
        }
    }

    private void load(int type) {
        UserInfo user = UserInfoManager.INSTANCE.getUserInfo();
        // The request carries the stored user name and login key; type selects recharges (1) or
        // consumptions (2).
        BillRequest request = BillRequest.newBuilder().setUserName(user.getUserName()).setLoginKey(user.getLoginKey())
                .setType(type).setPage(1).setPageSize(PAGE_SIZE).build();
        // The BillRequest bytes are wrapped by BaseManager.buildPacket with CMD_BILL, and the
        // packet bytes are posted to ServerUrls.balanceUrl.
        NetClient.getInstance().post(ServerUrls.balanceUrl, BaseManager.buildPacket(CMD_BILL, request.toByteArray()).toByteArray(),
                new RequestCallback() {
                    @Override
                    public void onSuccess(RequestResult result) {
                        // The result data is cast to BillResponse. A result of 0 is success; any
                        // other result shows the server's message and caches nothing, so the next
                        // show of this type calls load again.
                        BillResponse response = (BillResponse) result.getData();
                        if (response.getResult() != 0) {
                            ToastUtil.showToast(response.getMessage());
                            return;
                        }
                        // Cached before the post, so the handler's show finds the list.
                        records.put(type, response.getRecordsList());
                        PositionHolder loaded = new PositionHolder();
                        loaded.setPosition(type);
                        EventBus.getDefault().post(loaded);
                    }

                    @Override
                    public void onFailure(RequestResult result) {
                        // Code 1001 opens DialogHelper's dialog on this screen; every other
                        // failure shows the no-network toast.
                        if (result.getCode() == 1001) {
                            DialogHelper.show(BillActivity.this);
                        } else {
                            ToastUtil.showToast(R.string.gp_game_no_net);
                        }
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncomeOutlayLoadSuccessEvent(PositionHolder event) {
        // Example: income was requested, then the user switched to outlay before the answer.
        // Position 1 differs from shownType 2, so nothing redraws; picking the income tab later
        // shows it from the cache.
        if (event.position == shownType) {
            show(shownType);
        }
    }

    /**
     * Holds one type's list. Every row reports that type as its view type, so holders of one tab's
     * layout are never bound as the other tab's rows.
     */
    private static final class BillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int type;
        private List<BillRecord> shown = new ArrayList<>();

        void setRecords(int type, List<BillRecord> records) {
            this.type = type;
            // Keeps the given list reference and redraws everything.
            this.shown = records;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Type 1 gets the recharge layout; any other type gets the consume layout.
            View item = inflater.inflate(viewType == TYPE_INCOME ? R.layout.holder_bill_recharge : R.layout.holder_bill_consume,
                    parent, false);
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BillRecord record = shown.get(position);
            if (type == TYPE_INCOME) {
                // The view binding is created again on every bind instead of being kept in the
                // holder.
                HolderBillRechargeBinding binding = HolderBillRechargeBinding.bind(holder.itemView);
                binding.amount.setText(record.getAmount());
                binding.channel.setText(record.getTitle());
                binding.time.setText(TimeFormatter.format(record.getTime()));
            } else {
                HolderBillConsumeBinding binding = HolderBillConsumeBinding.bind(holder.itemView);
                binding.amount.setText(record.getAmount());
                binding.name.setText(record.getTitle());
                binding.time.setText(TimeFormatter.format(record.getTime()));
                // Each bind of a consumption row sets a new layout manager and a DetailAdapter
                // over this record's details.
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
                binding.recyclerView.setAdapter(new DetailAdapter(record.getDetailsList()));
            }
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    /** The items of one consumption: "name amount" a line. */
    private static final class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<BillDetail> details;

        DetailAdapter(List<BillDetail> details) {
            this.details = details;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each item is a bare TextView created in code, without a layout resource.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(details.get(position).getName() + " " + details.get(position).getAmount());
        }

        @Override
        public int getItemCount() {
            return details.size();
        }
    }
}
