// Stand-in for the BLE library's shared schedulers.
package reactive; public final class SharedSchedulers { public static final reactive.Scheduler newThread = scheduling.SchedulerPool.threadScheduler, computation = scheduling.SchedulerPool.DEFAULT; }
