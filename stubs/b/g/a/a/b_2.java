// Stand-in for an unidentified SDK (obfuscated b.g.a.a.b_2, not served): LoginPresenter hands it the
// signed-in user's id, as analytics, ad and push SDKs take one. It records the id.
package b.g.a.a;

import android.content.Context;

public class b_2 {

    static String userId;

    public static void a(String uid, Context context) {
        userId = uid;
    }
}
