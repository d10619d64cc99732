package app.di;

import api.weather.WikipediaService;

public final class WikipediaServiceDefinition extends nh.i_2 implements mh.p_2 {
    public static final WikipediaServiceDefinition INSTANCE = new WikipediaServiceDefinition();

    public WikipediaServiceDefinition() {
        super(2);
    }

    @Override
    public final Object m(Object obj, Object obj2) {
        nj.a_2 scope = (nj.a_2) obj;
        kj.a_2 params = (kj.a_2) obj2;
        Object builder = ScopeLookup.get(scope, "$this$single", params, "it", retrofit2.Retrofit.Builder.class, null, null);
        jj.a_2 coreModule = CoreModule.coreModule;
        // Keep the trailing slash after w/. Retrofit needs a base URL ending in '/', and endpoint
        // paths resolve relative to it.
        return RetrofitServiceFactory.createService((retrofit2.Retrofit.Builder) builder, "retrofitBuilder", "https://en.wikipedia.org/w/", WikipediaService.class, "retrofit.create(WikipediaService::class.java)");
    }
}
