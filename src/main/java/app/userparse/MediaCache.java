/*
 * Two process-wide concurrent maps keyed by strings, one holding a ProfileState per key and one a
 * list of them; nothing fills them here.
 */
package app.userparse;

import app.data.ProfileState;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class MediaCache {
    public static final ConcurrentHashMap<String, ProfileState> mediaByCode = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, List<ProfileState>> mediaListByUser = new ConcurrentHashMap<>();
}
