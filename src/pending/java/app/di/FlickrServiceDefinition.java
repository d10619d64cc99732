package app.di;

import api.weather.FlickrService;

public final class FlickrServiceDefinition extends nh.i_2 implements mh.p_2 {
    public static final FlickrServiceDefinition INSTANCE = new FlickrServiceDefinition();

    public FlickrServiceDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        nj.a_2 scope = (nj.a_2) obj;
        kj.a_2 params = (kj.a_2) obj2;
        Object builder = ScopeLookup.get(scope, "$this$single", params, "it", retrofit2.Retrofit.Builder.class, null, null);
        jj.a_2 coreModule = CoreModule.coreModule;
        // Keep the trailing slash after rest/. Retrofit rejects a base URL without it, and
        // relative endpoint paths resolve below it.
        return RetrofitServiceFactory.createService((retrofit2.Retrofit.Builder) builder, "retrofitBuilder", "https://www.flickr.com/services/rest/", FlickrService.class, "retrofit.create(FlickrService::class.java)");
    }
}
