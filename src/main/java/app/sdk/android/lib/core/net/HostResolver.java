package app.sdk.android.lib.core.net;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The hosts the SDK trusts: replies from them may be kept (ResponseFetcher.Result.cached). */
public final class HostResolver {
    private static final HostResolver INSTANCE = new HostResolver();
    /**
     * A synchronized set, so hosts can be added and checked from several threads. Iterating it
     * still needs a lock on the set.
     */
    public final Set<String> trustedHosts = Collections.synchronizedSet(new HashSet<String>());

    public static HostResolver get() {
        return INSTANCE;
    }

    public boolean isTrusted(String host) {
        return trustedHosts.contains(host);
    }
}
