//Stand-in für Bukkits Server: lädt das Plugin aus plugin.yml und liest Befehle von der Konsole.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Logger logger = Logger.getLogger("Minecraft");
	private final Map<String, Player> online = new HashMap<String, Player>();
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public BukkitScheduler getScheduler() {
		return scheduler;
	}
	
	public Logger getLogger() {
		return logger;
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.server = server;
		new File("plugins").mkdir();
		
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = console.readLine()) != null && !line.equals("stop")) {
			server.command(line);
		}
		plugin.onDisable();
	}
	
	//Befehl: Aktion NAME [Rest]
	private void command(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ", 3);
		String name = words.length > 1 ? words[1] : "";
		String rest = words.length > 2 ? words[2] : "";
		
		// Scheduled tasks advance only on wait lines, one tick per count; a Bukkit server ticks on
		// its own, about twenty times a second.
		if (words[0].equals("wait") && name.matches("[0-9]+")) {
			for (long tick = Long.parseLong(name); tick > 0; tick--) {
				scheduler.tick();
			}
			return;
		}
		if (words[0].equals("join")) {
			online.put(name, new Player(name));
		}
		
		Player player = online.get(name);
		Player victim = online.get(rest);
		Event event;
		switch (words[0]) {
			case "join": event = new PlayerJoinEvent(player); break;
			case "quit": event = new PlayerQuitEvent(player); break;
			case "kick": event = new PlayerKickEvent(player); break;
			// The chat event is fired here on the console thread like any other; Bukkit fires
			// AsyncPlayerChatEvent from the chat thread, usually asynchronously.
			case "chat": event = new AsyncPlayerChatEvent(player, rest); break;
			case "move": event = new PlayerMoveEvent(player); break;
			case "break": event = new BlockBreakEvent(player); break;
			case "place": event = new BlockPlaceEvent(player); break;
			case "damage": event = new EntityDamageEvent(player); break;
			case "hunger": event = new FoodLevelChangeEvent(player); break;
			case "attack": event = new EntityDamageByEntityEvent(victim); break;
			default:
				System.out.println("Unknown command: "+line);
				return;
		}
		if (player == null || (words[0].equals("attack") && victim == null)) {
			System.out.println("Player not online: "+line);
			return;
		}
		
		pluginManager.callEvent(event);
		System.out.println(event.getClass().getSimpleName()+" cancelled="+event.isCancelled());
		
		if (words[0].equals("chat") && !event.isCancelled()) {
			for (Player other : online.values()) {
				other.sendMessage("<"+name+"> "+rest);
			}
		}
		// Kick removes the player even if the event was cancelled; in Bukkit a cancelled
		// PlayerKickEvent keeps the player online.
		if (words[0].equals("quit") || words[0].equals("kick")) {
			online.remove(name).leave();
		}
	}
}
