/*
 * Sets up RxJava's standard schedulers through RxJavaPlugins once, when this class is first
 * initialized, and exposes the computation and io ones. Each supplier returns a scheduler from its
 * own holder class, which the JVM initializes only when that supplier's call first reads it, so an
 * installed init hook that never calls the supplier keeps that scheduler from being built.
 */
package schedulers;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class Schedulers {
    static final Scheduler computation;
    static final Scheduler io;

    static {
        // Single and new-thread results are discarded; only computation and io are stored in
        // fields.
        RxJavaPlugins.initSingleScheduler(new SingleSupplier());
        computation = RxJavaPlugins.initComputationScheduler(new ComputationSupplier());
        io = RxJavaPlugins.initIoScheduler(new IoSupplier());
        // reading the static field forces the class to be initialized
        Scheduler ignored = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new NewThreadSupplier());
    }

    /**
     * Returns the instance fixed at class init on every call; no runtime handler is applied here.
     */
    public static Scheduler computation() {
        return computation;
    }

    public static Scheduler io() {
        return io;
    }

    static final class ComputationSupplier implements Callable {
        @Override
        public final Object call() {
            return ComputationHolder.scheduler;
        }
    }

    static final class ComputationHolder
    {
      /**
       * Holder idiom: built on first access to this class, which class-init rules make
       * thread-safe.
       */
      static final ComputationScheduler scheduler = new ComputationScheduler();

        ComputationHolder() {
        }
    }

    static final class IoSupplier implements Callable {
        @Override public final Object call() {return IoHolder.scheduler;}
    }

    static final class IoHolder
    {
        static final IoScheduler scheduler = new IoScheduler();

        IoHolder() {
        }
    }

    static final class NewThreadSupplier implements Callable {
        @Override public final Object call() {return NewThreadHolder.scheduler;}
    }

    static final class NewThreadHolder
    {
        static final NewThreadScheduler scheduler = new NewThreadScheduler();

        NewThreadHolder() { }
    }

    static final class SingleSupplier implements Callable {
        @Override public final Object call() {return SingleHolder.scheduler;}
    }

    static final class SingleHolder
    {
		static final SingleScheduler scheduler = new SingleScheduler();

        SingleHolder() {
        }
    }
}
