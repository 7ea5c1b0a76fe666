/*
 * Cancels block breaking for any player not in LogIn.logged and sends the login reminder; for
 * logged-in players it explicitly un-cancels, overriding a cancellation by any listener that ran
 * earlier.
 */
package de.cyletia.login.events;

import de.cyletia.login.general.LogIn;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {
	@EventHandler
	public void on(BlockBreakEvent event) {
		
		Player player = event.getPlayer();
		
		if (!LogIn.logged.contains(player)) {
			event.setCancelled(true);
			player.sendMessage(LogIn.messagesfile.getString("Nachrichten.BitteEinloggenOderRegistrieren"));
		} else {
			event.setCancelled(false);
		}
	}
}
