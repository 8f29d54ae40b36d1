// Stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks): a short link made by DynamicLink.Builder.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
