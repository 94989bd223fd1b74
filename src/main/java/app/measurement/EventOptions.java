package app.measurement;

/** Options of logged events. */
public class EventOptions {}
