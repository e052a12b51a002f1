/*
 * Decides once, while the class initializes, whether the code runs on Android and, if so, builds
 * one shared instance through AndroidComponentsImpl. isAndroid and getInstance only read that
 * stored result. Each instance carries the logger and components given to its constructor.
 */
package app.eventbus;

import androidx.compose.animation.s_2;

import common.FloatPacking;

import eventsupport.Components;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidMainThreadSupport {

    /**
     * Set exactly once by the static block. It is null when no main Looper is found or the
     * implementation could not be built.
     */
    private static final AndroidMainThreadSupport instance;

    static {
        AndroidMainThreadSupport support = null;
        boolean isAndroid;

        // Android is detected by the presence of a main Looper
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            // Going through reflection keeps this class loadable where android.os.Looper does not
            // exist. The static method is invoked with a null receiver.
            isAndroid = looperClass.getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException e) {
            isAndroid = false;
        } catch (NoSuchMethodException e) {
            isAndroid = false;
        } catch (IllegalAccessException e) {
            isAndroid = false;
        } catch (InvocationTargetException e) {
            isAndroid = false;
        }

        if (isAndroid) {
            try {
                // Any Throwable from the construction or the cast leaves support null, so
                // isAndroid() then reports false even on Android.
                support = (AndroidMainThreadSupport) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {
                // without the implementation no instance is available
            }
        }

        instance = support;
    }

    public final FloatPacking logger;
    public final Components components;

    public AndroidMainThreadSupport(s_2 components, FloatPacking logger) {
        this.components = components;
        this.logger = logger;
    }

    /**
     * True only when both the Looper check and the construction succeeded.
     */
    public static boolean isAndroid() {
        return instance != null;
    }

    /**
     * May return null, so check isAndroid() first.
     */
    public static AndroidMainThreadSupport getInstance() {
        return instance;
    }
}
