// Stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks): the link builder and its parameter sets.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private DynamicLink() {}

    public static final class Builder {
        private final FirebaseDynamicLinks links;
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder(FirebaseDynamicLinks links) { this.links = links; }

        public Builder setLink(Uri link) { this.link = link; return this; }

        public Builder setDomainUriPrefix(String domainUriPrefix) { this.domainUriPrefix = domainUriPrefix; return this; }

        public Builder setAndroidParameters(AndroidParameters parameters) { this.androidParameters = parameters; return this; }

        public Builder setIosParameters(IosParameters parameters) { this.iosParameters = parameters; return this; }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            this.socialMetaTagParameters = parameters;
            return this;
        }

        /** domainUriPrefix + "/" + a new code; fails without a link or a domain prefix. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                return Tasks.forException(new IllegalArgumentException("A link and a domain URI prefix are required"));
            }
            // The Android, iOS and social parameters set above are stored but play no part in the
            // link made here, unlike the Firebase service, which applies them to the links it
            // serves.
            Uri shortLink = links.shorten(domainUriPrefix, link);
            // The task returned is already complete, whereas the Firebase service builds the short
            // link over the network and completes the task later.
            return Tasks.forResult(() -> shortLink);
        }
    }

    public static final class AndroidParameters {
        final int minimumVersion;

        AndroidParameters(int minimumVersion) { this.minimumVersion = minimumVersion; }

        public static final class Builder {
            private int minimumVersion;

            public Builder setMinimumVersion(int minimumVersion) { this.minimumVersion = minimumVersion; return this; }

            public AndroidParameters build() { return new AndroidParameters(minimumVersion); }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;

        IosParameters(String bundleId, String appStoreId) {
            this.bundleId = bundleId;
            this.appStoreId = appStoreId;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) { this.bundleId = bundleId; }

            public Builder setAppStoreId(String appStoreId) { this.appStoreId = appStoreId; return this; }

            public IosParameters build() { return new IosParameters(bundleId, appStoreId); }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) { this.title = title; return this; }

            public Builder setDescription(String description) { this.description = description; return this; }

            public Builder setImageUrl(Uri imageUrl) { this.imageUrl = imageUrl; return this; }

            public SocialMetaTagParameters build() { return new SocialMetaTagParameters(title, description, imageUrl); }
        }
    }
}
