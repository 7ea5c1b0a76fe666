package de.cyletia.login.events;

import de.cyletia.login.general.LogIn;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	@EventHandler
	public void on(PlayerJoinEvent event) {
		
		Player player = event.getPlayer();
		
		if ((!LogIn.logged.contains(player)) && (!LogIn.players.contains("Spieler."+player.getName()+".Ist-Registriert"))) {
			
			Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(LogIn.getInstance(), new Runnable() {
				@Override
				public void run() {
					if(!LogIn.logged.contains(player)) {
						player.sendMessage(LogIn.messagesfile.getString("Nachrichten.BitteRegistriereDichIndemDu"));
				}
			}
		}, 0, 2*60L);
	}
		
		
		if (((!LogIn.logged.contains(player)) && (LogIn.players.contains("Spieler."+player.getName()+".Ist-Registriert")))) {
			Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(LogIn.getInstance(), new Runnable() {
				@Override
				public void run() {
					if(!LogIn.logged.contains(player)) {
						player.sendMessage(LogIn.messagesfile.getString("Nachrichten.BitteLoggeDichEinIndemDu"));
					}
				}
			}, 0, 2 * 60L);
		}
	}
}
