//Stand-in für Bukkits Klasse Bukkit.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	
	static Server server;
	
	public static Server getServer() {
		return server;
	}
	
	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
	
	public static Logger getLogger() {
		return server.getLogger();
	}
}
