//Stand-in für Bukkits Interface Listener.
package org.bukkit.event;

public interface Listener {
}
