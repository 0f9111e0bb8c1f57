/*
 * Runnable that makes the same adUnit.b.d() call as AdUnitRefreshTask; adUnit must be set before
 * run.
 */
package garlerel;

public final class AdUnitRunnable implements Runnable
{
	public com.ironsource.mediationsdk.adunit.c.a_2 adUnit;

	@Override
	public final void run() {
		adUnit.b.d();
	}
}
