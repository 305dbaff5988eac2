/*
 * Suspend function object that returns whatever the data source's repository load produces.
 */
package com.garlano.mytunerlib.player

class DataSourceLambda(val dataSource: DataSource) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return dataSource.repository.load()
    }
}
