/*
 * Uses a RecentContact's long tag as a bit field, setting, clearing and testing bits by mask.
 */
package unnamed;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.Collection;

public class RecentContactTags {
    public static void addTag(RecentContact contact, long tag) {
        contact.setTag(contact.getTag() | tag);
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean hasTag(RecentContact contact, long tag) {
        // True only if every bit of the mask is set; a zero mask always gives true.
        return ((contact.getTag() & tag) == tag);
    }

    public static void removeTag(RecentContact contact, long tag) {
        contact.setTag(contact.getTag() & ~tag);
    }

}
