/*
 * Holds the state every listener shares: both YAML files and their loaded configurations, the
 * prefix, and the synchronized logged list. onEnable makes sure the folder and files exist and
 * writes default messages on first start. It then registers the ten listeners. onDisable empties
 * logged.
 */
package de.cyletia.login.general;

import de.cyletia.login.events.AsyncPlayerChatListener;
import de.cyletia.login.events.BlockBreakListener;
import de.cyletia.login.events.BlockPlaceListener;
import de.cyletia.login.events.EntityDamageByEntityListener;
import de.cyletia.login.events.EntityDamageListener;
import de.cyletia.login.events.FoodLevelChangeListener;
import de.cyletia.login.events.PlayerJoinListener;
import de.cyletia.login.events.PlayerKickListener;
import de.cyletia.login.events.PlayerMoveListener;
import de.cyletia.login.events.PlayerQuitListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LogIn extends JavaPlugin {
	
	//Instanz des JavaPlugins:
	private static LogIn instance;
	
	//Prefix:
	public static String prefix = "§e[LogIn] §7";
	
	//Ordner:
	public static File folder = new File("plugins//LogIn");
	/**
	 * Both configurations load when the class initializes, before onEnable runs, so on a first
	 * start players has no entries and every player counts as unregistered.
	 */
	public static File playerdata = new File("plugins//LogIn//playerdata.yml");
	public static YamlConfiguration players = YamlConfiguration.loadConfiguration(playerdata);
	public static File messages = new File("plugins//LogIn//messages.yml");
	public static YamlConfiguration messagesfile = YamlConfiguration.loadConfiguration(messages);
	
	//ArrayList, synchronisiert für den Chat-Thread:
	public static List<Player> logged = Collections.synchronizedList(new ArrayList<Player>());
	
	public void onEnable() {
		
		//JavaPlugin Instanz zuweisen:
		instance = this;
		
		if (!folder.exists()) {
			folder.mkdir();
		}
		
		try {
			if (!playerdata.exists()) {
				playerdata.createNewFile();
				players.save(playerdata);
			}
			
			// Defaults are written only when messages.yml is missing. They go into the same
			// in-memory messagesfile the listeners read, so they apply without a reload.
			if (!messages.exists()) {
				messages.createNewFile();
				
				messagesfile.set("Nachrichten.ErfolgreichEingeloggt", "§aErfolgreich eingeloggt.");
				messagesfile.set("Nachrichten.ErfolgreichRegistriert", "§aErfolgreich registriert und eingeloggt.");
				messagesfile.set("Nachrichten.FalscherAccountOderPasswort", "§7Benutzer nicht registriert oder Passwort falsch eingegeben.");
				messagesfile.set("Nachrichten.BitteEinloggenOderRegistrieren", "§7Bitte einloggen, oder registrieren!");
				messagesfile.set("Nachrichten.BitteRegistriereDichIndemDu", "§7Bitte registriere dich, in dem Du das gewünschte Passwort in den Chat schreibst.");
				messagesfile.set("Nachrichten.BitteLoggeDichEinIndemDu", "§7Bitte logge dich ein, in dem Du dein Passwort in den Chat schreibst.");
				messagesfile.save(messages);
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//Events Registrieren:
		Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerQuitListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerKickListener(), this);
		Bukkit.getPluginManager().registerEvents(new BlockBreakListener(), this);
		Bukkit.getPluginManager().registerEvents(new BlockPlaceListener(), this);
		Bukkit.getPluginManager().registerEvents(new FoodLevelChangeListener(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerMoveListener(), this);
		Bukkit.getPluginManager().registerEvents(new EntityDamageByEntityListener(), this);
		Bukkit.getPluginManager().registerEvents(new EntityDamageListener(), this);
		// The chat listener runs off the main thread while the other listeners touch logged on it,
		// hence the synchronized list.
		Bukkit.getPluginManager().registerEvents(new AsyncPlayerChatListener(), this);
		
		//Start-Meldung:
		Bukkit.getLogger().info("[LogIn] Das Plugin wurde gestartet.");
	}
	
	/**
	 * Clearing logged means every player must log in again after the plugin is re-enabled.
	 */
	public void onDisable() {
		
		//ArrayList leeren:
		logged.clear();
		
		//Stopp-Meldung:
		Bukkit.getLogger().info("[LogIn] Das Plugin wurde deaktiviert.");
	}
	
	/**
	 * Set in onEnable, so this returns null before enabling; PlayerJoinListener passes it to the
	 * scheduler as the owning plugin.
	 */
	public static LogIn getInstance() {
		return instance;
	}
}
