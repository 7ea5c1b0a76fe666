//Stand-in für Bukkits Interface Entity.
package org.bukkit.entity;

public interface Entity {
}
