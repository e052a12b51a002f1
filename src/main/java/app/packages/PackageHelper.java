/*
 * Answers permission, package metadata and caller-identity questions through a stored Context. The
 * lookup methods pass their arguments to PackageManager with flags and package name in the reverse
 * of the platform order, and they let NameNotFoundException reach the caller. The caller checks
 * rely on the Binder calling uid, which is this process's own uid when no IPC is being handled.
 */
package app.packages;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import com.google.android.gms.common.util.PlatformVersion;

public final class PackageHelper
{
    protected final Context context;

    public PackageHelper(Context context)
    {
        this.context = context;
    }

    public final int checkPermission2(String permission)
    {
        // Checks the permission for the current IPC caller, or for this app outside an IPC call;
        // the result is PERMISSION_GRANTED or PERMISSION_DENIED.
        return context.checkCallingOrSelfPermission(permission);
    }

    @ResultIgnorabilityUnspecified
    public final int checkC2dmSendPermission()
    {
        // Asks whether the fixed package com.google.android.gms holds the named SEND permission,
        // whoever the caller is.
        return this.context.getPackageManager().checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms");
    }

    @ResultIgnorabilityUnspecified
    public final ApplicationInfo getApplicationInfo2(int flags, String packageName)
        throws PackageManager.NameNotFoundException
    {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final CharSequence getApplicationLabel2(String packageName)
        throws PackageManager.NameNotFoundException
    {
        Context context = this.context;
        return context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    @ResultIgnorabilityUnspecified
    public final PackageInfo getPackageInfo2(int flags, String packageName)
        throws PackageManager.NameNotFoundException
    {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp()
    {
        // A calling uid equal to our own means the call came from this process, so the question is
        // answered for this app itself.
        if (Binder.getCallingUid() == Process.myUid()) {
            return com.google.android.gms.common.wrappers.InstantApps.isInstantApp(this.context);
        }
        // PackageManager.isInstantApp(String) exists only from Android O on; on older versions,
        // and for a uid with no package name, the caller counts as not instant.
        if (PlatformVersion.isAtLeastO()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    public final boolean isPackageOpAllowed(int callingUid, String packageName)
    {
        try {
            AppOpsManager aom = (AppOpsManager)context.getSystemService("appops");
            if (aom == null)
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            // checkPackage throws SecurityException when packageName does not belong to
            // callingUid, so reaching the next line means they match.
            aom.checkPackage(callingUid, packageName);
            return true;
        } catch (SecurityException se) { }
        return false;
    }
}
