/*
 * Runnable that holds a QueryInterceptorDatabase, a query string and its bind arguments, and
 * passes all three to QueryInterceptorDatabase.pccTfWKG when run.
 */
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public final class IEbtdZYclp_2 implements Runnable {
    public final QueryInterceptorDatabase PQIahRHUkCMpp;
    public final String dgBFGCSkPf;
    public final List kujlhttyWd;

    /**
     * The bindArgs list is kept by reference, so changes made to it before run() are seen by
     * pccTfWKG.
     */
    public IEbtdZYclp_2(QueryInterceptorDatabase queryInterceptorDatabase, String query, ArrayList bindArgs) {
        this.PQIahRHUkCMpp = queryInterceptorDatabase;
        this.dgBFGCSkPf = query;
        this.kujlhttyWd = bindArgs;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String query = this.dgBFGCSkPf;
        List bindArgs = this.kujlhttyWd;
        QueryInterceptorDatabase.pccTfWKG(this.PQIahRHUkCMpp, query, bindArgs);
    }
}
