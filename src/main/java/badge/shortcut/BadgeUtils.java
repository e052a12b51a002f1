package badge.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.Collections;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

/**
 * 给APP Icon设置数字的工具类
 */

public final class BadgeUtils {

    public static List<ResolveInfo> queryReceivers(Context context, final Intent intent) {
        List<ResolveInfo> resolveInfo = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        // A null result becomes an empty list, so callers need no null check.
        return resolveInfo != null ? resolveInfo : Collections.<ResolveInfo>emptyList();
    }

    public static void applyBadge(Context context, final Intent badgeIntent) throws ShortcutBadgeException {
        boolean isSuccess = false;

        // On API 26 and above, a copy carrying the shortcutbadger action is tried first; the
        // original intent is the fallback.
        if (Build.VERSION.SDK_INT >= 26) {
            Intent ao = new Intent(badgeIntent);
            ao.setAction("me.leolin.shortcutbadger.BADGE_COUNT_UPDATE");
            try {
                broadcastBadge(context, ao);
                isSuccess = true;
            } catch (ShortcutBadgeException ignored) {

            }
        }

        if (!isSuccess) {
            broadcastBadge(context, badgeIntent);
        }
    }

    public static void broadcastBadge(Context paramContext, final Intent badgeIntent) throws ShortcutBadgeException {
        final List resolveInfoList = queryReceivers(paramContext, badgeIntent);

        // Throws when no receiver matches; applyBadge relies on this to trigger its fallback.
        if (resolveInfoList.size() == 0) {
            throw new ShortcutBadgeException("unable to resolve intent: " + badgeIntent.toString());
        }
        for (Object o : resolveInfoList) {
            // A fresh copy per receiver, so setPackage for one target does not affect the others;
            // null entries are skipped.
            final Intent ao = new Intent(badgeIntent);
            if (o != null) {
                ao.setPackage(((ResolveInfo) o).resolvePackageName);
                paramContext.sendBroadcast(ao);
            }
        }
    }


}
