//Stand-in für Bukkits Enum Sound.
package org.bukkit;

public enum Sound {
	ENTITY_PLAYER_LEVELUP
}
