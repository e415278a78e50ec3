package app.util;

/** A source covering one range of media; the single-segment index hands it out. */
public interface RangedSource {}
