//Stand-in für Bukkits Klasse Location.
package org.bukkit;

public class Location {
}
