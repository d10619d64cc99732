// Stand-in for the Mobile Ads SDK's client singletons (the SDK is not rebuilt): the registry every Flag adds
// itself to on construction.
package ads.internal;

import java.util.ArrayList;
import java.util.List;

public final class ClientSingletons {
    public static final FlagStore flagStore = new FlagStore();

    private ClientSingletons() {
    }

    public static final class FlagStore {
        public final Registry registry = new Registry();
    }

    public static final class Registry {
        public final List<Flag> allFlags = new ArrayList<>();
        public final List<Flag> experimentFlags = new ArrayList<>();
    }
}
