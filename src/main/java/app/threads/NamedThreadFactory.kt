/*
 * Builds threads that all get the name mName and the given daemon flag; no counter is appended, so
 * every thread has the same name.
 */
package app.threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
        private val mName: String,
        private val daemon: Boolean)
    : ThreadFactory {

    override fun newThread(r: Runnable?): Thread {
        val threadName = mName
        val thread = Thread(r, threadName)
        thread.isDaemon = daemon
        return thread
    }
}
