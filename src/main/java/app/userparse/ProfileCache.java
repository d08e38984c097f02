/*
 * Keeps one InsUserProfile per user name for the whole process. mergeProfile stores the first
 * profile seen for a name and, on later calls, only fills that stored profile's empty head url,
 * owner id and full name from the new one. Non-empty values are never replaced, the private flag
 * is not merged, and profiles without a user name pass through without being stored.
 */
package app.userparse;

import ig.ins.saver.video.downloader.app.parse.bean.InsUserProfile;

import java.util.concurrent.ConcurrentHashMap;

public final class ProfileCache {
    public static final ConcurrentHashMap<String, InsUserProfile> profileCache = new ConcurrentHashMap<String, InsUserProfile>();

    // Returns the cached profile for the user name, filling its empty fields from the given one.
    public static InsUserProfile mergeProfile(InsUserProfile insUserProfile) {
        String username = insUserProfile.getUsername();
        if (username == null || username.length() == 0) {
            return insUserProfile;
        }

        InsUserProfile existing = profileCache.get(username);

        if (existing == null) {
            profileCache.put(username, insUserProfile);
            return insUserProfile;
        } else {
            String existingHeadUrl = existing.getHeadUrl();
            if (existingHeadUrl == null || existingHeadUrl.length() == 0) {
                String newHeadUrl = insUserProfile.getHeadUrl();
                if (newHeadUrl != null && newHeadUrl.length() != 0) {
                    existing.setHeadUrl(insUserProfile.getHeadUrl());
                }
            }

            String existingOwnerId = existing.getOwnerId();
            // Example: a stored owner id "" and a new "123" gives "123"; a stored "42" and a new
            // "123" keeps "42".
            if (existingOwnerId == null || existingOwnerId.length() == 0) {
                String newId = insUserProfile.getOwnerId();
                if (newId != null && newId.length() != 0) {
                    existing.setOwnerId(insUserProfile.getOwnerId());
                }
            }

            String existingFullName = existing.getFullName();
            if (existingFullName == null || existingFullName.length() == 0) {
                String newName = insUserProfile.getFullName();
                if (newName != null && newName.length() != 0) {
                    existing.setFullName(insUserProfile.getFullName());
                }
            }

            // The stored instance is changed in place, so every holder of it sees the filled
            // fields.
            return existing;
        }
    }
}
