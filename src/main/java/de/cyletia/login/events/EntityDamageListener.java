/*
 * Cancels every kind of damage to a player not in LogIn.logged; other entities and logged-in
 * players keep the event's existing state.
 */
package de.cyletia.login.events;

import de.cyletia.login.general.LogIn;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamageListener implements Listener {
	@EventHandler
	public void on(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player) {
			if (!LogIn.logged.contains(event.getEntity())) {
				event.setCancelled(true);
			}
		}
	}
}
