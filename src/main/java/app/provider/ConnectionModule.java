package app.provider;

/**
 * A module marker: only its presence is checked.
 */
public class ConnectionModule {}
