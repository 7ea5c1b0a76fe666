//Stand-in für Bukkits Klasse EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent extends EntityDamageEvent {
	
	public EntityDamageByEntityEvent(Entity entity) {
		super(entity);
	}
}
