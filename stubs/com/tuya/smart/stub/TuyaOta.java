// Stands in for the Tuya smart-home SDK: firmware of the Wi-Fi module (entry 0) and the MCU (entry 1).
package com.tuya.smart.stub;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.ArrayList;
import java.util.List;

public final class TuyaOta implements ITuyaOta {
    private final String devId;
    private IOtaListener listener;

    public TuyaOta(String devId) {
        this.devId = devId;
    }

    @Override
    public void getOtaInfo(IGetOtaInfoCallback callback) {
        Cloud.reply(() -> {
            Robot r = Cloud.device(devId);
            List<UpgradeInfoBean> list = new ArrayList<>();
            for (int i = 0; i < (r.firmware[1] == null ? 1 : 2); i++) {
                int status = r.offered[i] == null ? 0 : r.upgrading ? 2 : 1;
                list.add(new UpgradeInfoBean(0, status, r.firmware[i], r.offered[i]));
            }
            return list;
        }, callback::onSuccess, callback::onFailure);
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    /** The robot installs every offered version, reporting progress each second, then success. */
    @Override
    public void startOta() {
        Robot r;
        try {
            r = Cloud.online(devId);
            if (r.offered[0] == null && r.offered[1] == null) throw new Cloud.Fail("NO_UPGRADE", "There is no firmware update");
        } catch (Cloud.Fail f) {
            Cloud.post(() -> { if (listener != null) listener.onFailure(0, f.code, f.getMessage()); });
            return;
        }
        int type = r.offered[1] != null ? 1 : 0;
        r.upgrading = true;
        Handler h = new Handler(Looper.getMainLooper());
        for (int step = 1; step <= 5; step++) {
            int progress = step * 20;
            // Progress is fixed at 20, 40, 60, 80 and 100 one second apart, all under a single
            // type, while the Tuya SDK passes on what the robot itself reports for each firmware.
            h.postDelayed(() -> {
                if (listener != null) listener.onProgress(type, progress);
                if (progress < 100) return;
                for (int i = 0; i < 2; i++) if (r.offered[i] != null) r.firmware[i] = r.offered[i];
                r.offered[0] = r.offered[1] = null;
                r.upgrading = false;
                if (listener != null) listener.onSuccess(type);
            }, step * 1000L);
        }
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
