/*
 * Takes bidding results for an ad unit and hands the gathered winners back through adUnit.k. All
 * four fields must be set before either callback runs. loadedInstances and instanceIds build up
 * across results. Both callbacks end by calling k with the map, the bidder list and the joined id
 * string.
 */
package garlerel;

import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.utils.j_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BiddingResultHandler implements com.ironsource.mediationsdk.bidding.d_2.a_2
{
	public Map loadedInstances;
	public List bidderList;
	public StringBuilder instanceIds;
	public com.ironsource.mediationsdk.adunit.c.d_2 adUnit;

	@Override
	public final void a(final String s) {
		final com.ironsource.mediationsdk.adunit.c.d_2 adUnit = this.adUnit;
		adUnit.u.d.a(s);
		final String string = this.instanceIds.toString();
		adUnit.k(this.loadedInstances, this.bidderList, string);
	}

	@Override
	public final void a(final List<j_2> results, final long isTimedOut, final List<String> list) {
		final com.ironsource.mediationsdk.adunit.c.d_2 adUnit = this.adUnit;
		adUnit.u.d.a(isTimedOut);
		// A result with non-null c() is stored under b() and adds a(), b() and a comma to the id
		// string, e.g. a() 2 and b() net give "2net,". Results with null c() go to the
		// three-argument event call instead.
		for (final j_2 result : results) {
			final NetworkSettings settings = adUnit.q.a(result.b());
			final HashMap eventData = adUnit.d(com.ironsource.mediationsdk.c_2.a().a(settings, adUnit.q.a()), settings);
			if (result.c() != null) {
				this.loadedInstances.put(result.b(), result.c());
				this.instanceIds.append(result.a()).append(result.b()).append(",");
				adUnit.u.d.a(eventData, result.d());
			}
			else {
				adUnit.u.d.a(eventData, result.d(), result.e());
			}
		}
		// Each name in the third list is looked up and reported with the long argument through the
		// b event call.
		final Iterator<String> iterator2 = list.iterator();
		while (iterator2.hasNext()) {
			final NetworkSettings otherSettings = adUnit.q.a(iterator2.next());
			final HashMap otherEventData = adUnit.d(com.ironsource.mediationsdk.c_2.a().a(otherSettings, adUnit.q.a()), otherSettings);
			adUnit.u.d.b(otherEventData, isTimedOut);
		}
		// The id string keeps its trailing comma when passed to k.
		adUnit.k(this.loadedInstances, this.bidderList, this.instanceIds.toString());
	}
}
