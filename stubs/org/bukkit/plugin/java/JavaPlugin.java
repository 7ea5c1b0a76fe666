//Stand-in für Bukkits Klasse JavaPlugin.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
}
