// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), whose link-shortening service
// was shut down: short links are made here, in memory, under the domain prefix the app gives, and an opened link is
// resolved back to the long link it stands for. Only what the app calls.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();
    private static final String CODE_CHARS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Map<String, Uri> longLinks = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static FirebaseDynamicLinks getInstance() { return INSTANCE; }

    public DynamicLink.Builder createDynamicLink() { return new DynamicLink.Builder(this); }

    /** The link an opened intent carries: a short link made here gives its long link; none gives a null result. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        Uri longLink = longLinks.get(data.toString());
        return Tasks.forResult(new PendingDynamicLinkData(longLink != null ? longLink : data));
    }

    /** A new short link under the prefix, remembered as standing for the long link. */
    Uri shorten(String domainUriPrefix, Uri longLink) {
        String prefix = domainUriPrefix.endsWith("/") ? domainUriPrefix : domainUriPrefix + "/";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            String shortLink = prefix + code;
            if (longLinks.putIfAbsent(shortLink, longLink) == null) return Uri.parse(shortLink);
        }
    }
}
