/*
 * Creates a LocationRepository from five scope lookups: Context, AddressDao, SettingsManager,
 * Geocoder and SharedPreferences. Nothing is read from the parameters. Each lookup is by type
 * only, so the repository gets whichever Geocoder and SharedPreferences the scope resolves for an
 * unqualified request.
 */
package app.di;

import org.koin.core.scope.Scope;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;

import ads.SettingsManager;
import address.dao.AddressDao;
import app.util2.s_2;
import app.flickr.LocationRepository;

public final class LocationProviderDefinition extends nh.i_2 implements mh.p_2 {
	public static final LocationProviderDefinition INSTANCE = new LocationProviderDefinition();

	@Override
	public Object m(Object $this$single, Object it) {
		Object context = ((Scope) $this$single).get(s_2.a(Context.class), null, null);
		Object addressDao = ((Scope) $this$single).get(s_2.a(AddressDao.class), null, null);
		Object settingsManager = ((Scope) $this$single).get(s_2.a(SettingsManager.class), null, null);
		Object geocoder = ((Scope) $this$single).get(s_2.a(Geocoder.class), null, null);
		Object preferences = ((Scope) $this$single).get(s_2.a(SharedPreferences.class), null, null);
		// The casts happen only here; a binding of another type fails with ClassCastException.
		return new LocationRepository((Context) context, (AddressDao) addressDao, (SettingsManager) settingsManager,
				(Geocoder) geocoder, (SharedPreferences) preferences);
	}

	public LocationProviderDefinition() {
		super(2);
	}
}
