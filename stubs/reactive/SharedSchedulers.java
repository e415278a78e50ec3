// Stand-in for the BLE library's shared schedulers.
package reactive; public final class SharedSchedulers { public static final Scheduler newThread = scheduling.SchedulerPool.threadScheduler, computation = scheduling.SchedulerPool.DEFAULT; }
