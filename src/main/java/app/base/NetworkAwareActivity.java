package app.base;

import android.widget.Toast;

import com.xx.btgame.view.activity.BaseActivity;
import com.xxsy.btgame.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.NetworkMonitor;
import app.event.OrderHolder;

/**
 * A screen that loads from the network: while started it hears the network change event
 * (OrderHolder.order is a NetworkMonitor type) and says so when the connection is gone.
 */
public class NetworkAwareActivity extends BaseActivity {

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(OrderHolder event) {
        if (event.order == NetworkMonitor.NETWORK_NONE) {
            Toast.makeText(this, R.string.gp_game_no_net, Toast.LENGTH_SHORT).show();
        }
    }
}
