/*
 * Holds one VipPriceInfo for a list row; getItemType answers 2 whatever the data, and the public
 * field and its accessors share one value.
 */
package core.app.main.module.detail.model;

import app.lib.list.adapter.base.item.TaskItem;
import core.proto.model.VipPriceInfo;

/**
 * A VIP price table row (view type 2).
 */
public class GameDetailVipPriceData extends TaskItem {
    public VipPriceInfo vipPriceInfo;

    public VipPriceInfo getVipPriceInfo() { return vipPriceInfo; }
    public void setVipPriceInfo(VipPriceInfo vipPriceInfo) { this.vipPriceInfo = vipPriceInfo; }

    @Override
    public int getItemType() {
        return 2;
    }
}
