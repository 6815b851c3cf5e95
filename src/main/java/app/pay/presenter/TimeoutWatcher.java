/*
 * Background poller: it posts a TimeoutFinisher to the UI thread once 20 seconds have passed since
 * startTime, or stops quietly when the activity reports the timeout as stopped.
 */
package app.pay.presenter;

import com.ipaynow.plugin.presenter.PayMethodActivity;

import java.util.Date;

public final class TimeoutWatcher implements Runnable {

    public final PayMethodActivity activity;
    public final Date startTime;

    public TimeoutWatcher(PayMethodActivity activity, Date startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    // Polls until the time limit has passed (then cancels on the UI thread) or the activity signals to stop
    @Override
    public final void run() {
        boolean continueFlag = true;
        while (continueFlag) {
            Date now = new Date(System.currentTimeMillis());
            long diff = now.getTime() - this.startTime.getTime();
            // The limit is 20 × 1000 = 20000 ms. For example, startTime 10.000 s and now 30.050 s
            // give diff 20050, so the finisher is posted once. The limit is checked before the
            // stop flag, so if both hold, cancel is still posted.
            if (diff >= 20 * 1000L) {
                this.activity.runOnUiThread(new TimeoutFinisher(this));
                continueFlag = false;
            } else if (PayMethodActivity.isTimeoutStopped(this.activity)) {
                continueFlag = false;
            }
            try {
                // The poll runs every 100 ms. An interrupt ends the loop without posting a cancel.
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                continueFlag = false;
            }
        }
    }

}
