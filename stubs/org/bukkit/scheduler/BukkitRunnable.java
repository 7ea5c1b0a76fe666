//Stand-in für Bukkits Klasse BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	
	private int taskId;
	
	/**
	 * Returns nothing here; Bukkit returns a BukkitTask.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		taskId = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
	}
	
	public void cancel() {
		Bukkit.getServer().getScheduler().cancelTask(taskId);
	}
}
