package events;

/** Posted on the event bus when the chosen access point (server domain) changes. */
public class AccessPointChangedEvent {
}
