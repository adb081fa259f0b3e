/*
 * Each constant maps a setting to its key in the plugin configuration, and getMessage returns that
 * key string for code that looks the setting up.
 */
package me.galdemex.config;

public enum Config {
	ISLAND_SIZE("island-size"),
	MAX_ISLANDS_IN_ROW("max-islands-in-row"),
	MAX_BUILD_HEIGHT("max-build-heigth"),
	MIN_BUILD_HEIGHT("min-build-heigth"),
	SPACE_BETWEEN_ISLANDS("space-between-islands"),
	ISLAND_WORLD_NAME("island-world-name"),
	ISLAND_CREATE_Y("island-create-y"),
	CLEAR_EQ_AFTER_IS_DELETE("clear-player-inventory-after-island-delete"),
	CLEAR_EQ_AFTER_IS_LEAVE("clear-player-inventory-after-island-leave");
	/**
	 * Holds the configuration key, not a value.
	 */
	private String message;
	Config(String message) { this.message = message; }
	public String getMessage() { return message;	}
}
