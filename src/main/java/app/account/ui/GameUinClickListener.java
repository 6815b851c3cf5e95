package app.account.ui;

import android.view.View;

import app.account.model.RechargeItem;
import app.event.RecycleOperationEvent;
import proto.GameUin;
import shared.stat.event.report.Tracker;

import org.greenrobot.eventbus.EventBus;

/**
 * On click, posts a RecycleOperationEvent for the item and records a tracking event.
 */
public final class GameUinClickListener implements View.OnClickListener {

    public GameUinClickListener(RechargeItem recharge) {
        this.item = recharge;
    }

    public final RechargeItem item;

    @Override
    public final void onClick(View view) {
        EventBus bus = EventBus.getDefault();
        RecycleOperationEvent operation = new RecycleOperationEvent();
        GameUin account = item.getAccount();
        // Data is null when the item has no account.
        operation.setData(account != null ? account.toByteArray() : null);
        // The content type carries the app name and the url carries the package name.
        operation.setContentType(item.getAppName());
        operation.setUrl(item.getPkgName());
        bus.post(operation);
        Tracker.Event event = Tracker.getInstance().newEvent();
        event.put("appName", item.getAppName());
        event.put("pkgName", item.getPkgName());
        // The event under 2055 carries the same appName and pkgName as the posted operation.
        event.track(2055);
    }
}
