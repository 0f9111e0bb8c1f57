/*
 * Timer task that calls d() on the b member of the given ad unit each time it runs.
 */
package garlerel;

import java.util.TimerTask;

public final class AdUnitRefreshTask extends TimerTask
{
	public final com.ironsource.mediationsdk.adunit.c.a_2 adUnit;

	public AdUnitRefreshTask(final com.ironsource.mediationsdk.adunit.c.a_2 adUnit) {
		super();
		this.adUnit = adUnit;
	}

	@Override
	public final void run() {
		adUnit.b.d();
	}
}
