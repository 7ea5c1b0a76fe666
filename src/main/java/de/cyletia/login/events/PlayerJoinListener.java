/*
 * On join, starts a repeating reminder for a player who is not logged in: a registration prompt if
 * the player data has no registration flag for the name, otherwise a login prompt. The two checks
 * test that flag with opposite results, so at most one timer starts.
 */
package de.cyletia.login.events;

import de.cyletia.login.general.LogIn;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerJoinListener implements Listener {
	@EventHandler
	public void on(PlayerJoinEvent event) {
		
		Player player = event.getPlayer();
		
		if ((!LogIn.logged.contains(player)) && (!LogIn.players.contains("Spieler."+player.getName()+".Ist-Registriert"))) {
			
			// Runs at once (delay 0), then every 120 ticks, about six seconds at 20 ticks per
			// second, until the player is in logged or offline, then cancels itself.
			new BukkitRunnable() {
				@Override
				public void run() {
					if(!LogIn.logged.contains(player) && player.isOnline()) {
						player.sendMessage(LogIn.messagesfile.getString("Nachrichten.BitteRegistriereDichIndemDu"));
				} else {
					cancel();
				}
			}
		}.runTaskTimer(LogIn.getInstance(), 0, 2*60L);
	}
		
		
		if (((!LogIn.logged.contains(player)) && (LogIn.players.contains("Spieler."+player.getName()+".Ist-Registriert")))) {
			new BukkitRunnable() {
				@Override
				public void run() {
					if(!LogIn.logged.contains(player) && player.isOnline()) {
						player.sendMessage(LogIn.messagesfile.getString("Nachrichten.BitteLoggeDichEinIndemDu"));
					} else {
						cancel();
					}
				}
			}.runTaskTimer(LogIn.getInstance(), 0, 2 * 60L);
		}
	}
}
