/*
 * Timer task that logs a verbose internal message built by the ad unit. It then passes the same
 * unit to an AdUnitAsyncTask run through AsyncTask's serial executor, so that work leaves the
 * timer thread.
 */
package garlerel;

import android.os.AsyncTask;

import com.ironsource.mediationsdk.logger.IronLog;

import java.util.TimerTask;

public final class AsyncLogTimerTask extends TimerTask
{
    public final com.ironsource.mediationsdk.adunit.c.d_2 adUnit;
    
    public AsyncLogTimerTask(final com.ironsource.mediationsdk.adunit.c.d_2 adUnit) {
        super();
        this.adUnit = adUnit;
    }
    
    @Override
    public final void run() {
        final com.ironsource.mediationsdk.adunit.c.d_2 adUnit = this.adUnit;
        // getClass() only forces a NullPointerException when adUnit is null, before anything is
        // logged.
        adUnit.getClass();
        IronLog.INTERNAL.verbose(adUnit.b((String)null));
        final AdUnitAsyncTask adUnitAsyncTask = new AdUnitAsyncTask();
        adUnitAsyncTask.adUnit = adUnit;
        AsyncTask.execute(adUnitAsyncTask);
    }
}
