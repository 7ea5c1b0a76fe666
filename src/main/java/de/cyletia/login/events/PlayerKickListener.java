/*
 * Drops a kicked player from LogIn.logged so they must log in again after rejoining; the contains
 * check skips players who never logged in.
 */
package de.cyletia.login.events;

import de.cyletia.login.general.LogIn;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

public class PlayerKickListener implements Listener {
	@EventHandler
	public void on(PlayerKickEvent event) {
		
		Player player = event.getPlayer();
		
		if (LogIn.logged.contains(player)) {
			LogIn.logged.remove(player);
		}
	}
}
