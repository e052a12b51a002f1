/*
 * Returns the same prebuilt raw-resource data source on every createDataSource call and never
 * builds a new one.
 */
package clicklisteners

import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.DataSource

class RawResourceSourceFactory(private val dataSource: RawResourceDataSource) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        return dataSource
    }
}
