package events;

/** Posted on the event bus when the app comes to the foreground (true) or goes to the background (false). */
public class Foreground {
  private final boolean foreground;

  public Foreground(boolean foreground) {
    this.foreground = foreground;
  }

  public boolean getForeground() {
    return foreground;
  }
}
