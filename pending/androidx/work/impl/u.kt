/*
 * Acts as a callable reference that builds the two schedulers from six untyped arguments. invoke
 * casts the arguments in a fixed order, creates a SystemJobScheduler, makes one call on
 * SystemJobService and logs it, then creates a GreedyScheduler that shares the same processor and
 * task executor. Callers use the single shared instance in the companion.
 */
package androidx.work.impl

import android.content.Context
import androidx.work.Configuration
import androidx.work.impl.background.greedy.GreedyScheduler
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import androidx.work.y
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to `createSchedulers`, which builds the SystemJobScheduler and the
 * GreedyScheduler.
 */
class u(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    /**
     * The arguments must arrive in the order of the signature string (context, configuration,
     * executor, database, trackers, processor); any other type in a slot throws ClassCastException
     * before any scheduler is built.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? {
        val context = p1 as Context
        val configuration = p2 as Configuration
        val taskExecutor = p3 as TaskExecutor
        val database = p4 as WorkDatabase
        val trackers = p5 as Trackers
        val processor = p6 as Processor
        val systemJobScheduler = SystemJobScheduler(context, database, configuration)
        // This call runs before the log line, which reports SystemJobService as enabled once the
        // job scheduler exists.
        androidx.work.impl.utils.m.a(context, SystemJobService::class.java, true)
        y.d().a(k.a, "Created SystemJobScheduler and enabled SystemJobService")
        val greedyScheduler = GreedyScheduler(
            context,
            configuration,
            trackers,
            processor,
            com.criteo.publisher.adview.m(processor, taskExecutor),
            taskExecutor
        )

        // The list always holds exactly two schedulers, with the system job scheduler first.
        return listOf<Scheduler>(systemJobScheduler, greedyScheduler)
    }

    companion object {
        /**
         * Arity 6 matches the six invoke parameters, and the owner and signature describe
         * `createSchedulers`, so this one instance stands for that function.
         */
        @JvmField
        val b = u(
            6,
            v::class.java,
            "createSchedulers",
            "createSchedulers(Landroid/content/Context;Landroidx/work/Configuration;Landroidx/work/impl/utils/taskexecutor/TaskExecutor;Landroidx/work/impl/WorkDatabase;Landroidx/work/impl/constraints/trackers/Trackers;Landroidx/work/impl/Processor;)Ljava/util/List;",
            1
        )
    }
}
