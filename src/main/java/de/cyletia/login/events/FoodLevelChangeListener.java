/*
 * Freezes the hunger level of players not in LogIn.logged by cancelling the change, and explicitly
 * un-cancels it for logged-in players, overriding any earlier listener.
 */
package de.cyletia.login.events;

import de.cyletia.login.general.LogIn;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChangeListener implements Listener {
	@EventHandler
	public void on(FoodLevelChangeEvent event) {
		
		Player player = (Player)event.getEntity();
		
		if (!LogIn.logged.contains(player)) {
			event.setCancelled(true);
		} else {
			event.setCancelled(false);
		}
	}
}
