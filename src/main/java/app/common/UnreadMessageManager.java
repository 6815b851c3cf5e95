package app.common;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.ServerUrls;
import app.event.LevelHolder;
import app.event.OrderHolder;
import app.init.BaseManager;
import app.init.CommunityApi;
import app.proto.net.RequestCallback;
import app.proto.net.RequestResult;
import proto.MessageProto;
import com.xx.btgame.module.message.contract.MessagePresenter;
import proto.client.NetClient;

/**
 * The count of the logged-in user's unread messages: every messages answer carries it, and each
 * change is posted as a LevelHolder (the mine tab's MineTopBar shows it). When the network comes
 * back it asks the server again.
 */
public final class UnreadMessageManager {
    private static UnreadMessageManager instance;

    private UnreadMessageManager() {
        EventBus.getDefault().register(this);
    }

    public static synchronized UnreadMessageManager getInstance() {
        if (instance == null) {
            instance = new UnreadMessageManager();
        }
        return instance;
    }

    public void update(int count) {
        LevelHolder event = new LevelHolder();
        event.setLevel(count);
        EventBus.getDefault().post(event);
    }

    /** Asks the server for the logged-in user's unread count. */
    public void request() {
        if (!UserInfoManager.INSTANCE.getUserInfo().isLogined()) {
            return;
        }
        MessageProto request = MessageProto.newBuilder().setOp(1).setPage(1).setPageSize(1)
                .setUser(CommunityApi.user()).build();
        NetClient.getInstance().post(ServerUrls.messageCenterUrl,
                BaseManager.buildPacket(MessagePresenter.CMD_MESSAGE, request.toByteArray()).toByteArray(), new RequestCallback() {
                    @Override
                    public void onSuccess(RequestResult result) {
                        if (result.getData() instanceof MessageProto) {
                            update(((MessageProto) result.getData()).getUnreadCount());
                        }
                    }

                    @Override
                    public void onFailure(RequestResult result) {
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(OrderHolder event) {
        if (event.getOrder() != NetworkMonitor.NETWORK_NONE) {
            request();
        }
    }
}
