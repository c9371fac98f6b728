// Stand-in for the crypto SDK's load flag (no registry serves it): whether Love.loadSo has run; also the lock for it.
package deviceinfo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeLoadState {
    public static final AtomicBoolean loaded = new AtomicBoolean(false);

    private NativeLoadState() {
    }
}
