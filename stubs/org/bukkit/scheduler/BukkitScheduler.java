//Stand-in für Bukkits Interface BukkitScheduler: Aufgaben laufen, während Ticks vergehen.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	
	private final List<Runnable> tasks = new ArrayList<Runnable>();
	
	//Je Aufgabe: nächster Tick und Abstand:
	private final List<long[]> times = new ArrayList<long[]>();
	private long tick;
	
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
		times.add(new long[] {tick+delay, period});
		return tasks.size();
	}
	
	public void cancelTask(int taskId) {
		tasks.set(taskId-1, null);
	}
	
	/**
	 * Time passes only when tick is called, not on a server clock.
	 */
	public void tick() {
		for (int i = 0; i < tasks.size(); i++) {
			long[] time = times.get(i);
			if (time[0] <= tick && tasks.get(i) != null) {
				tasks.get(i).run();
				time[0] += time[1];
			}
		}
		tick++;
	}
}
