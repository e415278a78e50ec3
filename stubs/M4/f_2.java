// Stand-in for the BLE library's shared schedulers.
package M4; public final class f_2 { public static final reactive.Scheduler a = scheduling.SchedulerPool.threadScheduler, b = scheduling.SchedulerPool.DEFAULT; }
